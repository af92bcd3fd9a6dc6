package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** What every test of the app shares: a fresh app state, and launching and reading screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizAppTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshAppState() throws Exception {
        // The database singletons keep the first context they get; each test has a new app. The
        // Firebase one keeps its tree and listeners, which a test may change.
        for (Class<?> type : new Class<?>[] {DatabaseAccess.class, QuizlistAccess.class, OnelineAccess.class,
                FirebaseDatabase.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // MediaPlayer.create gives null under Robolectric for a sound it was not told of.
        for (int sound : new int[] {R.raw.countdown, R.raw.alerttime, R.raw.right, R.raw.wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Launches the screen and keeps its controller, so that a test can destroy it. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        idle();
        return screen;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lets an app on the device answer the intent, as a mail or share app would. */
    protected void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "com.example.other.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.other";
        info.nonLocalizedLabel = "Other app";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
