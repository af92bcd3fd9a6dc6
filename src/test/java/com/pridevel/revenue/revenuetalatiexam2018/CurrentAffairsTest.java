/*
 * Robolectric tests for the current affairs screens and MoreApps. They cover the quiz list built
 * from a Firebase reference, its live updates and its listener removal on destroy, and the
 * long-press result popup with its score bands. They also run a full SimpleQuiz to its result
 * popup, read a question aloud with back-to-quit, and use the MoreApps grid. Each test drives
 * screens through QuizAppTestBase helpers and checks started intents, dialogs and saved
 * preferences.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CurrentAffairsTest extends QuizAppTestBase {

    /**
     * SimpleQuiz reads a display name and a key. The same key names the quiz's Firebase node and
     * its preferences file, as the later reads of "CA2026January" show.
     */
    private static final Intent JANUARY = new Intent()
            .putExtra("QuizName", "Current Affairs: January").putExtra("QuizKey", "CA2026January");

    /**
     * Stores a result as three questions with two right, plus the given percent. commit() writes
     * synchronously, so the next long press reads the new values.
     */
    private void saveResult(String percent) {
        app.getSharedPreferences("CA2026January", 0).edit().putString("QuizQueRec", "3")
                .putString("QuizAnsRec", "2").putString("QuizPerRec", percent).commit();
    }

    /**
     * Calls the list's long-click listener for row 0 directly, then returns the newest dialog's
     * decor, which is the result popup.
     */
    private View longPressFirstQuiz(CurrentAffairList list) {
        ListView rows = list.findViewById(R.id.ListviewID);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        return latestDialog().getWindow().getDecorView();
    }

    private static int resId(ImageView image) {
        // The drawable resource the image was created from, so trophies are compared by resource
        // id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theListFillsInSnoOrderAndATapOpensThatQuiz() {
        // The list is launched with the intent the main screen's card started, so it sees the same
        // extras a user's tap would send.
        launch(DrawerMenu.class, null).findViewById(R.id.currentaffirtest).performClick();
        CurrentAffairList list = launch(CurrentAffairList.class, nextStarted());
        ListView rows = list.findViewById(R.id.ListviewID);
        String[] months = {"January", "February", "March"};
        for (int i = 0; i < months.length; i++) {
            assertEquals("Current Affairs: " + months[i], text(rows.getChildAt(i), R.id.QuizTitle));
        }
        // The first dialog this flow showed is no longer showing once the rows are filled.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        // Row 1 is February, so the started SimpleQuiz must carry February's key and name.
        shadowOf(rows).performItemClick(1);
        Intent quiz = nextStarted();
        assertEquals(SimpleQuiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("CA2026February", quiz.getStringExtra("QuizKey"));
        assertEquals("Current Affairs: February", quiz.getStringExtra("QuizName"));
    }

    @Test
    public void aNewQuizJoinsTheListOnceAndAClosedListStopsListening() {
        ActivityController<CurrentAffairList> screen = start(CurrentAffairList.class, null);
        ListView rows = screen.get().findViewById(R.id.ListviewID);
        DatabaseReference records = FirebaseDatabase.getInstance().getReference("GujPoliceRecord");
        // A fourth child with Sno 4 appears as a fourth row once the looper idles.
        records.child("-Mq").setValue(Map.of("QuizName", "Current Affairs: April", "Key", "CA2026April", "Sno", "4"));
        idle();
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("Current Affairs: April", ((Quiz) rows.getAdapter().getItem(3)).getQuizName());

        screen.destroy();
        records.child("-Mr").setValue(Map.of("QuizName", "Current Affairs: May", "Key", "CA2026May", "Sno", "5"));
        idle();
        // The old ListView still holds the adapter, so a listener left attached after destroy
        // would show a count of 5 here.
        assertEquals(4, rows.getAdapter().getCount());
    }

    @Test
    public void longPressShowsTheSavedResultAndSharesItOrAsksForTheExamFirst() {
        CurrentAffairList list = launch(CurrentAffairList.class, null);
        View popup = longPressFirstQuiz(list);
        // With no saved result the popup asks for the exam first and keeps the share button
        // hidden.
        assertEquals("Please Give Exam First", text(popup, R.id.ResultTxt));
        assertFalse(popup.findViewById(R.id.ReShare).isShown());

        saveResult("66");
        popup = longPressFirstQuiz(list);
        // Marks and percent come from the three saved values: 2 right, 3 questions, 66.
        assertEquals("You have got 2 out of 3.", text(popup, R.id.marksTxt));
        assertEquals("Your Result Score: 66%", text(popup, R.id.percentTxt));
        popup.findViewById(R.id.ReShare).performClick();
        // Sharing goes through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I scored 66%", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I scored 66% in the current affairs quiz. Try it too!\n\nhttps://apps.example/talati-exam-quiz",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scoreBandsOfASavedResultAndTheirEdges() {
        CurrentAffairList list = launch(CurrentAffairList.class, null);
        // Each band is tested at both of its edges: 0 and 20 sad, 21 and 50 trophy 1, 51 and 80
        // trophy 2, 81 trophy 3. For example, 20 still reads "You need to more Improvement" while
        // 21 reads "Good Effort".
        String[] percents = {"0", "20", "21", "50", "51", "80", "81"};
        int[] trophies = {R.drawable.ic_sad, R.drawable.ic_sad, R.drawable.ic_trophy_1, R.drawable.ic_trophy_1,
                R.drawable.ic_trophy_2, R.drawable.ic_trophy_2, R.drawable.ic_trophy_3};
        String[] bands = {"You need to more Improvement", "You need to more Improvement", "Good Effort", "Good Effort",
                "Best Effort", "Best Effort", "Excellent Effort"};
        for (int i = 0; i < percents.length; i++) {
            saveResult(percents[i]);
            View popup = longPressFirstQuiz(list);
            // The percent is the failure message, so a broken edge names its value.
            assertEquals(percents[i] + "%", bands[i], text(popup, R.id.ResultTxt));
            assertEquals(percents[i] + "%", trophies[i], resId(popup.findViewById(R.id.Trophy)));
        }
    }

    @Test
    public void aQuizRunsToItsResultPopupWhichSavesAndSharesTheResult() {
        SimpleQuiz quiz = launch(SimpleQuiz.class, JANUARY);
        assertEquals("Current Affairs: January", quiz.getSupportActionBar().getTitle());
        // Choice 2 is right for question 1 and turns green. Choices 1 and 4 are wrong for the next
        // two questions and turn red, so the score stays 1/3 throughout.
        int[] choices = {R.id.choice2, R.id.choice1, R.id.choice4};
        String[] questions = {"Sample: which city hosted the state's January science fair?",
                "Sample: how many new schools opened in January?", "Sample: which river got a new bridge in January?"};
        String[] scores = {"1/3", "1/3", "1/3"};
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), text(quiz, R.id.questionNo));
            assertEquals(questions[i], text(quiz, R.id.question));
            Button choice = quiz.findViewById(choices[i]);
            choice.performClick();
            assertEquals(i == 0 ? R.drawable.circlegreen : R.drawable.redcircle,
                    shadowOf(choice.getBackground()).getCreatedFromResId());
            assertEquals(scores[i], text(quiz, R.id.score));
            // Finish stays hidden while a Next remains; after the third question Next is hidden
            // instead.
            assertFalse(quiz.findViewById(R.id.FinishBtn).isShown());
            quiz.findViewById(R.id.NextBtn).performClick();
            idle();
        }
        assertFalse(quiz.findViewById(R.id.NextBtn).isShown());
        // Changing the first question in the database after the quiz has moved on must leave the
        // third question's text on screen.
        FirebaseDatabase.getInstance().getReference("CA2026January/0/question").setValue("A changed first question");
        idle();
        assertEquals("an earlier question's change stays off screen", questions[2], text(quiz, R.id.question));
        quiz.findViewById(R.id.FinishBtn).performClick();

        View popup = latestDialog().getWindow().getDecorView();
        assertEquals("You have got 1 out of 3.", text(popup, R.id.marksTxt));
        // One right out of three is 33.3%, shown as 33, which falls in the 21 to 50 band, "Good
        // Effort".
        assertEquals("Your Result Score: 33%", text(popup, R.id.percentTxt));
        assertEquals("Good Effort", text(popup, R.id.ResultTxt));
        // The finished quiz saves the percent as a string in the preferences named by its key,
        // which the list's long press reads.
        assertEquals("33", app.getSharedPreferences("CA2026January", 0).getString("QuizPerRec", null));
        popup.findViewById(R.id.ReShare).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I scored 33%", share.getStringExtra(Intent.EXTRA_SUBJECT));
        popup.findViewById(R.id.ReHome).performClick();
        assertEquals(CurrentAffairList.class.getName(), nextStarted().getComponent().getClassName());
        // After the list is started once, no further activity start is pending.
        assertNull("the list opens once", nextStarted());
    }

    @Test
    public void readAloudSpeaksTheQuestionAtTheSavedVoiceAndBackAsksToQuit() throws Exception {
        // Saved speed 100 and pitch 25 must reach the engine as rate 200 and pitch 50.
        new SharedPref(app).setSpeedModeState(100);
        new SharedPref(app).setPinchModeState(25);
        SimpleQuiz quiz = launch(SimpleQuiz.class, JANUARY);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Rate and pitch are read from TextToSpeech's private mParams bundle through reflection.
        Field params = TextToSpeech.class.getDeclaredField("mParams");
        params.setAccessible(true);
        assertEquals(200, ((Bundle) params.get(tts)).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, ((Bundle) params.get(tts)).getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));

        quiz.findViewById(R.id.QueSpeak).performClick();
        // Speech starts asynchronously, so the test polls up to 40 times, 100 ms apart, idling the
        // looper each time, for at most about 4 seconds.
        for (int wait = 0; wait < 40 && shadowOf(tts).getLastSpokenText() == null; wait++) {
            Thread.sleep(100);
            idle();
        }
        String spoken = shadowOf(tts).getLastSpokenText();
        // Expected text is the question, then each option letter and text, joined by three spaces.
        assertTrue(spoken, spoken.startsWith("Sample: which city hosted the state's January science fair?   A   Surat"));

        // Sends both the down and up events, so a back handler on either phase sees the press.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back only opens a confirmation; the activity finishes only after the positive button
        // returns to the list.
        assertFalse("back only asks", quiz.isFinishing());
        AlertDialog quit = (AlertDialog) latestDialog();
        assertEquals("Are you sure you want to quit this quiz?", text(quit.getWindow().getDecorView(), android.R.id.message));
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CurrentAffairList.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void moreAppsShowsTheAppsNewestFirstAndATapOpensItsLink() {
        // The testpaper card on the main screen is the one that opens MoreApps.
        launch(DrawerMenu.class, null).findViewById(R.id.testpaper).performClick();
        ActivityController<MoreApps> screen = start(MoreApps.class, nextStarted());
        MoreApps apps = screen.get();
        // A wait dialog is shown first and is dismissed once the app list has loaded.
        Dialog wait = ShadowDialog.getShownDialogs().get(0);
        assertEquals("Please wait server is busy.", text(wait.getWindow().getDecorView(), R.id.Txtwait));
        assertFalse(wait.isShowing());
        RecyclerView grid = apps.findViewById(R.id.recyclerview_id);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The test expects the newest app first, so the first cell and the third cell have known
        // names.
        assertEquals("Bin Sachivalay Quiz", text(grid.getChildAt(0), R.id.app_name_id));
        assertEquals("Police Exam Quiz", text(grid.getChildAt(2), R.id.app_name_id));
        // Tapping a cell's card starts ACTION_VIEW with that app's link.
        grid.getChildAt(0).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://apps.example/bin-sachivalay-quiz"), link.getData());

        screen.destroy();
        // Adding app4 after destroy must leave three items, showing the data listener was removed.
        FirebaseDatabase.getInstance().getReference("AppList/app4").setValue(Map.of("Appname", "New App"));
        idle();
        assertEquals("a closed screen stops listening", 3, grid.getAdapter().getItemCount());
    }
}
