/*
 * Drives the quiz screens under Robolectric and checks both what they show and what they write to
 * the local question and quiz-list databases. Small helpers open a database, read or write, and
 * close it again, so each test can set up stored answers or scores before launching a screen and
 * read them back after its clicks. Each next screen is launched from the intent the previous one
 * started, taken with nextStarted, so a test walks menu, quiz, result and reset in the order a
 * user would. Every test starts from the fresh app state the base class sets up.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends QuizAppTestBase {

    /**
     * The four answer views in screen order; option() scans them in this order and returns the
     * first match.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    /**
     * Builds the extras the quiz and result screens read: the question table to play and the quiz
     * list that holds its score row.
     */
    private Intent quiz(Class<? extends Activity> screen, String table, String list) {
        return new Intent(app, screen).putExtra("GETTable", table).putExtra("Quizlist", list);
    }

    /**
     * Reads every row of a question table; the favorite table is read the same way, since its rows
     * share the question type. It opens and then closes the shared DatabaseAccess, so a caller
     * that held it open must open it again afterwards, as the replay test does in its loop.
     */
    private ArrayList<connectAdapter> questions(String table) {
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        db.open();
        ArrayList<connectAdapter> rows = db.getQuotes(table);
        db.close();
        return rows;
    }

    /**
     * Finds one table's score row in a quiz list by table name, and fails the test instead of
     * returning null when the list has no such row.
     */
    private quizlistConnect listRow(String list, String table) {
        QuizlistAccess access = QuizlistAccess.getInstance(app);
        access.open();
        ArrayList<quizlistConnect> rows = access.getQuizlist(list);
        access.close();
        for (quizlistConnect row : rows) {
            if (row.getTablename().equals(table)) {
                return row;
            }
        }
        throw new AssertionError(table + " not in " + list);
    }

    /**
     * Stores a finished result for one table of one list through addscore, so the result and list
     * screens have a score to show without playing the quiz.
     */
    private void score(String list, String table, String result) {
        QuizlistAccess access = QuizlistAccess.getInstance(app);
        access.open();
        access.addscore(list, table, result, "1");
        access.close();
    }

    /** The question on screen, as stored. */
    private connectAdapter shown(showquiz quiz, String table) {
        // Matches on the question text, so it finds the stored row, with its answer and ID,
        // whatever order the screen shows the questions in; if two rows had the same text, the
        // first would be returned.
        for (connectAdapter question : questions(table)) {
            if (question.getQuoteList().equals(text(quiz, R.id.quoteTxt))) {
                return question;
            }
        }
        throw new AssertionError("no question on screen");
    }

    /**
     * With equal true this returns the first option whose text equals the given text, and with
     * false the first that differs; given the right answer and false, it picks a wrong option to
     * tap.
     */
    private static TextView option(Activity screen, String text, boolean equal) {
        for (int id : OPTIONS) {
            TextView option = screen.findViewById(id);
            if (option.getText().toString().equals(text) == equal) {
                return option;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * The resource ID Robolectric recorded when the drawable was built, which lets a test compare
     * backgrounds and icons by resource.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Follows one topic card from the drawer menu into the tabbed menu: the quiz tab lists the
     * first quiz with its question count, and the one-liner tab hides each answer until its button
     * is tapped.
     */
    @Test
    public void topicCardOpensItsQuizAndOneLinerTabs() {
        DrawerMenu menu = launch(DrawerMenu.class, null);
        menu.findViewById(R.id.computertest).performClick();
        Intent opened = nextStarted();
        assertEquals("comquizlist", opened.getStringExtra("Quizlist"));
        assertEquals("comdata", opened.getStringExtra("OnelineList"));

        Quizmenu quizmenu = launch(Quizmenu.class, opened);
        TabLayout tabs = quizmenu.findViewById(R.id.tabLayout_id);
        assertEquals("Quiz", tabs.getTabAt(0).getText());
        View quizRow = ((ListView) quizmenu.findViewById(R.id.quizListView)).getChildAt(0);
        assertEquals("Computer Quiz 1", text(quizRow, R.id.tableName));
        assertEquals("3", text(quizRow, R.id.quesNo));

        tabs.getTabAt(1).select();
        idle();
        assertEquals("One Liner", tabs.getTabAt(1).getText());
        View oneLiner = ((ListView) quizmenu.findViewById(R.id.onelineListView)).getChildAt(0);
        assertEquals("What does CPU stand for?", text(oneLiner, R.id.myquestions));
        assertFalse(oneLiner.findViewById(R.id.myanswers).isShown());
        oneLiner.findViewById(R.id.showme).performClick();
        assertTrue(oneLiner.findViewById(R.id.myanswers).isShown());
        assertEquals("Central Processing Unit", text(oneLiner, R.id.myanswers));

        // Empties the one-liner table directly through its helper, then launches a new menu from
        // the same intent to check that the list reads the table again and shows no rows.
        OnelineOpenHelper oneliners = new OnelineOpenHelper(app);
        oneliners.getWritableDatabase().delete("comdata", null, null);
        oneliners.close();
        Quizmenu empty = launch(Quizmenu.class, opened);
        assertEquals(0, ((ListView) empty.findViewById(R.id.onelineListView)).getCount());
    }

    /**
     * Plays the list's first quiz through. Right, wrong and right answers should give a score of
     * 2, mark the quiz passed in its list row, and open the result screen for the same table and
     * list.
     */
    @Test
    public void aQuizFromTheListRunsToItsRecordedResult() {
        Quizmenu quizmenu = launch(Quizmenu.class, new Intent().putExtra("Quizlist", "comquizlist").putExtra("OnelineList", "comdata"));
        ((ListView) quizmenu.findViewById(R.id.quizListView)).getChildAt(0).performClick();
        showquiz quiz = launch(showquiz.class, nextStarted());
        // The timer starts at 00:29. Idling the main looper for ten seconds runs ten ticks, so
        // both the text and the progress bar show 29 - 10 = 19.
        assertEquals("00:29", text(quiz, R.id.mtimer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:19", text(quiz, R.id.mtimer));
        assertEquals(19, ((ProgressBar) quiz.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Question: 1/3", text(quiz, R.id.mqueTotal));

        // Whether each shown question gets its right answer, in the order shown; there are three
        // because the screen reports Question: 1/3.
        boolean[] rightAnswers = {true, false, true};
        for (boolean right : rightAnswers) {
            connectAdapter question = shown(quiz, "comquiz1");
            // When right is true this taps the option equal to the stored answer, and otherwise
            // the first option that differs from it.
            TextView tapped = option(quiz, question.getAnswer(), right);
            tapped.performClick();
            assertEquals(right ? R.drawable.circlegreen : R.drawable.redcircle, resId(tapped.getBackground()));
            assertSame(right ? quiz.truecheck : quiz.falsecheck, tapped.getCompoundDrawables()[0]);
            // The right option turns green whatever was tapped, so a wrong tap shows both the
            // mistake and the answer.
            assertEquals(R.drawable.circlegreen, resId(option(quiz, question.getAnswer(), true).getBackground()));
            assertFalse(tapped.isEnabled());
            String given = tapped.getText().toString();
            if (!right) {
                quiz.findViewById(R.id.favID).performClick(); // a bookmark keeps the answer given
            }
            quiz.findViewById(R.id.nextBtn).performClick();
            idle();
            // The test relies on rows coming back in ID order from 1, so ID minus one indexes the
            // stored row; for example, ID 2 reads the second row. The check comes after Next and
            // idle, once the answer has been stored.
            assertEquals(given, questions("comquiz1").get(Integer.parseInt(question.getID()) - 1).getUserans());
        }
        // Two right out of three gives 2, which is also stored as the list row's result.
        assertEquals("Score: 2", text(quiz, R.id.mScore));
        assertEquals("2", listRow("comquizlist", "comquiz1").getResult());
        assertEquals("1", listRow("comquizlist", "comquiz1").getQuizpass());
        // Answering the last question starts the result screen with the same table and list extras
        // the quiz was opened with.
        Intent result = nextStarted();
        assertEquals(quizresult.class.getName(), result.getComponent().getClassName());
        assertEquals("comquiz1", result.getStringExtra("GETTable"));
        assertEquals("comquizlist", result.getStringExtra("Quizlist"));
    }

    /**
     * Shows a stored result of 2 against the table's 3 questions, so 3 - 2 = 1 wrong; the pie
     * chart's slices come in the order total, right, wrong.
     */
    @Test
    public void resultScreenShowsScoreTotalWrongAndChartAndGoesHome() {
        score("comquizlist", "comquiz1", "2");
        quizresult result = launch(quizresult.class, quiz(quizresult.class, "comquiz1", "comquizlist"));
        assertEquals("2", text(result, R.id.resultscore));
        assertEquals("3", text(result, R.id.totque));
        assertEquals("1", text(result, R.id.WrongAns));
        List<Entry> slices = ((PieChart) result.findViewById(R.id.chart)).getData().getDataSet().getEntries();
        assertEquals(3f, slices.get(0).getVal(), 0);
        assertEquals(2f, slices.get(1).getVal(), 0);
        assertEquals(1f, slices.get(2).getVal(), 0);
        // The home button opens the drawer menu and finishes the result screen, so Back does not
        // return to it.
        result.findViewById(R.id.ReHome).performClick();
        assertEquals(DrawerMenu.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    /**
     * Stores an answer and a score, then restarts from the result screen. The reset screen it
     * opens should clear the stored answer and set that list's result and pass mark to 0.
     */
    @Test
    public void restartFromTheResultClearsTheQuizInItsOwnList() {
        questions("comquiz1");
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        db.open();
        db.updateData("comquiz1", "1", "Monitor");
        db.close();
        score("comquizlist", "comquiz1", "2");
        score("myquizlist", "comquiz1", "2");
        quizresult result = launch(quizresult.class, quiz(quizresult.class, "comquiz1", "comquizlist"));
        result.findViewById(R.id.Restart).performClick();

        // The reset screen does its work as soon as it is launched and reports Success.
        ResetQuiz reset = launch(ResetQuiz.class, nextStarted());
        assertEquals("Success", text(reset, R.id.myMessage));
        assertNull(questions("comquiz1").get(0).getUserans());
        assertEquals("0", listRow("comquizlist", "comquiz1").getResult());
        assertEquals("0", listRow("comquizlist", "comquiz1").getQuizpass());
        reset.findViewById(R.id.ReHome).performClick();
        assertEquals(DrawerMenu.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A stored 3 against a total of 5 is 60%, which the list row shows with ic_trophy_2 and the
     * popup labels Best Effort. Reset in the popup finishes the menu and starts the reset screen,
     * which sets the row's result back to 0.
     */
    @Test
    public void quizListPopupShowsTheRowsBandAndResetsIt() {
        score("myquizlist", "gkquiz1", "3");
        Quizmenu quizmenu = launch(Quizmenu.class, new Intent().putExtra("Quizlist", "myquizlist").putExtra("OnelineList", "gkdata"));
        ImageView icon = ((ListView) quizmenu.findViewById(R.id.quizListView)).getChildAt(0).findViewById(R.id.playBtn);
        assertEquals(R.drawable.ic_trophy_2, resId(icon.getDrawable()));
        icon.performClick();
        View popup = latestDialog().getWindow().getDecorView();
        assertEquals("Your Have Get Score :3", text(popup, R.id.marksTxt));
        assertEquals("Total Mark :5", text(popup, R.id.percentTxt));
        assertEquals("Best Effort", text(popup, R.id.ResultTxt));
        popup.findViewById(R.id.Reset).performClick();
        assertTrue(quizmenu.isFinishing());

        launch(ResetQuiz.class, nextStarted());
        assertEquals("0", listRow("myquizlist", "gkquiz1").getResult());
    }

    /**
     * Checks the band edges by binding seven copies of one list row, each with a total of 100 so
     * that the result is the percent. 0% and 20% share the lowest text but not the icon, and each
     * of the pairs 21/50 and 51/80 marks both ends of one band.
     */
    @Test
    public void scoreBandsOfTheQuizListAndTheirEdges() {
        Quizmenu quizmenu = launch(Quizmenu.class, new Intent().putExtra("Quizlist", "myquizlist").putExtra("OnelineList", "gkdata"));
        String[] percents = {"0", "20", "21", "50", "51", "80", "81"};
        int[] icons = {R.drawable.ic_trophy, R.drawable.ic_sad, R.drawable.ic_trophy_1, R.drawable.ic_trophy_1,
                R.drawable.ic_trophy_2, R.drawable.ic_trophy_2, R.drawable.ic_trophy_3};
        String[] bands = {"You need to more Improvement", "You need to more Improvement", "Good Effort", "Good Effort",
                "Best Effort", "Best Effort", "Excellent Effort"};
        ArrayList<quizlistConnect> rows = new ArrayList<>();
        for (String percent : percents) {
            quizlistConnect row = listRow("myquizlist", "gkquiz1");
            row.setResult(percent);
            row.setTotque("100");
            rows.add(row);
        }
        // The adapter is built directly rather than through the menu's list, so rows whose values
        // were changed only in memory can be bound.
        QuizlistAdapter adapter = new QuizlistAdapter(quizmenu, rows);
        for (int i = 0; i < percents.length; i++) {
            // A null old view makes the adapter build a new row, and the FrameLayout is the parent
            // that row is inflated against.
            View row = adapter.getView(i, null, new FrameLayout(quizmenu));
            ImageView icon = row.findViewById(R.id.playBtn);
            assertEquals(percents[i] + "%", icons[i], resId(icon.getDrawable()));
            // Each tap opens a new popup, and latestDialog reads the one just opened.
            icon.performClick();
            assertEquals(percents[i] + "%", bands[i], text(latestDialog().getWindow().getDecorView(), R.id.ResultTxt));
        }
    }

    /**
     * Bookmarking copies the question into the favorite table and sets its fav flag to 1. The
     * drawer's bookmark entry opens the quiz screen on that table, and unmarking the question
     * there empties it.
     */
    @Test
    public void bookmarkedQuestionsShowInBookmarksUntilUnmarked() {
        showquiz quiz = launch(showquiz.class, quiz(showquiz.class, "comquiz1", "comquizlist"));
        String question = text(quiz, R.id.quoteTxt);
        quiz.findViewById(R.id.favID).performClick();
        assertEquals(question, questions("favorite").get(0).getQuoteList());
        assertEquals("1", shown(quiz, "comquiz1").getFav());

        DrawerMenu menu = launch(DrawerMenu.class, null);
        ((NavigationView) menu.findViewById(R.id.navigationMenuView)).getMenu().performIdentifierAction(R.id.bookmark, 0);
        showquiz bookmarks = launch(showquiz.class, nextStarted());
        assertEquals(question, text(bookmarks, R.id.quoteTxt));
        bookmarks.findViewById(R.id.favID).performClick();
        assertTrue(questions("favorite").isEmpty());
    }

    /**
     * Share and screenshot each start a chooser, so their send intent is read from the chooser's
     * EXTRA_INTENT. The error report goes straight to a mail app, which installAppFor provides so
     * that the mailto intent resolves.
     */
    @Test
    public void aQuestionIsSharedReportedAndScreenshotted() {
        installAppFor(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@quizapp.example")));
        showquiz quiz = launch(showquiz.class, quiz(showquiz.class, "comquiz1", "comquizlist"));
        String question = text(quiz, R.id.quoteTxt);

        quiz.findViewById(R.id.Queshare).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(question));

        quiz.findViewById(R.id.QueQuery).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Error report", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Quiz Name: comquiz1\n"));

        quiz.findViewById(R.id.snapshot).performClick();
        // The screenshot is taken before any answer is given, so Next is still hidden.
        assertFalse("Next waits for an answer", quiz.findViewById(R.id.nextBtn).isShown());
        Intent screenshot = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", screenshot.getType());
        // The stream URI names a file on disk, and a non-zero length shows that the image was
        // written.
        File picture = new File(((Uri) screenshot.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("screenshotCUSTOM.jpg", picture.getName());
        assertTrue(picture.length() > 0);
    }

    /**
     * Lets the timer run out. After 25 seconds its text is red; after 31 it reads 00:00, the right
     * option is green, a wrong one is red and Next appears. Next then stores the right answer as
     * the given one, and destroying the screen must release all four sounds.
     */
    @Test
    public void timeoutRevealsTheAnswerAndStoresItAsGivenAndLeavingReleasesTheSounds() {
        ActivityController<showquiz> screen = start(showquiz.class, quiz(showquiz.class, "comquiz1", "comquizlist"));
        showquiz quiz = screen.get();
        connectAdapter question = shown(quiz, "comquiz1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(Color.RED, ((TextView) quiz.findViewById(R.id.mtimer)).getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("00:00", text(quiz, R.id.mtimer));
        assertEquals(R.drawable.circlegreen, resId(option(quiz, question.getAnswer(), true).getBackground()));
        assertEquals(R.drawable.redcircle, resId(option(quiz, question.getAnswer(), false).getBackground()));
        assertTrue(quiz.findViewById(R.id.nextBtn).isShown());
        quiz.findViewById(R.id.nextBtn).performClick();
        assertEquals(question.getAnswer(), questions("comquiz1").get(Integer.parseInt(question.getID()) - 1).getUserans());

        // destroy runs the screen's teardown; Robolectric puts a MediaPlayer in the END state once
        // it has been released.
        screen.destroy();
        for (MediaPlayer sound : new MediaPlayer[] {quiz.timerSound, quiz.timeralert, quiz.rightans, quiz.wrongans}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    /**
     * Saves option1 as the answer to every question and stores a score of 3, then replays. Each
     * question shows no timer, its saved option disabled with a tick or cross, and the right
     * option green. The result stays 3, and the last Next still opens the result screen.
     */
    @Test
    public void replayedQuestionsShowTheirSavedAnswerAndKeepTheFirstScore() {
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        db.open();
        for (connectAdapter question : questions("comquiz1")) {
            // questions() closed the shared database on the previous pass, so it is opened again
            // before each update.
            db.open();
            db.updateData("comquiz1", question.getID(), question.getOption1());
        }
        db.close();
        score("comquizlist", "comquiz1", "3");
        showquiz quiz = launch(showquiz.class, quiz(showquiz.class, "comquiz1", "comquizlist"));
        for (int i = 0; i < 3; i++) {
            connectAdapter question = shown(quiz, "comquiz1");
            assertEquals("", text(quiz, R.id.mtimer));
            TextView saved = option(quiz, question.getOption1(), true);
            assertFalse(saved.isEnabled());
            boolean right = question.getOption1().equals(question.getAnswer());
            assertSame(right ? quiz.truecheck : quiz.falsecheck, saved.getCompoundDrawables()[0]);
            assertEquals(R.drawable.circlegreen, resId(option(quiz, question.getAnswer(), true).getBackground()));
            quiz.findViewById(R.id.nextBtn).performClick();
        }
        assertEquals("3", listRow("comquizlist", "comquiz1").getResult());
        assertEquals(quizresult.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * updateData and addFav change only row 2's answer and flag. deleteFav removes favorite rows
     * by the name passed last to addfavorite, so comquiz11's row goes and comquiz12's stays.
     * deleteFavorite removes a favorite by ID, and resetQuiz clears stored answers.
     */
    @Test
    public void databaseAccessUpdatesOnlyTheNamedRows() {
        DatabaseAccess db = DatabaseAccess.getInstance(app);
        db.open();
        db.updateData("comquiz1", "2", "Keyboard");
        db.addFav("comquiz1", "2", "1");
        db.addfavorite("favorite", "q1", "a", "b", "c", "d", "a", "a", 1, "comquiz11");
        db.addfavorite("favorite", "q2", "a", "b", "c", "d", "a", "a", 1, "comquiz12");
        db.deleteFav("comquiz11");
        db.close();
        ArrayList<connectAdapter> rows = questions("comquiz1");
        assertNull(rows.get(0).getUserans());
        assertEquals("0", rows.get(0).getFav());
        assertEquals("Keyboard", rows.get(1).getUserans());
        assertEquals("1", rows.get(1).getFav());
        ArrayList<connectAdapter> favorites = questions("favorite");
        assertEquals(1, favorites.size());
        assertEquals("q2", favorites.get(0).getQuoteList());

        db.open();
        db.deleteFavorite(favorites.get(0).getID());
        db.resetQuiz("comquiz1");
        db.close();
        assertTrue(questions("favorite").isEmpty());
        assertNull(questions("comquiz1").get(1).getUserans());
    }

    /**
     * Binds the first stored question through the question adapter; favItem shows the fav flag,
     * which starts at 0.
     */
    @Test
    public void customAdapterBindsAQuestionRow() {
        ArrayList<connectAdapter> rows = questions("comquiz1");
        View row = new CustomAdapter(app, rows).getView(0, null, new FrameLayout(app));
        assertEquals("What does CPU stand for?", text(row, R.id.quoteTxt));
        assertEquals("Central Processing Unit", text(row, R.id.option1));
        assertEquals("0", text(row, R.id.favItem));
    }
}
