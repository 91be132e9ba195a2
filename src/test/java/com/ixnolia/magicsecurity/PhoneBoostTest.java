/*
 * Covers the phone-boost path. Memory_Boost turns the shadowed memory figures into a RAM
 * percentage and opens MemoryCpu. MemoryCpu lists the non-system packages, records the tapped one
 * on MyApplication, and leads through Result back to MainActivity. Packages are added through the
 * shadow package manager by install. The boost is awaited with Wait.until, which idles the looper
 * and sleeps between tries.
 */
package com.ixnolia.magicsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnolia.magicsecurity.util.MemoryCpu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {
    /**
     * The Robolectric application. Its package manager and activity service are shadowed by the
     * tests and read by the activities under test, and it is cast to MyApplication to read the
     * selection.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Test
    public void boostFillsTheArcThenOpensMemoryCpu() throws InterruptedException {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        // Used RAM is 1000-362=638, so the extra carries 63.8 while the arc shows the whole part,
        // 63.
        memory.availMem = 362;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Memory_Boost boost = Robolectric.buildActivity(Memory_Boost.class).setup().get();

        boost.findViewById(R.id.btn_boost).performClick();
        // The boost does not finish within the click, so this polls. peekNextStartedActivity
        // leaves the intent queued, so getNextStartedActivity below still returns it.
        Wait.until(() -> shadowOf(boost).peekNextStartedActivity() != null);

        assertEquals(63, boost.arcProgress.getProgress());
        Intent intent = shadowOf(boost).getNextStartedActivity();
        assertEquals(MemoryCpu.class.getName(), intent.getComponent().getClassName());
        assertEquals(63.8, intent.getDoubleExtra("rampercentage", 0), 0.001);
    }

    /**
     * Registers a package whose application info carries flags, so FLAG_SYSTEM marks it as a
     * system app; packageName is set on both objects.
     */
    void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void memoryCpuListsUserAppsAndAccelerates() {
        install("com.example.one", 0);
        install("com.example.two", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        Intent intent = new Intent(app, MemoryCpu.class).putExtra("rampercentage", 42.6);
        MemoryCpu cpu = Robolectric.buildActivity(MemoryCpu.class, intent).setup().get();

        // 42.6 is shown rounded, as 43%.
        assertEquals("43%", ((TextView) cpu.findViewById(R.id.tv_space)).getText().toString());
        ListView list = (ListView) cpu.findViewById(R.id.applist);
        int count = list.getAdapter().getCount();
        // Every installed package except the one system package is listed. Counting from
        // getInstalledPackages keeps this right whatever else Robolectric has installed.
        assertEquals(app.getPackageManager().getInstalledPackages(0).size() - 1, count);
        for (int i = 0; i < count; i++) {
            String name = ((PackageInfo) list.getAdapter().getItem(i)).packageName;
            assertTrue(!name.equals("com.example.system"));
        }
        assertEquals(count + " app(s) running in background", cpu.shortcutSpeedView.getText().toString());
        assertEquals("Accelerate " + count + " app(s)", cpu.accelerateButton.getText().toString());

        // Clicks position 1 with no view and id 0; the list's listener must store that position's
        // PackageInfo.
        list.performItemClick(null, 1, 0);
        assertEquals(list.getAdapter().getItem(1), ((MyApplication) app).selectedPackage);

        // Accelerate opens Result, whose done button returns to MainActivity; someid then finishes
        // MemoryCpu.
        cpu.accelerateButton.performClick();
        Intent next = shadowOf(cpu).getNextStartedActivity();
        assertEquals(Result.class.getName(), next.getComponent().getClassName());
        Result result = Robolectric.buildActivity(Result.class, next).setup().get();
        result.findViewById(R.id.btn_done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        cpu.findViewById(R.id.someid).performClick();
        assertTrue(cpu.isFinishing());
    }
}
