/*
 * Runs a timed four-option quiz over the rows of one table, one question at a time. onCreate reads
 * the table name, and the category unless in "favorite" mode, from the launching Intent. It then
 * loads and shuffles the rows through DatabaseAccess, wires every listener and calls
 * showNextQuestion. Each question with no stored answer gets a fresh 30-second countdown; tapping
 * an option or running out of time marks it, locks the options and shows Next, which saves the
 * chosen text and advances the shared index questioncount. Past the last row, finishQuiz records
 * the score in the category table and opens the result screen.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class showquiz extends AppCompatActivity {
    /**
     * 30000 ms, so each unanswered question gets 30 seconds; startCountDown counts it down in 1000
     * ms ticks.
     */
    private static final long COUNTDOWN_MILLI = 30000;
    /**
     * Replaced in onCreate by the rows from getQuotes, then shuffled; questioncount indexes into
     * it.
     */
    ArrayList<connectAdapter> questionList = new ArrayList<>();

    private connectAdapter currentquestion;
    TextView question;
    TextView option1;
    TextView option2;
    TextView option3;
    TextView option4;
    TextView fav;
    TextView answer;
    TextView totScore;
    TextView timer;
    TextView queTotal;
    ProgressBar timerProgress;
    /**
     * Raised by one for each correct tap only; a timeout or a question replayed with a stored
     * answer never adds to it. finishQuiz hands the final value to addscore.
     */
    private int score;
    /**
     * Counts the questions already shown. showNextQuestion raises it after filling the screen, so
     * while a question is visible it equals that question's 1-based position.
     */
    private int questioncount;
    private int Voicespeed;
    private int Voicepinch;
    private ImageView Queshare;
    private ImageView favid;
    private ImageView Quequery;
    private boolean answered;
    Button NextBtn;
    /**
     * Remaining milliseconds of the running countdown. It is reset to COUNTDOWN_MILLI for each
     * unanswered question and overwritten on every tick.
     */
    private long timeLeftMilli;
    /**
     * The timer's starting text colors, captured before any red is applied, so
     * updateCountDownTimer can restore them.
     */
    private ColorStateList textColorDefCd;
    CountDownTimer countDowntimer;
    /**
     * Size of questionList, fixed after loading; it is compared with questioncount to choose
     * between showing a row, labelling Next or Finish, and finishing.
     */
    private int questioncountTotal;
    String ReadTalk;
    Drawable truecheck, falsecheck;
    /**
     * Text of the option the user tapped, or the correct answer after a timeout; the Next handler
     * writes it with updateData when the row has no stored answer.
     */
    String getUserAnser;
    /**
     * Allows the favorite button one database write per question; the Next handler sets it back to
     * true. Later taps on the same question still change the tint.
     */
    Boolean checkfav = true;
    private ImageView Screenshot;
    private Bitmap bitmap;
    String quizpassdt;
    DatabaseAccess databaseAccess;
    QuizlistAccess quizlistAccess;
    QuizlistOpenHelper OpenHelper;
    SharedPref browserPref;
    SharedPref SpeedseekBar;
    SharedPref PinchseekBar;
    SharedPref Languagepref;
    SQLiteDatabase quizlistdatabase;
    /**
     * Created once in onCreate, replayed with start() and released in onDestroy.
     */
    MediaPlayer timerSound,timeralert,rightans,wrongans;
    Boolean soundIsActive = false;
    private ImageView mMuteSound;
    private ImageView mSound;
    private LinearLayout rootContent, quiztool;
    private ListView listView;
    private AdView adView;
    LinearLayout adContainer;
    private InterstitialAd interstitialAd;
    /**
     * Name of the category table that finishQuiz queries; it is read from the Intent only outside
     * "favorite" mode, and finishQuiz reads it only outside that mode too.
     */
    String Quizcat;
    String tableName;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showquiz);

         //APP DATABASE SET
        databaseAccess = DatabaseAccess.getInstance(this);
      // APP CATOGRY SET
        quizlistAccess = QuizlistAccess.getInstance(this);
        OpenHelper = new QuizlistOpenHelper(this);
        // This readable handle serves only the raw query in finishQuiz.
        quizlistdatabase = OpenHelper.getReadableDatabase();
        // The "GETTable" extra names the question table; the value "favorite" switches to bookmark
        // mode, where no category is read and finishQuiz returns to the menu instead of scoring.
        tableName = getIntent().getStringExtra("GETTable").toString();
        if(!tableName.equals("favorite")){
        Quizcat = getIntent().getStringExtra("Quizlist").toString();}

        browserPref = new SharedPref(this);
        // Speed and pitch settings are loaded once from shared preferences here.
        SpeedseekBar = new SharedPref(getApplicationContext());
        Voicespeed = SpeedseekBar.loadSpeedModeState();

        PinchseekBar = new SharedPref(getApplicationContext());
        Voicepinch = PinchseekBar.loadPinchModeState();

        //QUIZ SET SHARE AND ERROR REPOT RUN TIME
        this.Queshare = (ImageView) findViewById(R.id.Queshare);
        this.Quequery = (ImageView) findViewById(R.id.QueQuery);
        this.Screenshot = (ImageView) findViewById(R.id.snapshot);
        this.quiztool  = (LinearLayout) findViewById(R.id.Quiztool);

        question = (TextView)findViewById(R.id.quoteTxt);
        option1 = (TextView)findViewById(R.id.option1);
        option2 = (TextView)findViewById(R.id.option2);
        option3 = (TextView)findViewById(R.id.option3);
        option4 = (TextView)findViewById(R.id.option4);
        fav = (TextView)findViewById(R.id.favItem);
        answer = (TextView)findViewById(R.id.answer);
        totScore = (TextView)findViewById(R.id.mScore);
        timer = (TextView)findViewById(R.id.mtimer);
        queTotal = (TextView)findViewById(R.id.mqueTotal);
        NextBtn = (Button)findViewById(R.id.nextBtn);
        timerProgress = (ProgressBar) findViewById(R.id.progressBar);
        favid = (ImageView) findViewById(R.id.favID);

        //COLOR TINT SET
        textColorDefCd = timer.getTextColors();
        truecheck = getApplicationContext().getResources().getDrawable(R.drawable.ic_check_mark);
        falsecheck = getApplicationContext().getResources().getDrawable(R.drawable.ic_cancel_mark);

        //QUIZ SOUND ADD
        timerSound = MediaPlayer.create(this,R.raw.countdown);
        timeralert = MediaPlayer.create(this,R.raw.alerttime);
        rightans = MediaPlayer.create(this,R.raw.right);
        wrongans = MediaPlayer.create(this,R.raw.wrong);
        // ADS ADD
        //banner
        adView = new AdView(this, getResources().getString(R.string.showquizBanner), AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);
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

