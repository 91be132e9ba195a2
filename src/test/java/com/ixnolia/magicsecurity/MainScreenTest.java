/*
 * Drives the app's screens under Robolectric: the launcher activity measures storage and memory
 * and hands the figures to the main activity, whose bottom tabs, home tiles, settings rows and
 * ripple animation are then checked. The main looper only moves when a test calls idle. shown
 * idles before reading the fragment in the frame, so pending fragment transactions have been
 * committed first. Each test builds its own activity through setup.
 */
package com.ixnolia.magicsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.security.ui.HomeFragment;
import app.security.ui.MoreFragment;
import app.security.ui.SettingsFragment;
import app.security.ui.TaskFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Advances the main looper's clock by millis and runs every task posted up to then, including
     * delayed ones; idle(0) runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles first so a transaction started by a tab or tile click has been committed; without it
     * the lookup could still return the previous fragment in frameLayout.
     */
    static Fragment shown(MainActivity activity) {
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void startMeasuresThenOpensMainOnHome() {
        // Stats are registered as total, free and available blocks: data 1000/300/400, external
        // 500/100/200. The expected used space comes from available blocks, not free ones:
        // (1000-400)+(500-200)=900 of 1500.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 400);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 500, 100, 200);
        // Used memory is expected as total minus available: 8000-3000=5000.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8000;
        memory.availMem = 3000;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        // Checks that the launch intent resolves to JunkCleanActivity, so the test starts from the
        // real entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(JunkCleanActivity.class.getName(), launch.getComponent().getClassName());
        JunkCleanActivity start = Robolectric.buildActivity(JunkCleanActivity.class, launch).setup().get();
        // One second of looper time lets the start activity's delayed work run until it finishes
        // and starts the next screen.
        idle(1000);

        assertTrue(start.isFinishing());
        // getNextStartedActivity removes the intent from the queue; the same intent then builds
        // MainActivity, so its extras reach it.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ShadowStatFs.BLOCK_SIZE * 1500L, intent.getLongExtra("total_space", 0));
        assertEquals(ShadowStatFs.BLOCK_SIZE * 900L, intent.getLongExtra("used_space", 0));
        assertEquals(8000, intent.getLongExtra("total_memory", 0));
        assertEquals(5000, intent.getLongExtra("used_memory", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void tabsSwapTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = (BottomNavigationView) main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.More);
        assertTrue(shown(main) instanceof MoreFragment);
        navigation.setSelectedItemId(R.id.Settings);
        assertTrue(shown(main) instanceof SettingsFragment);
        navigation.setSelectedItemId(R.id.Home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        // Tiles and screens pair by index. Each click's intent is popped before the next click, so
        // every assertion sees only its own tile's intent.
        int[] tiles = {R.id.ivJunk, R.id.ivPhoneBoost, R.id.ivAntivirus, R.id.ivCooler, R.id.ivGameBoost};
        Class<?>[] screens = {junkclean2.class, Memory_Boost.class, AntiDemo.class, Cpu_cooler.class, Under_Dev.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreTileOpensTheTaskScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.More);
        // Idle so the More fragment is attached and ivWifi exists before it is looked up;
        // findViewById would return null otherwise.
        idle(0);
        main.findViewById(R.id.ivWifi).performClick();
        assertTrue(shown(main) instanceof TaskFragment);
    }

    @Test
    public void privacyRowShowsThePolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.Settings);
        idle(0);
        main.findViewById(R.id.lLPRO).performClick();
        // ShadowDialog tracks the most recently shown dialog, which must be the one this click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.policy), ((TextView) dialog.findViewById(R.id.tvPolicy)).getText().toString());
    }

    @Test
    public void rippleStartsAndStops() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RippleBackground ripple = (RippleBackground) main.findViewById(R.id.content);
        List<String> events = new ArrayList<>();
        // The listener is attached before the looper moves, so it sees the first start; events
        // records whether rippleView was already visible at that moment.
        ripple.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                events.add("start " + (ripple.rippleView.getVisibility() == View.VISIBLE));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                events.add("end");
            }
        });
        // Nothing happens in the first 1800 ms. By 2200 ms the animation has started with the view
        // visible, ended, and left it invisible, so the start falls between those marks and the
        // whole run fits in the last 400 ms.
        idle(1800);
        assertTrue(events.isEmpty());
        idle(400);
        assertEquals(Arrays.asList("start true", "end"), events);
        assertEquals(View.INVISIBLE, ripple.rippleView.getVisibility());
    }
}
