/*
 * Resolves this package's launcher activity the way the home screen does and builds it through its
 * lifecycle with Robolectric. It lets the main looper run for one second, then prints every shown,
 * non-empty text in the window and renders the window to a PNG under target. It has no assertions,
 * so it fails only if a step throws.
 */
package com.pridevel.revenue.revenuetalatiexam2018;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, from the manifest's launcher intent, prints the main screen's
 * texts and saves a picture of it as target/main-screen.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same MAIN/LAUNCHER intent the home screen sends, limited to this package so that
        // only this app's launcher activity matches.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // Makes the intent explicit, so the built activity receives the intent Android would have
        // delivered.
        launch.setClassName(context, info.activityInfo.name);
        // setup() runs create, start, resume and makes the activity visible, so the window has
        // laid-out views to print and draw.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Advances the looper clock by one second, so delayed work and animations have run before
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the cards roll in

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getTitle() + " (" + info.activityInfo.name + ")");
        print(screen);
        // Uses the decor view's laid-out size; the native graphics mode set on the class makes
        // draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and PNG ignores the quality
        // value of 100.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /**
     * Walks depth-first, parents before children, so texts print in layout order. isShown skips
     * views hidden directly or through an ancestor.
     */
    private static void print(View view) {
        if (view.isShown() && view instanceof TextView
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
