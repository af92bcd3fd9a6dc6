/*
 * Resets a quiz's saved progress as soon as the screen opens. It reads the quiz table name and its
 * list table name from the launching intent. It clears the quiz table through DatabaseAccess, then
 * resets that quiz's entry in the list table through QuizlistAccess. Each helper is opened, used
 * and closed in turn, all inside onCreate on the main thread. A banner ad is shown, and the home
 * image leads back to DrawerMenu.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ResetQuiz extends AppCompatActivity {




    private AdView adView;
    String Quizcat;
    String tableName;
    DatabaseAccess databaseAccess;
    QuizlistAccess quizlistAccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_quiz);
        TextView message=(TextView)findViewById(R.id.myMessage);

        // Both extras must be set by the caller, as quizresult does. They are dereferenced with
        // toString, so a missing one stops the activity here.
        tableName = getIntent().getStringExtra("GETTable").toString();
        Quizcat = getIntent().getStringExtra("Quizlist").toString();

        adView = new AdView(this, getResources().getString(R.string.showquizBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);


        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();

        ImageView Home=(ImageView)findViewById(R.id.ReHome);
        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ResetQuiz.this, DrawerMenu.class);
                // CLEAR_TOP drops the activities above an existing DrawerMenu, and finish removes
                // this screen so that back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

       databaseAccess=DatabaseAccess.getInstance(this);
        quizlistAccess=QuizlistAccess.getInstance(this);

        databaseAccess.open();
        databaseAccess.resetQuiz(tableName);
        databaseAccess.close();
        // Success is shown as soon as the quiz table reset returns, before the list entry is
        // reset.
        message.setText("Success");

        // The row for the same tableName is reset in the quiz's own list table.
        String Maintable=Quizcat;
        quizlistAccess.open();
        quizlistAccess.resetQuizlist(Maintable,tableName);
        quizlistAccess.close();

    }

    @Override
    protected void onDestroy() {
        // Releases the banner that onCreate created and attached to the container.
        adView.destroy();
        super.onDestroy();
    }
}
