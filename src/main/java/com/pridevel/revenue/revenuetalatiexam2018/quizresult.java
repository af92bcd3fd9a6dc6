/*
 * Shows the saved score of one finished quiz. It looks up that quiz's row in its list table,
 * derives the wrong-answer count, and fills three text views and a pie chart. The quiz key and
 * list table name come from the intent and are passed on to ResetQuiz when the user restarts. Home
 * and Restart each show a loaded interstitial first, and the restartQuiz flag lets the single
 * dismissal callback choose where to go next. Without a loaded ad, both navigate directly.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;

public class quizresult extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    String KEY;
    String quizpass;
    String TABLE_NAME;
    String Resultdt,totalque;

    Integer wrongAnswer;
    /** Set by Restart, so that closing its ad goes on to the reset instead of home. */
    boolean restartQuiz = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizresult);
        QuizlistOpenHelper OpenHelper=new QuizlistOpenHelper(this);
        SQLiteDatabase database=OpenHelper.getReadableDatabase();

        // KEY is the quiz's own table name, and TABLE_NAME is the list table holding that quiz's
        // row. Both extras must be present.
        KEY=getIntent().getStringExtra("GETTable").toString();
        TABLE_NAME=getIntent().getStringExtra("Quizlist").toString();



        adView = new AdView(this, getResources().getString(R.string.Bannerid), AdSize.BANNER_HEIGHT_50);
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

        //Interstitial Ad
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the ad closes, the user lands on ResetQuiz if Restart showed it, else on
                // DrawerMenu. This activity is not finished here.
                Intent intent=new Intent(quizresult.this, restartQuiz ? ResetQuiz.class : DrawerMenu.class);
                intent.putExtra("GETTable",KEY);
                intent.putExtra("Quizlist",TABLE_NAME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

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
        interstitialAd.loadAd();


        ImageView Restart=(ImageView)findViewById(R.id.Restart);
        ImageView Home=(ImageView)findViewById(R.id.ReHome);
        ImageView SendEmail=(ImageView)findViewById(R.id.ReHome);


        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Home leaves restartQuiz false, so closing the ad leads to DrawerMenu.
                if(interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                }else {
                    Intent intent=new Intent(quizresult.this, DrawerMenu.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
        Restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(interstitialAd.isAdLoaded()){
                    // Set before show so that the dismissal callback, which runs later, sees it
                    // and routes to ResetQuiz.
                    restartQuiz = true;
                    interstitialAd.show();
                }else {
                    Intent intent=new Intent(quizresult.this, ResetQuiz.class);
                    intent.putExtra("GETTable",KEY);
                    intent.putExtra("Quizlist",TABLE_NAME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });


        // The list table name is concatenated into the SQL, while KEY is bound to the placeholder.
        String querytext = " SELECT * FROM " + TABLE_NAME +  " WHERE "+ "tablename" +  "=?";
        Cursor cursor = database.rawQuery(querytext,new String[]{KEY});


        if (cursor != null) {
            // Always call this before retrieving data
            cursor.moveToNext();
        }

        // If several rows share the tablename, the values from the last one are kept. Columns are
        // read by position: index 5 is the score shown as right answers, and index 2 is the
        // question total.
        do {
            Resultdt = cursor.getString(5);
            totalque = cursor.getString(2);
        } while (cursor.moveToNext());
        cursor.close();
        database.close();

        TextView result=(TextView)findViewById(R.id.resultscore);
        TextView totalQuestion=(TextView)findViewById(R.id.totque);
        TextView WrongAns=(TextView)findViewById(R.id.WrongAns);

        int tot=Integer.parseInt(totalque);
        int res=Integer.parseInt(Resultdt);

        // Wrong answers are the total minus the right ones; for example, 20 questions with 15
        // right gives 5.
        wrongAnswer=(tot)-(res);

        result.setText(Resultdt);
        totalQuestion.setText(totalque);
        WrongAns.setText(Integer.toString(wrongAnswer));




        PieChart pieChart=findViewById(R.id.chart);
        ArrayList<Entry> entries = new ArrayList<>();
        // Entries are x-indexed 0 to 2 to match the three labels below. The total is charted as
        // its own slice beside right and wrong, so 20, 15 and 5 split the pie into 50, 37.5 and
        // 12.5 percent.
        entries.add(new Entry(Integer.valueOf(totalque), 0));
        entries.add(new Entry(Integer.valueOf(Resultdt), 1));
        entries.add(new Entry(wrongAnswer, 2));

        PieDataSet dataset = new PieDataSet(entries, "# of Quiz");

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Total Question");
        labels.add("Right Answer");
        labels.add("Wrong Answer");

        PieData data = new PieData(labels, dataset);
        pieChart.setData(data);
        // Colors apply in entry order: total, right, wrong.
        dataset.setColors(new int[] { Color.parseColor("#00bbff"),Color.parseColor("#00d631") ,Color.parseColor("#d63900")});
        pieChart.animateY(1000);


    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Releases the banner and the interstitial created in onCreate.
            adView.destroy();
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
