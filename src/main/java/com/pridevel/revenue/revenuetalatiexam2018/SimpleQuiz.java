/*
 * Runs one quiz stored in Firebase Realtime Database under the key passed in the launching intent,
 * one question at a time. A live listener keeps the question count in num, while updateQuestion
 * reads the question text, four choices and answer for the current zero-based index. A tap on a
 * choice is scored by comparing the button text with the answer; it colours the buttons, locks
 * them and reveals Next. Next advances the index and unlocks the choices until the last index,
 * where Finish opens a result dialog that also saves the score in preferences named after the quiz
 * key. A background thread checks once a second whether the speak button was pressed and, if so,
 * reads the question aloud through TextToSpeech on the main thread.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleQuiz extends AppCompatActivity{
    /**
     * Check and cross icons, drawn at the left edge of a choice button to mark the right answer
     * and a wrong pick.
     */
    Drawable truecheck,falsecheck;
    /**
     * Number of child nodes under QuizKey, used as the question count for the score text, the Next
     * limit and the result percentage.
     */
    Long num;
    Dialog myDialog;
    private TextView mResultTxt;
    private ImageView dCloseBtn;
    private TextView mScoreView;
    private ImageView mPrev;
    private ImageView mNext,mFinish;
    private ImageView Queshare,Quequery;
    private TextView mQueNo;
    private TextView mQuestionView;
    private Button mButtonChoice1=null;
    private Button mButtonChoice2=null;
    private Button mButtonChoice3=null;
    private Button mButtonChoice4=null;
    /**
     * Answer text for the current question, replaced whenever updateQuestion's answer read
     * completes.
     */
    private String mAnswer;
    private int mScore = 0;
    /**
     * Zero-based index of the shown question, used as the child key under QuizKey.
     */
    private int mQuestionNumber = 0;
    private TextView mPaperKey,mKey;
    SharedPref sharedpref,Languagepref;
    String QuizName,QuizKey;
    String Anskey ="UserAnsKey";
    Resources resources;
    Context context;
    Boolean IsActive = false;
    ArrayList buttonList = new ArrayList<>();
    private TextToSpeech mTTS;
    SharedPref SpeedseekBar,PinchseekBar;
    String ReadTalk;
    private int Voicespeed,Voicepinch;
    /**
     * Set by the speak button and cleared by the polling thread's UI runnable, so every read and
     * write of it happens on the main thread.
     */
    Boolean soundIsActive =false;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private static Context mContext;
    private DatabaseReference getquiz;
    /**
     * Kept so onDestroy can detach the live count listener from getquiz.
     */
    private ValueEventListener countListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be chosen before super.onCreate and setContentView, or the layout
        // inflates with the default theme.
        sharedpref = new SharedPref(SimpleQuiz.this);
        if (sharedpref.loadNightModeState()){
            setTheme(R.style.darktheme);
        }else setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_quiz);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        // Both extras must be present: getStringExtra returns null for a missing key, and calling
        // toString on it throws.
        QuizName = getIntent().getStringExtra("QuizName").toString();
        QuizKey = getIntent().getStringExtra("QuizKey").toString();
        // The banner is built in code and added to the banner_container layout before it loads.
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

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
// Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Intent intent = new Intent(SimpleQuiz.this, DrawerMenu.class);
                // CLEAR_TOP means that if a DrawerMenu is already in the task, the activities
                // above it, this quiz included, are closed, and finish ends this one in any case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                SimpleQuiz.this.finish();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();

        // Assumes the applied theme supplies an action bar; getSupportActionBar would return null
        // otherwise.
        getSupportActionBar().setTitle(QuizName);
        // One dialog is kept for the activity; ShowPopup sets its content again on each call.
        myDialog = new Dialog(this);

        SpeedseekBar = new SharedPref(getApplicationContext());
        Voicespeed = SpeedseekBar.loadSpeedModeState();

        PinchseekBar = new SharedPref(getApplicationContext());
        Voicepinch = PinchseekBar.loadPinchModeState();
        // The Setting bars run 0 to 100; 50 is the engine's normal speed and pitch of 1.0.
        mTTS = new TextToSpeech(this, null);
        // A bar value of 75 gives a rate of 75 / 50 = 1.5, and 25 gives 0.5.
        mTTS.setSpeechRate(Voicespeed / 50f);
        mTTS.setPitch(Voicepinch / 50f);
        soundActive();

        truecheck = getApplicationContext().getResources().getDrawable(R.drawable.ic_check_mark);
        falsecheck = getApplicationContext().getResources().getDrawable(R.drawable.ic_cancel_mark);



        mScoreView =  findViewById(R.id.score);
        mQueNo =  findViewById(R.id.questionNo);
        mQuestionView =  findViewById(R.id.question);

        mButtonChoice1 =  findViewById(R.id.choice1);
        mButtonChoice2 =  findViewById(R.id.choice2);
        mButtonChoice3 =  findViewById(R.id.choice3);
        mButtonChoice4 =  findViewById(R.id.choice4);

        mNext = (ImageView) findViewById(R.id.NextBtn);
        mFinish = (ImageView) findViewById(R.id.FinishBtn);
        Queshare = (ImageView) findViewById(R.id.Queshare);
        Quequery = (ImageView) findViewById(R.id.QueQuery);
        ImageView Quespeak = (ImageView) findViewById(R.id.QueSpeak);

        // The neutral look set here is the same one Next restores before each new question.
        mButtonChoice1.setBackgroundResource(R.drawable.newcircle);
        mButtonChoice2.setBackgroundResource(R.drawable.newcircle);
        mButtonChoice3.setBackgroundResource(R.drawable.newcircle);
        mButtonChoice4.setBackgroundResource(R.drawable.newcircle);

        mButtonChoice1.setTextColor(Color.parseColor("#000000"));
        mButtonChoice2.setTextColor(Color.parseColor("#000000"));
        mButtonChoice3.setTextColor(Color.parseColor("#000000"));
        mButtonChoice4.setTextColor(Color.parseColor("#000000"));

        DatabaseReference QuizRef = FirebaseDatabase.getInstance().getReference();
        // getquiz is kept as a field so onDestroy can remove the listener from the same reference.
        getquiz = QuizRef.child(QuizKey);

        // The question count arrives asynchronously and stays live until onDestroy, so num tracks
        // later additions or removals under QuizKey. Until the first snapshot arrives, num is null;
        // updateScore skips while it is null, and Next and ShowPopup need it set.
        countListener = getquiz.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                num = dataSnapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        // Loads index 0. num is still null at this point because the count has not arrived yet, so
        // updateScore leaves the score text unchanged until a later call.
        updateQuestion();
        updateScore(mScore);
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap counts only when the button text equals the stored answer string. Both
                // branches finish with btnColor and lockoption, so the right choice turns green
                // and no second tap can score on the same question.
                if (mButtonChoice1.getText().equals(mAnswer)) {
                    mScore = mScore + 1;
                    updateScore(mScore);
                            btnColor();
                    lockoption();
                } else {

                            // The tapped button turns red with a cross, and btnColor then marks
                            // the correct one green, so the user sees both.
                            mButtonChoice1.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonChoice1.setBackgroundResource(R.drawable.redcircle);
                            mButtonChoice1.setCompoundDrawablesWithIntrinsicBounds(falsecheck,null,null,null);
                            btnColor();
                            lockoption();
                            updateScore(mScore);
                }
            }
        });

        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonChoice2.getText().equals(mAnswer)) {
                    mScore = mScore + 1;
                    updateScore(mScore);
                    btnColor();
                    lockoption();
                } else {
                            mButtonChoice2.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonChoice2.setBackgroundResource(R.drawable.redcircle);
                            mButtonChoice2.setCompoundDrawablesWithIntrinsicBounds(falsecheck,null,null,null);
                            btnColor();
                    lockoption();
                            updateScore(mScore);

                }
            }
        });
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonChoice3.getText().equals(mAnswer)) {
                    mScore = mScore + 1;
                    updateScore(mScore);
                    btnColor();
                    lockoption();
                } else {
                            // Here the red marking comes after btnColor and lockoption. Since
                            // btnColor only paints the button matching the answer, and a button
                            // reaching this branch does not match it, the result looks the same as
                            // in choices 1 and 2.
                            btnColor();
                            lockoption();
                            updateScore(mScore);
                            mButtonChoice3.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonChoice3.setBackgroundResource(R.drawable.redcircle);
                            mButtonChoice3.setCompoundDrawablesWithIntrinsicBounds(falsecheck,null,null,null);
                }
            }
        });
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mButtonChoice4.getText().equals(mAnswer)) {
                    mScore = mScore + 1;
                    updateScore(mScore);
                    btnColor();
                    lockoption();
                } else {

                            btnColor();
                            lockoption();
                            updateScore(mScore);
                            mButtonChoice4.setTextColor(Color.parseColor("#FFFFFF"));
                            mButtonChoice4.setBackgroundResource(R.drawable.redcircle);
                            mButtonChoice4.setCompoundDrawablesWithIntrinsicBounds(falsecheck,null,null,null);

                }
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With num = 10, indices 0 to 8 advance. On index 9, Next is hidden and Finish is
                // shown instead, and the choices stay disabled because unlockoption is not called.
                if (mQuestionNumber < num-1){
                    mQuestionNumber++;
                    updateQuestion();
                    unlockoption();
                }
                else {
                    mNext.setVisibility(View.GONE);
                    mFinish.setVisibility(View.VISIBLE);

                }
                // Choices slide in from alternating sides, 700 ms each, played once.
                YoYo.with(Techniques.SlideInLeft)
                        .duration(700)
                        .repeat(0)
                        .playOn(mButtonChoice1);
                YoYo.with(Techniques.SlideInRight)
                        .duration(700)
                        .repeat(0)
                        .playOn(mButtonChoice2);
                YoYo.with(Techniques.SlideInLeft)
                        .duration(700)
                        .repeat(0)
                        .playOn(mButtonChoice3);
                YoYo.with(Techniques.SlideInRight)
                        .duration(700)
                        .repeat(0)
                        .playOn(mButtonChoice4);
                // Background and text colour are reset on every Next press, while the check and
                // cross icons are cleared only by unlockoption when the index advances.
                mButtonChoice1.setBackgroundResource(R.drawable.newcircle);
                mButtonChoice2.setBackgroundResource(R.drawable.newcircle);
                mButtonChoice3.setBackgroundResource(R.drawable.newcircle);
                mButtonChoice4.setBackgroundResource(R.drawable.newcircle);

                mButtonChoice1.setTextColor(Color.parseColor("#000000"));
                mButtonChoice2.setTextColor(Color.parseColor("#000000"));
                mButtonChoice3.setTextColor(Color.parseColor("#000000"));
                mButtonChoice4.setTextColor(Color.parseColor("#000000"));

            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopup();
            }
        });

        Queshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link ="https://quizapp.example/share";
                // The shared text is the question number, question and lettered choices taken from
                // what is on screen, so it matches whatever has loaded so far.
                String shareQuestion = mQueNo.getText().toString() +") "+ mQuestionView.getText().toString()+
                        "\n" + "A."+ mButtonChoice1.getText().toString() +
                        "\n B." + mButtonChoice2.getText().toString() +
                        "\n C." + mButtonChoice3.getText().toString() +
                        "\n D." + mButtonChoice4.getText().toString() +"\n\n"+link;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mQuestionView.getText().toString());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareQuestion);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });

        // soundActive reads the question and its choices aloud once on its next poll.
        Quespeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundIsActive = true;
            }
        });

        Quequery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The report body is built from the visible question and choices with the quiz
                // name in front, and composeEmail sends it to a mail app.
                String QuestionError = "Quiz Name: "+QuizName +"\n"+ mQueNo.getText().toString() +")"+ mQuestionView.getText().toString()+
                        "\n" + "A."+ mButtonChoice1.getText().toString() +
                        "\n" + "B." + mButtonChoice2.getText().toString() +
                        "\n" + "C." + mButtonChoice3.getText().toString() +
                        "\n" + "D." + mButtonChoice4.getText().toString() +
                        "\n\n" + getResources().getString(R.string.errorAns) ;
                composeEmail("support@quizapp.example",getResources().getString(R.string.bugreport),QuestionError);

            }
        });
    }
    /**
     * The addresses argument goes into EXTRA_EMAIL, while the mailto data on the intent keeps the
     * chooser to mail handlers.
     */
    public void composeEmail(String addresses, String subject, String bodytext) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@quizapp.example")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {addresses});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, bodytext);
        // Without this check, startActivity would throw ActivityNotFoundException on a device with
        // no app that handles mailto.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    // Polls once a second and reads the current question aloud when requested
    public void soundActive() {
        // The thread sleeps between checks so the main thread is never blocked, and it hands the
        // work to runOnUiThread because it reads views and calls mTTS. The loop ends only when the
        // thread is interrupted, which the catch absorbs.
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (soundIsActive){
                                    // Letters are spaced out from the text so the engine pauses
                                    // between choices.
                                    ReadTalk =  mQuestionView.getText().toString()+ "   A   " + mButtonChoice1.getText().toString() + "  B   " + mButtonChoice2.getText().toString() + "    C    " + mButtonChoice3.getText().toString() + "    D   " + mButtonChoice4.getText().toString();
                                    playNextChunk(ReadTalk);
                                    // Clearing the flag after speaking makes each button press
                                    // read the question once.
                                    soundIsActive = false;
                                }

                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        t.start();

    }
    @SuppressWarnings("deprecation")
    private void playNextChunk(String text) {
        // The four-argument speak with a Bundle exists from API 21 (LOLLIPOP); older devices use
        // the HashMap form, which is deprecated, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ttsGreater21(text);
        } else {
            ttsUnder20(text);
        }
    }

    private void ttsUnder20(String text) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        // QUEUE_FLUSH drops anything still being spoken, so a new request restarts the reading
        // rather than queueing behind it.
        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text) {
        // The utterance id is the activity's hash code turned into a string.
        String utteranceId=""+hashCode();
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
    }
    @Override
    protected void onDestroy() {
        if (mTTS != null) {
            // stop halts any speech in progress, and shutdown then releases the engine.
            mTTS.stop();
            mTTS.shutdown();
        }
        // Detaching the count listener stops later database changes from calling into a destroyed
        // activity.
        getquiz.removeEventListener(countListener);
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Needs num to be set, since the percentage divides mScore by it and the text and saved record
     * both show it.
     */
    public void ShowPopup(){
        mResultTxt = myDialog.findViewById(R.id.ResultTxt);
        // Content is set from the layout on every call, so the lookups after this line find the
        // fresh views of this showing.
        myDialog.setContentView(R.layout.quizcustompopup);
        dCloseBtn= myDialog.findViewById(R.id.txtclose);
        ImageView trophy = myDialog.findViewById(R.id.Trophy);
        TextView dPercentage =  myDialog.findViewById(R.id.percentTxt);
        TextView dMarks =  myDialog.findViewById(R.id.marksTxt);
        TextView dResTxt=  myDialog.findViewById(R.id.ResultTxt);
        ImageView  Reshare = myDialog.findViewById(R.id.ReShare);
        ImageView  ReHome = myDialog.findViewById(R.id.ReHome);

        // With 7 right out of num = 10, mark = 0.7.
        Float mark = Float.valueOf(mScore)/Float.valueOf(String.valueOf(num));
        // The cast truncates: 0.7 becomes 70, and 2 out of 3 (66.67) becomes 66.
        Integer dResult  = (int) (mark * 100f);
        dMarks.setText("You have got "+ mScore +" out of "+ num +".");
        dPercentage.setText("Your Result Score: "+ dResult+"%");

        // The ifs are checked in order and each later match overrides the earlier one: 20 stays on
        // the sad face, 21 to 50 gives Good Effort, 51 to 80 gives Best Effort, and 81 and above
        // give Excellent Effort. So 70 ends on Best Effort.
        if (dResult  >=0){
            trophy.setImageResource(R.drawable.ic_sad);
            dResTxt.setText("You need to more Improvement");
            dResTxt.setTextColor(Color.parseColor("#ea1300"));
        }
        if (dResult >20){
            trophy.setImageResource(R.drawable.ic_trophy_1);
            dResTxt.setText("Good Effort");
            dResTxt.setTextColor(Color.parseColor("#ff7f0f"));
        }
        if (dResult >50){
            dResTxt.setText("Best Effort");
            trophy.setImageResource(R.drawable.ic_trophy_2);
            dResTxt.setTextColor(Color.parseColor("#49ba03"));
        }
        if (dResult >80){
            dResTxt.setText("Excellent Effort");
            trophy.setImageResource(R.drawable.ic_trophy_3);
            dResTxt.setTextColor(Color.parseColor("#8902ba"));
        }

        // Each quiz key has its own preference file, so a new finish overwrites that quiz's
        // previous record. All values are stored as strings.
        SharedPreferences Quizpref = getSharedPreferences(QuizKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Quizpref.edit();
        editor.putString("QuizNameRec", QuizName);
        editor.putString("QuizQueRec", String.valueOf(num));
        editor.putString("QuizAnsRec", String.valueOf(mScore));
        editor.putString("QuizPerRec", String.valueOf(dResult));
        editor.putString("QuizKey", String.valueOf(QuizKey));
        // commit writes synchronously on the main thread and returns once the values are on disk.
        editor.commit();

        ReHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the interstitial is loaded, where the user goes next is left to its
                // dismissal callback. Otherwise the list screen opens on top, and this activity is
                // not finished.
                if(interstitialAd.isAdLoaded())
                {
                    interstitialAd.show();

                }
                else {
                    Intent i = new Intent(SimpleQuiz.this, CurrentAffairList.class);
                    startActivity(i);
                }
            }
        });

        Reshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subject and body carry the truncated percentage between two string resources,
                // with the app link appended to the body.
                String TitleContent = getResources().getString(2131689601)+" "+ String.valueOf(dResult)+"%";
                String Content = getResources().getString(2131689601)+" "+ String.valueOf(dResult) +"% "+getResources().getString(2131689602);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, TitleContent);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, Content +"\n\n"+ getResources().getString(R.string.applink));
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        dCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // A transparent window background leaves only the popup layout's own background visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.show();

    }

    /**
     * Each call reads the current index's nodes once, so no listener stays behind for an earlier
     * question. Every node under <QuizKey>/<index> must exist as a string, because a missing value
     * makes getValue return null and toString then throws.
     */
    private void updateQuestion() {

        // The index is zero-based; the first question shows 1.
        mQueNo.setText(String.valueOf(mQuestionNumber + 1));

        DatabaseReference mQuestion1 = FirebaseDatabase.getInstance().getReference();
        // Each field is a separate single read under <QuizKey>/<index>. The five reads complete
        // independently and in any order, so the screen can briefly show old choices next to a new
        // question.
        DatabaseReference gQuestion1 = mQuestion1.child(QuizKey).child(mQuestionNumber+"/question");
        gQuestion1.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String question1 = dataSnapshot.getValue(String.class).toString();
                mQuestionView.setText(question1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
        DatabaseReference gOption1 = mDatabase.child(QuizKey).child(mQuestionNumber+"/choice1");
        gOption1.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Option1 = dataSnapshot.getValue(String.class).toString();
                mButtonChoice1.setText(Option1);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        DatabaseReference gOption2 = mDatabase.child(QuizKey).child(mQuestionNumber+"/choice2");
        gOption2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Option2 = dataSnapshot.getValue(String.class).toString();
                mButtonChoice2.setText(Option2);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        DatabaseReference gOption3 = mDatabase.child(QuizKey).child(mQuestionNumber+"/choice3");
        gOption3.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Option3 = dataSnapshot.getValue(String.class).toString();
                mButtonChoice3.setText(Option3);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
            DatabaseReference gOption4 = mDatabase.child(QuizKey).child(mQuestionNumber+"/choice4");
            gOption4.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    String Option4 = dataSnapshot.getValue(String.class).toString();
                    mButtonChoice4.setText(Option4);
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        // For scoring and btnColor to work, the answer string has to match one choice's text
        // exactly.
        DatabaseReference mQAnswer = mDatabase.child(QuizKey).child(mQuestionNumber+"/answer");
        mQAnswer.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mAnswer =  dataSnapshot.getValue(String.class).toString();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }
    /**
     * The else-if chain marks only the first button whose text equals the answer, so when two
     * choices have the same text only the upper one turns green, and when none match nothing does.
     */
    public void btnColor(){
        if(mButtonChoice1.getText().equals(mAnswer)){
            mButtonChoice1.setTextColor(Color.parseColor("#FFFFFF"));
            mButtonChoice1.setBackgroundResource(R.drawable.circlegreen);
            mButtonChoice1.setCompoundDrawablesWithIntrinsicBounds(truecheck,null,null,null);

        }
        else if(mButtonChoice2.getText().equals(mAnswer)){
            mButtonChoice2.setTextColor(Color.parseColor("#FFFFFF"));
            mButtonChoice2.setBackgroundResource(R.drawable.circlegreen);
            mButtonChoice2.setCompoundDrawablesWithIntrinsicBounds(truecheck,null,null,null);

        }
        else if(mButtonChoice3.getText().equals(mAnswer)){
            mButtonChoice3.setTextColor(Color.parseColor("#FFFFFF"));
            mButtonChoice3.setBackgroundResource(R.drawable.circlegreen);
            mButtonChoice3.setCompoundDrawablesWithIntrinsicBounds(truecheck,null,null,null);

        }
        else if(mButtonChoice4.getText().equals(mAnswer)) {
            mButtonChoice4.setTextColor(Color.parseColor("#FFFFFF"));
            mButtonChoice4.setBackgroundResource(R.drawable.circlegreen);
            mButtonChoice4.setCompoundDrawablesWithIntrinsicBounds(truecheck,null,null,null);
        }
    }
    /**
     * Disabling all four buttons makes the first tap on a question final, and showing Next is what
     * lets the user move on.
     */
    public void lockoption(){
        mButtonChoice1.setEnabled(false);
        mButtonChoice2.setEnabled(false);
        mButtonChoice3.setEnabled(false);
        mButtonChoice4.setEnabled(false);
        mNext.setVisibility(View.VISIBLE);
    }
    /**
     * Clears the marks, re-enables the choices and hides Next again, so the user has to answer
     * each question before advancing.
     */
    public void unlockoption(){
        mButtonChoice1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mButtonChoice2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mButtonChoice3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mButtonChoice4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mButtonChoice1.setEnabled(true);
        mButtonChoice2.setEnabled(true);
        mButtonChoice3.setEnabled(true);
        mButtonChoice4.setEnabled(true);
        mNext.setVisibility(View.GONE);
    }
    /**
     * Takes the framework Toolbar type and never reads its argument; it only turns on the up arrow
     * when the action bar exists.
     */
    private void setSupportActionBar(Toolbar toolbar) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    private void updateScore(int point) {
        // Shows the score as, for example, 3/10. It reads the field mScore rather than its
        // parameter, and it does nothing while the count is unknown.
        if (num!=null){
            mScoreView.setText(mScore + "/" + num );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Consumed, so the default back handling does not finish the quiz behind the prompt.
            AlertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void AlertDialog(){
        // Builds the quit prompt with its title, message and icon taken from resources.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.quitQuiz).toString(); alertDialog.setMessage(R.string.quitMes).toString();
        alertDialog.setIcon(R.drawable.menu_exit);
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        // Yes works the same way as Home in the result dialog, except that without
                        // a loaded interstitial the list screen is opened with CLEAR_TOP and this
                        // activity is finished.
                        if(interstitialAd.isAdLoaded())
                        {
                            interstitialAd.show();

                        }
                        else {
                            Intent intent = new Intent(SimpleQuiz.this, CurrentAffairList.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }


                    }
                });
        // No leaves the quiz as it is, and the builder dismisses the dialog on any button.
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                    }});

        // Showing a dialog on an activity that is finishing would attach it to a window that is
        // going away, so the prompt is skipped in that case.
        if(!isFinishing()) {
            alertDialog.show();
        }
    }


}
