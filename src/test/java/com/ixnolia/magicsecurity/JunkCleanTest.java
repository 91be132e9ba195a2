/*
 * Robolectric tests for the junk scan and clean screen, junkclean2. setUp installs three packages
 * with known cache sizes and writes files of known sizes to external storage, so each group's
 * expected total can be worked out by hand. Two package manager shadows make the system either
 * answer or refuse the request to free all app caches, and that choice decides whether a clean
 * ends on the same screen or opens Junkclean.
 */
package com.ixnolia.magicsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.widget.ExpandableListView;

import app.security.ui.JunkScanCallback;

import cache.model.CacheEntry;
import cache.model.CacheGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    Context app;
    File root;

    /** The system answers the request to free all app caches. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class AnsweringPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            // The AIDL callback's checked RemoteException is rethrown unchecked so that it fails
            // the test.
            try {
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The system refuses the request to free all app caches. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class RefusingPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            // The request fails with a SecurityException instead of calling the observer.
            throw new SecurityException("refused");
        }
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        // Per-app cache sizes, internal plus external: small has 1000 + 500, big has 30000 + 0 and
        // clean has nothing. The scan test expects 31500 in group 1 and only two app rows.
        install("com.example.small", 1000, 500);
        install("com.example.big", 30000, 0);
        install("com.example.clean", 0, 0);
        // Files by kind: two .apk files at a/b/c depth or less (6000 bytes), one .apk a folder
        // deeper (7000, left out of the expected totals), two temp files (500), two .log files
        // (120), and notes.txt, which no group counts.
        write("Download/old.apk", 4000);
        write("a/b/c/setup.apk", 2000);
        write("a/b/c/d/too-deep.apk", 7000);
        write("cache.tmp", 300);
        write("Download/part.temp", 200);
        write("app.log", 50);
        write("a/trace.log", 70);
        write("notes.txt", 900);
    }

    void install(String name, long cache, long externalCache) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.name = name;
        PackageStats stats = new PackageStats(name);
        stats.cacheSize = cache;
        stats.externalCacheSize = externalCache;
        // installPackage makes the package known, and addPackage with the PackageStats gives the
        // shadow the cache sizes to report.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }

    void write(String path, int size) throws IOException {
        File file = new File(root, path);
        // Parent folders are created so that nested paths such as a/b/c/d can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Builds the screen and waits until all three of its readiness flags are true, so each test
     * starts after the scan has settled.
     */
    junkclean2 scan() throws InterruptedException {
        junkclean2 activity = Robolectric.buildActivity(junkclean2.class).setup().get();
        Wait.until(() -> activity.sizeReady && activity.cacheReady && activity.sizeLoaded);
        return activity;
    }

    CacheGroup group(junkclean2 activity, int key) {
        return activity.groups.get(key);
    }

    @Test
    public void scanFillsTheGroupsAndShowsTheTotal() throws InterruptedException {
        junkclean2 activity = scan();

        // Expected totals: group 1 is 1000 + 500 + 30000 = 31500, group 2 is 4000 + 2000, group 3
        // is 300 + 200 and group 4 is 50 + 70; group 0 finds nothing in this setup.
        assertEquals(31500, group(activity, 1).size);
        assertEquals(6000, group(activity, 2).size);
        assertEquals(500, group(activity, 3).size);
        assertEquals(120, group(activity, 4).size);
        assertEquals(0, group(activity, 0).size);
        // The header message and the total both use the formatted sum of all groups, 38120 bytes.
        String total = Formatter.formatFileSize(activity, 31500 + 6000 + 500 + 120);
        assertEquals("Found:" + total, activity.headerView.progressMsgView.getText().toString());
        assertEquals(total, activity.headerView.totalSizeView.getText().toString());

        List<CacheEntry> cache = group(activity, 1).children;
        // Three rows: a visible system cache row first, then the apps by size, big (30000) before
        // small (1000 + 500); clean, with no cache, gets no row.
        assertEquals(3, cache.size());
        assertEquals(app.getString(R.string.system_cache), cache.get(0).label);
        assertTrue(cache.get(0).isVisible);
        assertEquals("com.example.big", cache.get(1).processName);
        assertEquals(30000, cache.get(1).size);
        assertEquals("com.example.small", cache.get(2).processName);
        assertEquals(1500, cache.get(2).size);
        // Each file group holds only its two matching files, so too-deep.apk and notes.txt are
        // absent.
        assertEquals(2, group(activity, 2).children.size());
        assertEquals(2, group(activity, 3).children.size());
        assertEquals(2, group(activity, 4).children.size());
    }

    @Test
    public void fileScanAddsUpTheItemsOfAGroup() throws InterruptedException {
        junkclean2 activity = scan();
        ArrayList<CacheEntry> items = new ArrayList<>();
        // Two items of 10 and 20 bytes, each wrapping one .log child entry that has a path.
        for (long size : new long[] {10, 20}) {
            CacheEntry log = entry("x.log", size);
            log.path = "x.log";
            CacheEntry item = entry(null, size);
            item.children.add(log);
            items.add(item);
        }
        // Feeding the items straight to the scan callback adds their sizes to group 4: 120 + 10 +
        // 20 = 150.
        new JunkScanCallback(activity).onFilesScanned(items);
        assertEquals(120 + 10 + 20, group(activity, 4).size);
    }

    @Test
    @Config(shadows = AnsweringPackageManager.class)
    public void cleanKillsDeletesAndEndsAtCleanUp() throws InterruptedException {
        junkclean2 activity = scan();
        // A made-up running process in group 0 lets the test see which package the clean kills.
        CacheEntry process = new CacheEntry();
        process.processName = "com.example.running";
        group(activity, 0).children.add(process);

        activity.findViewById(R.id.do_junk_clean).performClick();
        // The clean is over when the header message reads Clean up.
        Wait.until(() -> "Clean up".equals(activity.headerView.progressMsgView.getText().toString()));

        // Matching files are deleted and notes.txt is kept; too-deep.apk is not checked.
        assertFalse(new File(root, "Download/old.apk").exists());
        assertFalse(new File(root, "a/b/c/setup.apk").exists());
        assertFalse(new File(root, "Download/part.temp").exists());
        assertFalse(new File(root, "a/trace.log").exists());
        assertTrue(new File(root, "notes.txt").exists());
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager records the package passed to killBackgroundProcesses.
        assertEquals("com.example.running", shadowOf(am).getBackgroundPackage());
        // After the clean, the header total and every group size are zero.
        assertEquals(Formatter.formatFileSize(activity, 0), activity.headerView.totalSizeView.getText().toString());
        for (CacheGroup group : activity.groups.values()) {
            assertEquals(0, group.size);
        }
    }

    @Test
    @Config(shadows = RefusingPackageManager.class)
    public void refusedCacheFreeingOpensJunkcleanThenMain() throws InterruptedException {
        junkclean2 activity = scan();
        // The total is formatted before the clean, because Junkclean must show the size that was
        // found.
        String total = Formatter.formatFileSize(activity, junkclean2.getTotalSize(activity));

        activity.findViewById(R.id.do_junk_clean).performClick();
        // A refused cache request makes the screen finish after it opens Junkclean.
        Wait.until(activity::isFinishing);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Junkclean.class.getName(), intent.getComponent().getClassName());
        Junkclean result = Robolectric.buildActivity(Junkclean.class, intent).setup().get();
        assertEquals(total, result.cleanedSize);
        result.findViewById(R.id.btn_done).performClick();
        Intent main = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Junkclean passes the same size string on to the main screen as its size extra.
        assertEquals(total, main.getStringExtra("size"));
    }

    @Test
    public void rowTapsToggleTheAppRowsOrToastThePath() throws InterruptedException {
        junkclean2 activity = scan();
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.junk_list);
        List<CacheEntry> cache = group(activity, 1).children;
        // After the scan the big app row starts hidden, while the system cache row is visible.
        assertFalse(cache.get(1).isVisible);

        // Tapping the system cache row, child 0 of group 1, shows both app rows, and a second tap
        // hides them again.
        tap(list, 1, 0);
        assertTrue(cache.get(1).isVisible);
        assertTrue(cache.get(2).isVisible);
        tap(list, 1, 0);
        assertFalse(cache.get(1).isVisible);

        // Tapping a file row of group 2 shows its path in a toast; file rows are not packages.
        tap(list, 2, 1);
        assertEquals(group(activity, 2).children.get(1).path, ShadowToast.getTextOfLatestToast());
        assertFalse(group(activity, 2).children.get(0).isPackage);
    }

    void tap(ExpandableListView list, int group, int child) {
        // A child has a flat list position only once its group is expanded.
        list.expandGroup(group);
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // performItemClick passes the flat position to the list's click handling, with no row
        // view.
        list.performItemClick(null, position, 0);
    }

    @Test
    public void systemCacheSortsAboveLargerEntries() {
        CacheEntry small = entry("small", 10);
        CacheEntry big = entry("big", 5000);
        CacheEntry system = entry(app.getString(R.string.system_cache), 1);
        List<CacheEntry> entries = new ArrayList<>(Arrays.asList(small, system, big));
        // The natural order puts small before big and puts the system cache row last despite its
        // size of 1. Reversed, this gives the system, big, small order that the scan test expects.
        Collections.sort(entries);
        assertEquals(Arrays.asList(small, big, system), entries);
    }

    /**
     * An entry with only its label and size set; its other fields keep their defaults.
     */
    CacheEntry entry(String label, long size) {
        CacheEntry entry = new CacheEntry();
        entry.label = label;
        entry.size = size;
        return entry;
    }

    @Test
    public void backControlsCloseTheScreen() throws InterruptedException {
        junkclean2 activity = scan();
        // The header's icon acts as a back control and finishes the screen.
        activity.headerView.iconView.performClick();
        assertTrue(activity.isFinishing());
    }
}