//INTER-STIL ADS
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the interstitial is the exit path when the ad was shown: the menu
                // opens with NEW_TASK and CLEAR_TOP and this activity finishes.
                Intent intent = new Intent(showquiz.this,DrawerMenu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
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

        // rootContent must be found before any screenshot, because takeScreenshot captures that
        // view.
        findViews();
        implementClickEvents();

        // APP DATABASE TABLE SET

        databaseAccess.open();
        questionList = databaseAccess.getQuotes(tableName);
        databaseAccess.close();

        // Taken before the shuffle, which reorders the list but keeps its size; each row still
        // carries its own ID, so saves and favorites hit the right row.
        questioncountTotal =questionList.size();
        Collections.shuffle(questionList);
        // A white starting tint; showNextQuestion replaces it at once according to the first row's
        // fav flag.
        DrawableCompat.setTint(favid.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
       // With questioncount at 0 this shows the first shuffled row. On an empty table, 0 < 0 fails
       // and the call goes straight to finishQuiz.
       showNextQuestion();

        // FAV ADD FROM SHOW QUIZ
        favid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local copy for the favorite row: the field keeps the option the user tapped,
                // which Next saves.
                String getUserAnser = currentquestion.getAnswer();
                if (getUserAnser != "")
                {
                    // A fav value of "0" means the row is not yet a favorite. The tap tints the
                    // icon accent, sets the flag to "1" in the source table and copies the
                    // question and chosen answer into the "favorite" table. Any other value takes
                    // the removal branch.
                    if(currentquestion.getFav().equals("0")){
                        DrawableCompat.setTint(favid.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                        if (checkfav)
                        {
                            databaseAccess.open();
                            databaseAccess.addFav(tableName,currentquestion.getID(),"1");
                            // The last argument is the key tableName plus ID, so table "quiz3"
                            // with ID "12" gives "quiz312"; deleteFav below removes by the same
                            // key.
                            databaseAccess.addfavorite("favorite",currentquestion.getQuoteList(),currentquestion.getOption1(),currentquestion.getOption2(),currentquestion.getOption3(),
                                    currentquestion.getOption4(),currentquestion.getAnswer(),getUserAnser,1,tableName+currentquestion.getID());
                            databaseAccess.close();
                            checkfav = false;
                        }

                    }else{
                        DrawableCompat.setTint(favid.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.optcolor));
                        if (checkfav)
                        {
                            databaseAccess.open();
                            // In bookmark mode the rows come from the favorite table itself, so a
                            // row is removed by its own ID; elsewhere it is removed by the
                            // combined table-and-ID key.
                            if(tableName.equals("favorite")){
                                databaseAccess.deleteFavorite(currentquestion.getID());
                            }else {
                                databaseAccess.deleteFav(tableName + currentquestion.getID());
                            }
                            // The flag goes back to "0" in whichever table the quiz is reading,
                            // the favorite table included in bookmark mode.
                            databaseAccess.addFav(tableName,currentquestion.getID(),"0");
                            databaseAccess.close();
                            checkfav = false;
                        }
                    }
                } else {
                    getUserAnser = currentquestion.getAnswer();
                }
            }
        });

        NextBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Re-arms the favorite button so the next question can write once.
                checkfav = true;
                // Only a row with no stored answer is updated. Next is hidden until a tap or a
                // timeout, and both set getUserAnser first: to the tapped text, or to the correct
                // answer.
                if (currentquestion.getUserans()==null) {
// answer data insert all outher qes
                    databaseAccess.open();
                    databaseAccess.updateData(tableName,currentquestion.getID(), getUserAnser);
                    databaseAccess.close();
                }
        // Advances to the next row; after the last one this call ends in finishQuiz.
        showNextQuestion();
            }
        });

