/*
 * Shows the quiz list stored under the GujPoliceRecord node of a Firebase Realtime Database, with
 * a banner from the Facebook ads library. onCreate opens a wait dialog, registers a value listener
 * that rebuilds a shared list of Quiz objects and dismisses the dialog, and attaches an adapter
 * over that same list. A tap opens SimpleQuiz for the chosen quiz; a long press stores that quiz's
 * key in cPosition and opens a result dialog built from the record saved for that key. onDestroy
 * removes the listener and destroys the ad view, and both the up button and the back key return to
 * DrawerMenu.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.ShareActionProvider;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class CurrentAffairList extends AppCompatActivity {
    ListView listView;
    TextView QuizMsg;
    /**
     * Reused as the target of each child read in onDataChange, so it ends up holding the last quiz
     * read.
     */
    Quiz quiz;
    ArrayList<String> list;
    FirebaseDatabase firedb;
    CurrentAffairAdapter CurrentAffairAdapter;
    private DatabaseReference mDatabase;
    DatabaseReference DBreferance;
    Button mRecord;
    Dialog myDialog;
    SharedPref sharedpref;
    Resources resources;
    /**
     * Key of the long-pressed quiz; ShowPopup uses it as the name of the SharedPreferences file to
     * read, so it must be set before that call.
     */
    String cPosition;
    /**
     * Wait dialog shown while the database query is pending; myDialog is used for the result
     * popup.
     */
    Dialog myDialog2;
    TextView pWait;
    ImageView pTimer;
    ProgressBar pBar;
    private AdView adView;
    /**
     * Kept so onDestroy can unregister exactly this listener.
     */
    private ValueEventListener recordListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affair_list);

        listView = (ListView) findViewById(R.id.ListviewID);
        myDialog = new Dialog(this);
        myDialog2 = new Dialog(this);
        myDialog2.setContentView(R.layout.webprograss);
        pTimer = (ImageView) myDialog2.findViewById(R.id.timer);
        pWait = (TextView) myDialog2.findViewById(R.id.Txtwait);
        // The placement id comes from a string resource, and the ad view is added to the banner
        // container before loadAd runs.
        adView = new AdView(this, getResources().getString(R.string.Bannerid), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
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
        // The listener methods are empty, so load errors, clicks and impressions have no effect on
        // this screen.
        adView.loadAd();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Current Affair List");


        // The wait dialog is shown before the query starts. onDataChange dismisses it, and so does
        // onCancelled, which also shows a toast.
        ShowDiaPopup();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        quiz = new Quiz();
        list = new ArrayList<String>();
        // Final because both anonymous listeners and the adapter share this one list; replacing it
        // instead of clearing it would cut the adapter off from new data.
        final ArrayList<Quiz> objects=new ArrayList<>();

        // Children arrive ordered by their Sno value. The listener stays registered until
        // onDestroy and fires again on every change under the node, so each call refills the list.
        recordListener = mDatabase.child("GujPoliceRecord").orderByChild("Sno").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The whole node arrives on each delivery, so clearing first keeps repeated
                // deliveries from appending duplicates.
                objects.clear();
                for (DataSnapshot ds :dataSnapshot.getChildren()) {
                    // Each child is mapped onto Quiz by the database library's bean mapping, in
                    // Sno order.
                    quiz = ds.getValue(Quiz.class);
                    objects.add(quiz);

                }
                // Setting the adapter again makes the ListView redraw from the refilled list.
                listView.setAdapter(CurrentAffairAdapter);
                myDialog2.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Dismissing here as well keeps a failed or denied read from leaving the wait
                // dialog up.
                Toast.makeText(CurrentAffairList.this, "Server not Respose Please Try Again..", Toast.LENGTH_LONG).show();
                myDialog2.dismiss();
            }
        });


        // Wraps the same objects list the listener fills, so each delivery changes what this
        // adapter shows.
        CurrentAffairAdapter = new CurrentAffairAdapter(this, objects);
        listView.setAdapter(CurrentAffairAdapter);
        QuizMsg=(TextView)findViewById(R.id.quizMsg);
        QuizMsg.setText(R.string.quizMSG);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent i=new Intent(CurrentAffairList.this, SimpleQuiz.class);
                // The name and key go to SimpleQuiz as extras named QuizName and QuizKey; a null
                // name or key throws here when toString is called.
                i.putExtra("QuizName",objects.get(position).getQuizName().toString());
                i.putExtra("QuizKey",objects.get(position).getKey().toString());
                startActivity(i);

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                 // This key picks which saved result ShowPopup reads.
                 cPosition=objects.get(pos).getKey().toString();
                ShowPopup();


                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });

    }
    /**
     * Setting the content view again rebuilds the dialog's layout, so pWait must be looked up
     * again before its text is set.
     */
    public void ShowDiaPopup() {

        myDialog2.setContentView(R.layout.webprograss);
        pWait = (TextView) myDialog2.findViewById(R.id.Txtwait);

        pWait.setText("Please wait server is busy.");
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDialog2.show();


    }
    private void setSupportActionBar(Toolbar toolbar) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Reads three strings saved under the current key (total questions, correct answers and
     * percentage) and fills the result dialog; a missing percentage means no attempt has been
     * recorded.
     */
    public void ShowPopup() {

        myDialog.setContentView(R.layout.resultpopup);

        ImageView dCloseBtn = (ImageView) myDialog.findViewById(R.id.txtclose);
        ImageView trophy=(ImageView)myDialog.findViewById(R.id.Trophy);
        TextView dPercentage=(TextView)myDialog.findViewById(R.id.percentTxt);
        TextView dMarks=(TextView)myDialog.findViewById(R.id.marksTxt);
        TextView dResTxt=(TextView)myDialog.findViewById(R.id.ResultTxt);
        ImageView Reshare=(ImageView)myDialog.findViewById(R.id.ReShare);
        SharedPreferences Quizpref=getSharedPreferences(cPosition,MODE_PRIVATE);
        String QuizQueRec=Quizpref.getString("QuizQueRec",null);
        String QuizAnsRec=Quizpref.getString("QuizAnsRec",null);
        String QuizPerRec=Quizpref.getString("QuizPerRec",null);

        dCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });


            Reshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts put the stored percentage between string resources; the button is
                // hidden when no record exists.
                String TitleContent = getResources().getString(2131689601)+" "+ QuizPerRec+"%";
                String Content = getResources().getString(2131689601)+" "+ QuizPerRec +"% "+getResources().getString(2131689602);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, TitleContent);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Content +"\n\n"+ getResources().getString(R.string.applink));
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        if(QuizPerRec != null) {
             dMarks.setText("You have got " + QuizAnsRec + " out of " + QuizQueRec + ".");
            dPercentage.setText("Your Result Score: " + QuizPerRec + "%");
            // The four checks run in sequence and each later match overwrites the earlier one, so
            // the highest band wins: 65 passes 0, 20 and 50 but not 80, giving Best Effort with
            // the second trophy. The saved value must be integer text, or Integer.valueOf throws.
            if (Integer.valueOf(QuizPerRec) >= 0) {
                trophy.setImageResource(R.drawable.ic_sad);
                dResTxt.setText("You need to more Improvement");
                dResTxt.setTextColor(Color.parseColor("#ea1300"));
            }
            if (Integer.valueOf(QuizPerRec) > 20) {
                trophy.setImageResource(R.drawable.ic_trophy_1);
                dResTxt.setText("Good Effort");
                dResTxt.setTextColor(Color.parseColor("#ff7f0f"));
            }
            if (Integer.valueOf(QuizPerRec) > 50) {
                dResTxt.setText("Best Effort");
                trophy.setImageResource(R.drawable.ic_trophy_2);
                dResTxt.setTextColor(Color.parseColor("#49ba03"));
            }
            if (Integer.valueOf(QuizPerRec) > 80) {

                dResTxt.setText("Excellent Effort");
                trophy.setImageResource(R.drawable.ic_trophy_3);
                dResTxt.setTextColor(Color.parseColor("#8902ba"));

            }
        }else {
            // With no record, only the prompt stays visible; the marks, the percentage and the
            // share button are hidden.
            dResTxt.setText("Please Give Exam First");
            dMarks.setVisibility(View.GONE);
            Reshare.setVisibility(View.GONE);
            dPercentage.setVisibility(View.GONE);
        }

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        myDialog.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.memu_items, menu);

        MenuItem menushare = menu.findItem(R.id.sharMenu);
        // The share provider gets a fixed plain-text intent once, when the menu is built.
        ShareActionProvider mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menushare);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Talati Exam Current Affair 2020");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareMSG) + '\n' + getResources().getString(R.string.applink));
        mShareActionProvider.setShareIntent(sharingIntent);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, DrawerMenu.class);
            // CLEAR_TOP together with SINGLE_TOP returns to an existing DrawerMenu in the stack
            // instead of stacking a new copy, and finish removes this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key also opens DrawerMenu and finishes this activity before the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(getApplicationContext(),
                    DrawerMenu.class);
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Rebuilds the same child and ordering so the stored listener is removed from the query it
        // was added to; without this, callbacks would keep firing after the activity is gone.
        mDatabase.child("GujPoliceRecord").orderByChild("Sno").removeEventListener(recordListener);
        adView.destroy();
        super.onDestroy();
    }
}
