/*
 * Robolectric tests for the main screen and the screens it opens. They check launcher resolution
 * and the shown topic cards, and the no-network dialog on DrawerMenu and Quizmenu. They also check
 * the back-press rating and exit flow, each drawer item's target, the share submenu, and the About
 * us and emailed feedback screens. Each test launches screens through QuizAppTestBase and checks
 * started intents, dialogs, toasts and preferences.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends QuizAppTestBase {

    @Test
    public void launcherOpensTheMainScreenWithTwelveTopicCards() {
        // The manifest's launcher intent must resolve to DrawerMenu.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DrawerMenu.class.getName(), launch.getComponent().getClassName());
        DrawerMenu menu = launch(DrawerMenu.class, launch);
        // Counts shown CardViews anywhere under the drawer layout; the gktest card's first child
        // holds its title.
        assertEquals(12, countShownCards(menu.findViewById(R.id.drawermenu)));
        assertEquals("General Knowledge", ((TextView) ((CardView) menu.findViewById(R.id.gktest)).getChildAt(0)).getText());
    }

    @Test
    public void withoutNetworkTheMainScreenAndQuizMenuSaySoAlsoWithoutAMobileRadio() {
        // Marks both mobile and Wi-Fi as disconnected, so the main screen must show the connection
        // dialog.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        launch(DrawerMenu.class, null);
        assertTrue(latestDialog().isShowing());
        assertEquals("Please check your internet connection.", text(latestDialog().getWindow().getDecorView(), android.R.id.message));

        // A Wi-Fi-only tablet has no mobile network at all.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // With the mobile entry removed, both screens must still show the dialog, so their check
        // must cope with no mobile network info at all.
        for (Class<? extends Activity> screen : Arrays.asList(DrawerMenu.class, Quizmenu.class)) {
            latestDialog().dismiss();
            // Quizmenu gets both table extras because its Quiz and One Liner tabs read them from
            // the activity's intent.
            launch(screen, new Intent().putExtra("Quizlist", "comquizlist").putExtra("OnelineList", "comdata"));
            assertTrue(screen.getSimpleName(), latestDialog().isShowing());
        }
    }

    /**
     * Depth-first count in which isShown drops cards hidden directly or by an ancestor.
     */
    private static int countShownCards(View view) {
        int cards = view instanceof CardView && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards += countShownCards(((ViewGroup) view).getChildAt(i));
            }
        }
        return cards;
    }

    @Test
    public void backAsksForARatingUntilRatedThenExitsOnTheSecondPress() {
        DrawerMenu menu = launch(DrawerMenu.class, null);
        // The first back press only shows a toast; a second press while the app is unrated opens
        // the rating prompt instead of exiting.
        menu.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        menu.onBackPressed();
        AlertDialog prompt = (AlertDialog) latestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(menu.isFinishing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://links.example/rate", nextStarted().getDataString());
        // Accepting the prompt opens the rating link, saves RatingMsg as 1 and finishes the
        // screen.
        assertEquals(1, app.getSharedPreferences("saveRate", 0).getInt("RatingMsg", 0));
        assertTrue(menu.isFinishing());

        DrawerMenu rated = launch(DrawerMenu.class, null);
        rated.onBackPressed();
        // Advancing two seconds ends the first press's window, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rated.onBackPressed();
        assertFalse("the first press's window is 2 seconds", rated.isFinishing());
        // This press falls within the window of the one before, so a rated app finishes.
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
    }

    @Test
    public void drawerItemsOpenWhatTheyName() {
        DrawerMenu menu = launch(DrawerMenu.class, null);
        Menu drawer = ((NavigationView) menu.findViewById(R.id.navigationMenuView)).getMenu();
        // Parallel arrays pair each drawer item with the screen it must start; the bookmark item
        // also passes the favorite table.
        int[] items = {R.id.setting, R.id.aboutus, R.id.bookmark, R.id.feedback};
        Class<?>[] screens = {Setting.class, Aboutus.class, showquiz.class, Feedback.class};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (items[i] == R.id.bookmark) {
                assertEquals("favorite", started.getStringExtra("GETTable"));
            }
        }
        drawer.performIdentifierAction(R.id.moreapp, 0);
        assertEquals(Uri.parse("https://links.example/apps"), nextStarted().getData());

        // The exit item ends the process, so a temporary SecurityManager turns the exit into a
        // SecurityException. Its empty checkPermission lets every other check pass, and the old
        // manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            drawer.performIdentifierAction(R.id.exit, 0);
            fail("Exit should end the process");
        } catch (SecurityException expected) {
            // The screen is already finishing when the exit is attempted.
            assertTrue(menu.isFinishing());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void shareMenuCarriesTheShareText() {
        // Registers an app for text/plain sends, so the share submenu has at least one item to
        // pick.
        installAppFor(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        DrawerMenu menu = launch(DrawerMenu.class, null);
        // A MenuBuilder stands in for the options menu the framework would create.
        MenuBuilder options = new MenuBuilder(menu);
        menu.onCreateOptionsMenu(options);
        options.performIdentifierAction(R.id.sharMenu, 0);
        Menu apps = options.findItem(R.id.sharMenu).getSubMenu();
        // Choosing the first app in the submenu starts the send intent with the share text.
        apps.performIdentifierAction(apps.getItem(0).getItemId(), 0);
        Intent shared = nextStarted();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Prepare for the Talati exam with this free quiz app.\nhttps://apps.example/talati-exam-quiz",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUsShowsItsTextsAndFeedbackIsEmailed() {
        Aboutus about = launch(Aboutus.class, null);
        assertEquals("About us", text(about, R.id.aboutus));
        assertTrue(text(about, R.id.creditName).contains("Flaticon"));

        // Registers a mailto handler, so Feedback finds an email app to resolve its intent and
        // starts the mail.
        installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@quizapp.example")));
        Feedback feedback = launch(Feedback.class, null);
        ((EditText) feedback.findViewById(R.id.feedbackText)).setText("Please add more quizzes");
        feedback.findViewById(R.id.sendFeedback).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@quizapp.example", mail.getDataString());
        assertEquals("Please add more quizzes", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