// OPTION1
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before grading so Next can store it. Grading compares the shown text with
                // getAnswer, so an answer counts only on an exact string match.
                getUserAnser = currentquestion.option1;
                // Stops the countdown so its onFinish cannot run checkAnswer on a question that is
                // already answered.
                if (countDowntimer != null) {
                    countDowntimer.cancel();
                }

                if(option1.getText().equals(currentquestion.getAnswer()))
                {
                    score++;
                    totScore.setText("Score: "+score);
                    setLableBtn();
                    // For a correct tap btnColor greens the tapped option; in the wrong branch
                    // below the tapped option turns red and btnColor greens the correct one.
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {rightans.start();}

                }
                else {

                    // A 700 ms shake on the wrongly tapped option, played once.
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(0)
                            .playOn(option1);
                    option1.setTextColor(Color.parseColor("#FFFFFF"));
                    option1.setBackgroundResource(R.drawable.redcircle);
                    option1.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {wrongans.start();}

                }
            }
        });
        // OPTION2
        option2.setOnClickListener(new View.OnClickListener() {
            // Same grading flow as option1, applied to the second option.
            @Override
            public void onClick(View v) {
                getUserAnser = currentquestion.option2;

                if (countDowntimer != null) {
                    countDowntimer.cancel();
                }
                if(option2.getText().equals(currentquestion.getAnswer()))
                {
                    score++;
                    totScore.setText("Score: "+score);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {rightans.start();}

                }
                else{
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(0)
                            .playOn(option2);
                    option2.setTextColor(Color.parseColor("#FFFFFF"));
                    option2.setBackgroundResource(R.drawable.redcircle);
                    option2.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {wrongans.start();}

                }
            }
        });
        // OPTION3
        option3.setOnClickListener(new View.OnClickListener() {
            // Same grading flow as option1, applied to the third option.
            @Override
            public void onClick(View v) {
                getUserAnser = currentquestion.option3;
                if (countDowntimer != null) {
                    countDowntimer.cancel();
                }
                if(option3.getText().equals(currentquestion.getAnswer()))
                {
                    score++;
                    totScore.setText("Score: "+score);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {rightans.start();}

                }
                else{
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(0)
                            .playOn(option3);
                    option3.setTextColor(Color.parseColor("#FFFFFF"));
                    option3.setBackgroundResource(R.drawable.redcircle);
                    option3.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {wrongans.start();}

                }
            }
        });

        // OPTION4
        option4.setOnClickListener(new View.OnClickListener() {
            // Same grading flow as option1, applied to the fourth option.
            @Override
            public void onClick(View v) {
                getUserAnser = currentquestion.option4;
                if (countDowntimer != null) {
                    countDowntimer.cancel();
                }
                if(option4.getText().equals(currentquestion.getAnswer()))
                {
                    score++;
                    totScore.setText("Score: "+score);;
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {rightans.start();}

                }
                else{
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(0)
                            .playOn(option4);
                    option4.setTextColor(Color.parseColor("#FFFFFF"));
                    option4.setBackgroundResource(R.drawable.redcircle);
                    option4.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    setLableBtn();
                    btnColor();
                    lockoption();
                    if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                    {wrongans.start();}

                }
            }
        });

        // APP SHARE IMPLMENTED
        Queshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the share text from the row ID, the question and options A to D, followed
                // by a fixed trailer; the subject carries the question alone.
                String shareQuestion = currentquestion.getID().toString()+") "+currentquestion.getQuoteList().toString()
                        +"\nA."+currentquestion.getOption1().toString()+"\n B."+currentquestion.getOption2().toString()+
                        "\n C."+currentquestion.getOption3().toString()+ "\n D."+currentquestion.getOption4().toString()+"\n\n"+"https://app.example/quiz" ;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, currentquestion.getQuoteList().toString());
                sharingIntent.putExtra(Intent.EXTRA_TEXT,shareQuestion);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        //APP ERROR REPORT IMPLEMENTED

        Quequery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The report body names the quiz table, repeats the question and its options, then
                // appends a string resource before handing it to composeEmail.
                String QuestionError = "Quiz Name: " +tableName+"\n" +currentquestion.getID().toString()+")"+currentquestion.getQuoteList().toString()+"\nA."
                        +currentquestion.getOption1().toString()+"\nB."+currentquestion.getOption2().toString()+
                        "\nC."+currentquestion.getOption3().toString()+ "\nD."+currentquestion.getOption4().toString()+"\n\n"+getResources().getString(R.string.errorAns) ;

                  composeEmail("support@quizapp.example",
                          getResources().getString(R.string.bugreport), QuestionError);
            }
        });
    }
    /**
     * rootContent is the layout root that takeScreenshot captures.
     */
    private void findViews() {
        rootContent = (LinearLayout) findViewById(R.id.root_content);
    }
    private void implementClickEvents() {
        Screenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeScreenshot(ScreenshotType.CUSTOM);
            }
        });
    }

    /**
     * Captures rootContent with ScreenshotUtils, saves it as "screenshot" plus the enum name plus
     * ".jpg" (for CUSTOM, "screenshotCUSTOM.jpg") and opens a share chooser. Exceptions during
     * capture or saving are swallowed; when no bitmap results, nothing is saved or shared. Each
     * capture of the same type passes the same file name.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        try {
            // Cleared first, so a capture that throws leaves null and the save-and-share step is
            // skipped.
            bitmap = null;
            switch (screenshotType) {
                case CUSTOM: {
                    // Hides the toolbar, score, counter, Next and ad so the capture shows the
                    // question area. All but the fav label, which the layout keeps hidden, come back
                    // right after the capture; Next only if it was shown.
                    int nextVisibility = NextBtn.getVisibility();
                    quiztool.setVisibility(View.GONE);
                    fav.setVisibility(View.GONE);
                    totScore.setVisibility(View.GONE);
                    queTotal.setVisibility(View.GONE);
                    NextBtn.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);

                    bitmap = ScreenshotUtils.getScreenShot(rootContent);

                    adContainer.setVisibility(View.VISIBLE);
                    // Next gets back the visibility saved before the capture, because it stays
                    // hidden until an option is locked.
                    NextBtn.setVisibility(nextVisibility);
                    quiztool.setVisibility(View.VISIBLE);
                    totScore.setVisibility(View.VISIBLE);
                    queTotal.setVisibility(View.VISIBLE);

                    break;
                }
            }
        }catch (Exception e ){}
        // The bitmap is saved into the directory that ScreenshotUtils returns, then shared from
        // that file.
        if (bitmap != null) {
            try {
                showScreenShotImage(bitmap);
                File saveFile =  ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
                File file = ScreenshotUtils.store(bitmap, "screenshot" +  screenshotType + ".jpg", saveFile);//save the screenshot to selected path
                shareScreenshot(file);//finally share screenshot
            }catch (Exception e ){}
        }
    }

    private void showScreenShotImage(Bitmap bitmap) {
    }

    //share screenshot
    private void shareScreenshot(File file) {
        // The share Intent points at the saved file through a file Uri, with the question text as
        // the message.
        Uri uri = Uri.fromFile(file);//Convert file path into Uri for sharing
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_SUBJECT, "Quiz Screenshot");
        intent.putExtra(Intent.EXTRA_TEXT, currentquestion.getQuoteList().toString()+"\n"+"https://app.example/quiz" );
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Quiz Screenshot"));
    }


    /**
     * questioncount has already moved past the shown question, so with 10 questions the tenth
     * shows questioncount 10; 10 < 10 fails and the button reads "Finish".
     */
    private void setLableBtn() {
        if (questioncount < questioncountTotal)
        {NextBtn.setText("Next");}
        else NextBtn.setText("Finish");

    }

    /**
     * Loads row questioncount into currentquestion, resets the four options and fills them. A row
     * with a stored answer is shown already marked and locked. A row with none starts the
     * countdown. Once the list is used up it calls finishQuiz.
     */
    private void showNextQuestion() {
        if (questioncount < questioncountTotal) {
            currentquestion =  questionList.get(questioncount);
            // The favorite icon reflects the stored flag: "0" gives the optcolor tint, anything
            // else the accent tint.
            if(currentquestion.getFav().equals("0")){
                DrawableCompat.setTint(favid.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.optcolor));
            }else{
                DrawableCompat.setTint(favid.getDrawable(), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            }
        }

        // This clears the check and cross icons, re-enables the options and hides Next before the
        // new content appears.
        unlockoption();
        unlockoption();
        // The options slide in from alternating sides over 700 ms.
        YoYo.with(Techniques.SlideInLeft)
                .duration(700)
                .repeat(0)
                .playOn(option1);
        YoYo.with(Techniques.SlideInRight)
                .duration(700)
                .repeat(0)
                .playOn(option2);
        YoYo.with(Techniques.SlideInLeft)
                .duration(700)
                .repeat(0)
                .playOn(option3);
        YoYo.with(Techniques.SlideInRight)
                .duration(700)
                .repeat(0)
                .playOn(option4);
        // Clears the red or green backgrounds and white text left by the previous question.
        option1.setBackgroundResource(R.drawable.newcircle);
        option2.setBackgroundResource(R.drawable.newcircle);
        option3.setBackgroundResource(R.drawable.newcircle);
        option4.setBackgroundResource(R.drawable.newcircle);
        option1.setTextColor(Color.parseColor("#000000"));
        option2.setTextColor(Color.parseColor("#000000"));
        option3.setTextColor(Color.parseColor("#000000"));
        option4.setTextColor(Color.parseColor("#000000"));

       // The same bound as above. When it fails, the reset and animations above have still run
       // before finishQuiz.
       if (questioncount < questioncountTotal) {


            question.setText(currentquestion.getQuoteList());
            option1.setText(currentquestion.getOption1());
            option2.setText(currentquestion.getOption2());
            option3.setText(currentquestion.getOption3());
            option4.setText(currentquestion.getOption4());
            // The raw fav flag and stored answer are copied into their text views.
            fav.setText(currentquestion.getFav());
            answer.setText(currentquestion.getUserans());
            // Raised after the row is read, so the third of 20 questions shows "Question: 3/20".
            questioncount++;
            queTotal.setText("Question: "+questioncount+"/"+questioncountTotal);
            answered = false;


            // A stored user answer means the row was answered before. It is shown locked with no
            // timer, and the score is not changed. If the stored answer is correct, that option
            // gets a check; otherwise the stored option gets a cross, while btnColor greens the
            // correct one.
            if (currentquestion.getUserans() !=null)
            {
                if( currentquestion.getAnswer().equals(currentquestion.getUserans()))
                {
                    if(option1.getText().equals(currentquestion.getAnswer()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option1.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
                    }
                    if(option2.getText().equals(currentquestion.getAnswer()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option2.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
                    }
                    if(option3.getText().equals(currentquestion.getAnswer()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option3.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
                    }
                    if(option4.getText().equals(currentquestion.getAnswer()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option4.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
                    }
                }
                else {

                    // A wrong stored answer gets only the cross icon on its option; btnColor
                    // supplies the green on the correct one.
                    if(option1.getText().equals(currentquestion.getUserans()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option1.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    }
                    if(option2.getText().equals(currentquestion.getUserans()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option2.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    }
                    if(option3.getText().equals(currentquestion.getUserans()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option3.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    }
                    if(option4.getText().equals(currentquestion.getUserans()))
                    {
                        setLableBtn();
                        btnColor();
                        lockoption();
                        option4.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                    }
                }



            } else
            {
                // An unanswered row sets the label, which stays hidden until an option is locked,
                // and starts a full 30 seconds.
                NextBtn.setText("Conform");
                timeLeftMilli = COUNTDOWN_MILLI;
                startCountDown();
            }


        } else {
            finishQuiz();
        }
    }



    /**
     * Starts a timer from timeLeftMilli with a 1-second interval. Each tick stores the remaining
     * time and redraws the display. On finish the time is zeroed, checkAnswer reveals the answer
     * and the alert plays if sounds are on. The handle is kept in countDowntimer so taps,
     * checkAnswer and onDestroy can cancel it.
     */
    private void startCountDown() {
        countDowntimer = new CountDownTimer(timeLeftMilli, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftMilli = millisUntilFinished;
                updateCountDownTimer();
            }
            @Override
            public void onFinish() {
                timeLeftMilli = 0;
                updateCountDownTimer();
                checkAnswer();
                if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
                {timeralert.start();}
            }
        }.start();
    }

    /**
     * Runs on timeout. getUserAnser becomes the correct answer, so Next saves that for the row,
     * yet the score is not raised. Every option whose text differs from the answer turns red with
     * a cross; the matching one is locked and turned green through btnColor.
     */
    private void checkAnswer() {

        if (countDowntimer != null) {
            countDowntimer.cancel();
        }
        getUserAnser = currentquestion.getAnswer();

        // Each of the four options is tested separately, so all the wrong ones get marked, not
        // just the first.
        if(option1.getText().equals(currentquestion.getAnswer()))
        {
            setLableBtn();
            btnColor();
            lockoption();

        }
        else {
            option1.setTextColor(Color.parseColor("#FFFFFF"));
            option1.setBackgroundResource(R.drawable.redcircle);
            option1.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
          }

        if(option2.getText().equals(currentquestion.getAnswer()))
        {
            setLableBtn();
            btnColor();
            lockoption();
        }
        else  {
            option2.setTextColor(Color.parseColor("#FFFFFF"));
            option2.setBackgroundResource(R.drawable.redcircle);
            option2.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                }

        if(option3.getText().equals(currentquestion.getAnswer()))
        {
            setLableBtn();
            btnColor();
            lockoption();

        }
        else {

            option3.setTextColor(Color.parseColor("#FFFFFF"));
            option3.setBackgroundResource(R.drawable.redcircle);
            option3.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                }

        if(option4.getText().equals(currentquestion.getAnswer()))
        {
           setLableBtn();
            btnColor();
            lockoption();
        }
        else {
            option4.setTextColor(Color.parseColor("#FFFFFF"));
            option4.setBackgroundResource(R.drawable.redcircle);
            option4.setCompoundDrawablesWithIntrinsicBounds(falsecheck, null, null, null);
                }
    }

    /**
     * Splits the remaining time into minutes and seconds and shows them as "mm:ss". The progress
     * bar receives only the seconds.
     */
    private void updateCountDownTimer() {
        // Integer division truncates: 25400 ms gives 25 whole seconds, so minute is 0, second is
        // 25, and the text reads "00:25". With at most 30 seconds, minute stays 0.
        int minute = (int) (timeLeftMilli / 1000) / 60;
        int second = (int)(timeLeftMilli / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        timer.setText(timeFormatted);
        timerProgress.setProgress(second);
        // Under 10 seconds the time turns red and the countdown sound, where sounds are on, is
        // started on every tick. At 10 seconds or more the original color read in onCreate is
        // restored.
        if (timeLeftMilli < 10000) {
            timer.setTextColor(Color.RED);
            if(!browserPref.loadBrowserModeState())  //  OPEN THE SOUND CONDITION
            {timerSound.start();}
        } else {
            timer.setTextColor(textColorDefCd);
        }
    }

    /**
     * Outside bookmark mode this looks up the category row for this table and reads its fourth
     * column into quizpassdt. Unless that holds "1", it calls addscore with the score and "1". It
     * then opens quizresult with the same two extras. In bookmark mode it shows a toast and
     * returns to the menu.
     */
    private void finishQuiz() {

         if(!tableName.equals("favorite"))
         {
             // The category name is joined into the SQL because a bound argument cannot name a
             // table; the table name is bound as a parameter.
             String query = "SELECT * FROM " + Quizcat+ " WHERE tablename=?" ;
             Cursor cursor = quizlistdatabase.rawQuery(query, new String[]{tableName});
             if(cursor!=null)
             {
                 cursor.moveToNext();
             }
             // Reads column 3 of each matching row in turn, so the value from the last row is
             // kept.
             do {
                 quizpassdt = cursor.getString(3);
             }
             while (cursor.moveToNext());
             cursor.close();
             // When the stored value is already "1", addscore is skipped and the earlier score
             // stays.
             if (!quizpassdt.equals("1")) {
                 quizlistAccess.open();
                 quizlistAccess.addscore(Quizcat, tableName, Integer.toString(score), "1");
                 quizlistAccess.close();
             }
             Intent intent = new Intent(this, quizresult.class);
             intent.putExtra("Quizlist",Quizcat);
             intent.putExtra("GETTable",tableName);
             // CLEAR_TOP brings back an existing result screen in this task instead of stacking
             // another.
             intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             startActivity(intent);
         }
        else {
             Toast.makeText(this, "No Any Bookmark Found..", Toast.LENGTH_LONG).show();
             Intent intent = new Intent(this, DrawerMenu.class);
             intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             startActivity(intent);
         }
    }


    /**
     * Finds the first option whose text equals the answer and shows it green with a check. The
     * else-if chain marks one option at most, even when two texts match; when none match, nothing
     * changes.
     */
    public void btnColor()
    {
        if(option1.getText().equals(currentquestion.getAnswer()))
        {
            option1.setTextColor(Color.parseColor("#FFFFFF"));
            option1.setBackgroundResource(R.drawable.circlegreen);
            option1.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
        }
         else if (option2.getText().equals(currentquestion.getAnswer())) {
            option2.setTextColor(Color.parseColor("#FFFFFF"));
            option2.setBackgroundResource(R.drawable.circlegreen);
            option2.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
        }

        else if(option3.getText().equals(currentquestion.getAnswer())) {
            option3.setTextColor(Color.parseColor("#FFFFFF"));
            option3.setBackgroundResource(R.drawable.circlegreen);
            option3.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
        }

        else if (option4.getText().equals(currentquestion.getAnswer())) {
            option4.setTextColor(Color.parseColor("#FFFFFF"));
            option4.setBackgroundResource(R.drawable.circlegreen);
            option4.setCompoundDrawablesWithIntrinsicBounds(truecheck, null, null, null);
        }
    }

    //EMAL INTENT

    public void composeEmail(String addresses, String subject,String bodytext) {
        // A mailto data Uri with ACTION_SENDTO limits the chooser to email apps; the addresses
        // argument goes into EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:support@quizapp.example"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {addresses});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, bodytext);
        // Without an app that handles mailto the call does nothing, rather than throwing
        // ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }

    }

    // LOCK OPTION

    public void lockoption()
    {
        // Disabling all four options stops a second answer from changing the score. Revealing Next
        // is the only way past a question.
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
        NextBtn.setVisibility(View.VISIBLE);

    }

    //UNLOCK OPTION METHOD

    public void unlockoption(){
        // Removes the check and cross icons and re-enables the options; the backgrounds are reset
        // separately in showNextQuestion.
        option1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        option2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        option3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        option4.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
        NextBtn.setVisibility(View.GONE);

    }

    //APP CLOSE METHOD

    @Override
    protected void onDestroy() {
        // The ads are destroyed and the countdown cancelled so no tick or onFinish touches the
        // views after destruction. All four players are released.
        if (adView != null) {
            adView.destroy();
            interstitialAd.destroy();
        }
        if(countDowntimer!=null){
            countDowntimer.cancel();
        }
        timerSound.release();
        timeralert.release();
        rightans.release();
        wrongans.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog, and the key event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
         ExitDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "Yes" shows the interstitial if it has loaded, and its dismissal listener then opens the
     * menu and finishes this activity. Otherwise "Yes" opens the menu directly with CLEAR_TOP.
     * "No" just closes the dialog. The dialog is not shown while the activity is finishing.
     */
    private void ExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Exit From Quiz");
        alertDialog.setMessage("Are you sure Do you want EXIT from Quiz ?");
        alertDialog.setIcon(R.drawable.menu_exit);

        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                }else{
                    Intent MenuIntent = new Intent(showquiz.this,DrawerMenu.class);
                    MenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(MenuIntent);
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });

        if(!isFinishing()){
            alertDialog.show();
        }
    }
    @Override
    public void onBackPressed()
    {
        ExitDialog();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
