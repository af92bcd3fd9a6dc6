package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The user writes feedback here and sends it by email to the support address.
 */
public class Feedback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final EditText feedbackText = (EditText) findViewById(R.id.feedbackText);
        Button send = (Button) findViewById(R.id.sendFeedback);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SENDTO with a mailto URI limits the choice to email apps, as in showquiz.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@quizapp.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, feedbackText.getText().toString());
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
