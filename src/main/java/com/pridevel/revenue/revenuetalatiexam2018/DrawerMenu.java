/*
 * Acts as the app's home screen: a navigation drawer, a grid of subject cards, a share action in
 * the toolbar and two ad slots from the Facebook ads library. Tapping a subject card stores a
 * numeric code in isView. If the interstitial ad has loaded, the tap shows the ad, and
 * onInterstitialDismissed later reads that code to open the matching screen; otherwise the tap
 * opens the screen at once. Back presses go through a two-second double-press window and a
 * one-time rating prompt, whose answer is kept in the saveRate preferences. On creation the screen
 * also checks connectivity and shows a warning dialog when no network is up.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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

public class DrawerMenu extends AppCompatActivity {
    /**
     * True only during the two seconds after a first back press; onBackPressed sets it and a
     * delayed Handler task clears it.
     */
    boolean doubleBackToExitPressed = false;
    /**
     * Code of the last tapped subject card, 1 to 11. It is set before the interstitial is shown so
     * onInterstitialDismissed can open the matching screen. It stays 0 until a card is tapped, and
     * a dismissal while it is 0 opens nothing.
     */
    int isView = 0;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mToggle;
    private NavigationView navMenuView;
    /**
     * Cards bound by id in onCreate: eleven of them route through the interstitial gate to a quiz
     * or current-affairs screen, and talatipaper opens MoreApps directly.
     */
    CardView gktest, computertest, psychologytest, historytest, bhugoltest, sahityatest, pinalcodetest, constitutiontest, sciencetest, gujgrammertest, talatipaper, currentAffair, currentafftest, askMe;

    /**
     * Banner shown in banner_container; onDestroy releases it together with the interstitial.
     */
    private AdView adView;
    /**
     * Full-screen ad loaded once in onCreate and shown on card taps while isAdLoaded() is true.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_menu);
        // Runs before the drawer and ads are set up and may show the no-internet dialog; onCreate
        // carries on whatever the check returns.
        checkInternetConenction();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawermenu);
        // The two string resources are the accessibility descriptions for opening and closing the
        // drawer.
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(mToggle);
        navMenuView = (NavigationView) findViewById(R.id.navigationMenuView);
        // Makes the toolbar indicator match whether the drawer is currently open or closed.
        mToggle.syncState();
        // Shows the home button; its taps reach mToggle through onOptionsItemSelected, which opens
        // or closes the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Facebook interstitial ad
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // A navigation step deferred by a card tap runs here, after the user closes the ad.
            // Each isView branch must build the same intent as the direct branch of its card
            // listener. For example, tapping computertest sets isView to 2, the ad shows, and
            // closing it opens Quizmenu with comquizlist and comdata.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Once the ad is closed, open the screen that was tapped
                if (isView == 1) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    // Subjects differ only in this pair of string extras; the other Quizmenu
                    // branches change nothing but the two values.
                    i.putExtra("Quizlist", "myquizlist");
                    i.putExtra("OnelineList", "gkdata");
                    // With CLEAR_TOP, if a Quizmenu is already in the back stack, the activities
                    // above it are closed instead of piling new screens on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 2) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "comquizlist");
                    i.putExtra("OnelineList", "comdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 3) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "psyquizlist");
                    i.putExtra("OnelineList", "psydata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 4) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "hisquizlist");
                    i.putExtra("OnelineList", "hisdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 5) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "bhuquizlist");
                    i.putExtra("OnelineList", "bhudata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 6) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "gujquizlist");
                    i.putExtra("OnelineList", "gujdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 7) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "ipcquizlist");
                    i.putExtra("OnelineList", "ipcdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 8) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "banquizlist");
                    i.putExtra("OnelineList", "condata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 9) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "sciquizlist");
                    i.putExtra("OnelineList", "scidata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 10) {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "ggraquizlist");
                    i.putExtra("OnelineList", "ggramdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                if (isView == 11) {
                    // Code 11 goes to CurrentAffairList, which is started without extras.
                    Intent i = new Intent(DrawerMenu.this, CurrentAffairList.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }

            // Load errors are ignored; a card tap then takes the direct branch whenever
            // isAdLoaded() returns false.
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
        // This is the only load request for the interstitial in this activity. Because each
        // listener checks isAdLoaded() at tap time, taps made before loading finishes skip the ad.
        interstitialAd.loadAd();
        // The banner unit id comes from the Bannerid string resource; the view is 50 dp tall and
        // is added to banner_container before it loads.
        adView = new AdView(this, getResources().getString(R.string.Bannerid), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // All banner callbacks are empty, so banner errors and clicks have no effect on this
        // screen.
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
        // Requests the banner once it is attached to the layout.
        adView.loadAd();

        // These ids must exist in activity_drawer_menu; a missing one leaves its field null, and
        // the setOnClickListener call below would then throw a NullPointerException.
        gktest = (CardView) findViewById(R.id.gktest);
        computertest = (CardView) findViewById(R.id.computertest);
        psychologytest = (CardView) findViewById(R.id.psychologytest);
        historytest = (CardView) findViewById(R.id.historytest);
        bhugoltest = (CardView) findViewById(R.id.bhugoltest);
        sahityatest = (CardView) findViewById(R.id.sahitytest);
        pinalcodetest = (CardView) findViewById(R.id.pinaltest);
        currentafftest = (CardView) findViewById(R.id.currentaffirtest);
        constitutiontest = (CardView) findViewById(R.id.constitutiontest);
        sciencetest = (CardView) findViewById(R.id.sciencetest);
        gujgrammertest = (CardView) findViewById(R.id.gujgrammertest);
        talatipaper = (CardView) findViewById(R.id.testpaper);

        //for Animation
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(gktest);
        // Every card gets the same one-shot RollIn: 800 ms, with repeat 0 so it plays once. All
        // twelve are started one after another while onCreate runs.
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(computertest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(psychologytest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(historytest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(bhugoltest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(sahityatest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(pinalcodetest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(constitutiontest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(currentafftest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(sciencetest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(gujgrammertest);
        YoYo.with(Techniques.RollIn)
                .duration(800)
                .repeat(0)
                .playOn(talatipaper);

        // Handles taps on drawer menu items by item id; ids not listed fall to default and do
        // nothing.
        navMenuView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.setting:
                        // Settings, About and Feedback open their screens with CLEAR_TOP and no
                        // extras.
                        Intent settingIntent = new Intent(DrawerMenu.this, Setting.class);
                        settingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(settingIntent);
                        break;
                    case R.id.aboutus:
                        Intent MenuIntent = new Intent(DrawerMenu.this, Aboutus.class);
                        MenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(MenuIntent);
                        break;
                    case R.id.bookmark:
                        // Bookmarks reuse the showquiz screen, with the GETTable extra set to
                        // favorite.
                        Intent bookmarkIntent = new Intent(DrawerMenu.this, showquiz.class);
                        bookmarkIntent.putExtra("GETTable", "favorite");
                        bookmarkIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(bookmarkIntent);
                        break;
                    case R.id.feedback:
                        Intent feeedbackIntent = new Intent(DrawerMenu.this, Feedback.class);
                        feeedbackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(feeedbackIntent);
                        break;
                    case R.id.exit:
                        // finish() closes this screen, then System.exit(0) ends the whole process,
                        // so the break after it is never reached.
                        finish();
                        System.exit(0);
                        break;
                    case R.id.moreapp:
                        // Opens the link in whatever app handles ACTION_VIEW for it; no CLEAR_TOP
                        // flag is set because the target is outside this app.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/apps"));
                        startActivity(browserIntent);
                        break;
                    default:
                        break;
                }

                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false;
            }
        });
        // Card listeners share one pattern. Each first stores the card's code in isView, because
        // onInterstitialDismissed reads it after show(), then either shows the ad or opens the
        // screen now.
        gktest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isView = 1;
                // When the ad is loaded, navigation is deferred to onInterstitialDismissed; when
                // it is not, the else branch opens the same screen immediately.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "myquizlist");
                    i.putExtra("OnelineList", "gkdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        computertest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 must match the comquizlist branch in onInterstitialDismissed.
                isView = 2;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "comquizlist");
                    i.putExtra("OnelineList", "comdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        psychologytest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 must match the psyquizlist branch in onInterstitialDismissed.
                isView = 3;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "psyquizlist");
                    i.putExtra("OnelineList", "psydata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        historytest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 must match the hisquizlist branch in onInterstitialDismissed.
                isView = 4;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "hisquizlist");
                    i.putExtra("OnelineList", "hisdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        bhugoltest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 must match the bhuquizlist branch in onInterstitialDismissed.
                isView = 5;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "bhuquizlist");
                    i.putExtra("OnelineList", "bhudata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        sahityatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 6 must match the gujquizlist branch in onInterstitialDismissed.
                isView = 6;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "gujquizlist");
                    i.putExtra("OnelineList", "gujdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        pinalcodetest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 7 must match the ipcquizlist branch in onInterstitialDismissed.
                isView = 7;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "ipcquizlist");
                    i.putExtra("OnelineList", "ipcdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        constitutiontest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 8 sends banquizlist with condata, the same pair that branch 8 of
                // onInterstitialDismissed sends.
                isView = 8;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "banquizlist");
                    i.putExtra("OnelineList", "condata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        sciencetest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 9 must match the sciquizlist branch in onInterstitialDismissed.
                isView = 9;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "sciquizlist");
                    i.putExtra("OnelineList", "scidata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        gujgrammertest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 10 must match the ggraquizlist branch in onInterstitialDismissed.
                isView = 10;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, Quizmenu.class);
                    i.putExtra("Quizlist", "ggraquizlist");
                    i.putExtra("OnelineList", "ggramdata");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        currentafftest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 11 opens CurrentAffairList whether or not the ad is shown first.
                isView = 11;
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent i = new Intent(DrawerMenu.this, CurrentAffairList.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });
        // The test-paper card skips the ad and leaves isView unchanged, opening MoreApps at once.
        talatipaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(DrawerMenu.this, MoreApps.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // setShareIntent below needs the sharMenu item in memu_items to declare a
        // ShareActionProvider.
        getMenuInflater().inflate(R.menu.memu_items, menu);
        // Locate MenuItem with ShareActionProvider
        MenuItem menushare = menu.findItem(R.id.sharMenu);
        // Fetch and store ShareActionProvider
        ShareActionProvider mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(menushare);
        // Plain-text send intent: the subject is a fixed string, and the body is the shareMSG
        // resource, a newline, then the applink resource.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Talati Exam 2020");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.shareMSG) + "\n" + getResources().getString(R.string.applink));
        // The provider hands this intent to the sharing app the user picks from the share item.
        mShareActionProvider.setShareIntent(sharingIntent);
        // Return true to display menu
        return true;
    }

    @Override
    public void onBackPressed() {
        // RatingMsg in the saveRate preferences stays 0 until the user taps Rate now, which stores
        // 1.
        SharedPreferences pref = getSharedPreferences("saveRate", MODE_PRIVATE);
        int RatingMsg = pref.getInt("RatingMsg", 0);
        // Press back twice within two seconds to exit
        if (doubleBackToExitPressed) {
            // A user who has not rated yet gets the rating prompt instead of leaving.
            if (RatingMsg == 0) {
                RatingDialog();
            } else {
                // Already rated: the second press acts as a normal back press and leaves the
                // screen.
                super.onBackPressed();
            }
        } else {
            // First press: set the flag, show the exitBtn toast, and clear the flag after 2000 ms.
            // For example, presses at 0 s and 1.5 s exit or prompt, while presses at 0 s and 2.5 s
            // each count as a first press.
            this.doubleBackToExitPressed = true;
            Toast.makeText(this, R.string.exitBtn, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressed = false;
                }
            }, 2000);
        }
    }

    /**
     * Builds the rating prompt; onBackPressed calls it only while RatingMsg is 0.
     */
    private void RatingDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.rateMsg).toString();
        alertDialog.setMessage(R.string.rateUs).toString();
        alertDialog.setIcon(R.drawable.ic_star);
        alertDialog.setPositiveButton(R.string.ratenow, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Opens the rating link, stores RatingMsg = 1 so later exits skip the prompt, and
                // finishes this activity.
                String Applink = "https://links.example/rate";
                if (!String.valueOf(Applink).isEmpty()) {
                    Uri uri = Uri.parse(String.valueOf(Applink));
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                    SharedPreferences.Editor editor = getSharedPreferences("saveRate", MODE_PRIVATE).edit();
                    editor.putInt("RatingMsg", 1);
                    // commit() writes synchronously, so the value is saved before finish() runs.
                    editor.commit();
                    finish();
                }
            }
        });

        // Remind later only closes the dialog; RatingMsg stays 0, so the next double press shows
        // the prompt again.
        alertDialog.setNegativeButton(R.string.RemindLater, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // No dialog is shown while the activity is finishing, since it then has no usable window
        // to attach to.
        if (!isFinishing()) {
            alertDialog.show();

        }
    }

    /**
     * Checks the mobile and Wi-Fi networks. Returns true if either is connected or
     * connecting. The dialog appears only when neither is up and at least one reports
     * DISCONNECTED. Any other state returns false without a dialog.
     */
    private boolean checkInternetConenction() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no mobile radio, such as a Wi-Fi-only tablet, has no mobile network.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State mobileState = mobile == null ? NetworkInfo.State.UNKNOWN : mobile.getState();
        // Check for network connections
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {

            // Example: mobile DISCONNECTED and Wi-Fi CONNECTED returns true here, because either
            // network being up is enough.
            return true;
        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED) {

            // Example: no mobile network (mapped to UNKNOWN) and Wi-Fi DISCONNECTED land here, so
            // the warning shows.
            onCreateDialog();
            return false;
        }
        // Reached when neither network is up and neither reports DISCONNECTED, for instance when
        // both states are UNKNOWN.
        return false;
    }

    /**
     * Shows the no-internet warning with a single OK button that only dismisses it.
     */
    private void onCreateDialog() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.internet).toString();
            alertDialog.setMessage(R.string.internetDialog).toString();
            alertDialog.setIcon(R.drawable.ic_internet);
            alertDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Same finishing guard as in RatingDialog.
            if (!isFinishing()) {
                alertDialog.show();

            }
        } catch (Exception e) {
            // If building or showing the dialog throws, a long toast gives the warning instead.
            Toast.makeText(this, "Internet Not Connect", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the drawer toggle consume the home-button tap; other items fall through to the
        // default handling.
        if (mToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // onCreate creates interstitialAd before adView, so a non-null adView means both ads exist
        // and can be destroyed.
        if (adView != null) {
            adView.destroy();
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
