/*
 * Walks the app's start screens in Robolectric. Starting from the package's launch intent, it
 * builds each activity and runs the main looper for one second so delayed posts fire. It then
 * prints the screen's visible texts and follows the next started activity until MainActivity is
 * reached.
 */
package com.ixnolia.magicsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the launcher activity as Android does, lets the app run until the
 * main screen is up, and prints what each screen shows. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (true) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // One second covers JunkCleanActivity's 1000 ms delayed task, which opens the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            if (activity instanceof MainActivity) {
                return;
            }
            // The intent the current screen started becomes the next screen to build.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Prints the non-empty text of each visible TextView, buttons included, depth first; an
     * invisible view hides its whole subtree.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
