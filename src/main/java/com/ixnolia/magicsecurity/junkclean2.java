/*
 * Runs a junk-cleaning screen that builds five named groups of entries in a shared map, shows them
 * in an expandable list under a header with a total size, and starts three background scan tasks.
 * Each task gets a callback that wraps this activity, and the static accessors and setters below
 * expose the fields and flags to those callbacks and to the click listeners. The readiness flags
 * gate two steps: updateSizeDisplay flattens the cache group and shows the found total only when
 * cacheReady, sizeReady and sizeLoaded are all true, and resetCleanState zeroes every group only
 * when cleanReady, junkReady and cleaned are all set. Cleaning runs JunkCleanTask on its own
 * thread through startCleanThread.
 */
package com.ixnolia.magicsecurity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.security.ui.BaseActivity;
import app.security.ui.CacheScanCallback;
import app.security.ui.JunkActionClickListener;
import app.security.ui.JunkChildClickListener;
import app.security.ui.JunkCleanButtonListener;
import app.security.ui.JunkCleanHandler;
import app.security.ui.JunkCleanTask;
import app.security.ui.JunkDeleteClickListener;
import app.security.ui.JunkExpandableAdapter;
import app.security.ui.JunkScanCallback;
import app.security.ui.ListHeaderView;
import app.security.ui.SizeSortingScanCallback;

import cache.model.CacheEntry;
import cache.model.CacheGroup;
import cache.task.CacheLoadTask;
import cache.task.PackageScanTask;
import cache.task.ProcessScanTask;

import android.text.format.Formatter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class junkclean2 extends BaseActivity {


    /**
     * Readiness flags, written through the static setters below; updateSizeDisplay and
     * resetCleanState each test a group of three of them before touching the header.
     */
    public boolean sizeReady = false;
    public boolean cleanReady = false;
    public boolean cacheReady = false;
    public boolean junkReady = false;

    public boolean sizeLoaded = false;
    public boolean cleaned = false;
    /**
     * Guards the launch of the scan tasks in onCreate; updateSizeDisplay sets it back to false
     * once the found size is shown.
     */
    public boolean tasksStarted = false;

    /**
     * Groups keyed by list position: 0 process, 1 cache, 2 apk, 3 tmp, 4 log. The map is created
     * in onCreate, so the static helpers that read it must not run before that.
     */
    public HashMap<Integer, CacheGroup> groups = null;
    public Handler handler;
    public BaseExpandableListAdapter adapter;
    public Button cleanButton;
    public ListHeaderView headerView;

    /**
     * Group view of list
     */
    public static class GroupViewHolder {
        /**
         * Title and size text views of one group row, kept so a row's views can be reused without
         * looking them up again.
         */
        public TextView titleView;
        public TextView sizeView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_junk_clean);
        String mbSize = getIntent().getStringExtra("MBSize");
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String size = preferences.getString("Size", "");

        } catch (Exception e) {
        }
        // The toolbar becomes the action bar so the up button is enabled, then it is hidden; its
        // navigation clicks go to JunkCleanButtonListener.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new JunkCleanButtonListener(this));
        // The handler exists before the scan tasks start, so their callbacks can reach it through
        // getHandler.
        handler = new JunkCleanHandler(this);
        cleanButton = (Button) findViewById(R.id.do_junk_clean);

        cleanButton.setOnClickListener(new JunkActionClickListener(this));
        // All flags start false on each onCreate, so neither the found-size display nor the reset
        // runs until the tasks report back.
        tasksStarted = false;
        sizeReady = false;
        cleanReady = false;
        cacheReady = false;
        junkReady = false;
        groups = new HashMap<Integer, CacheGroup>();
        CacheGroup cacheGroup = new CacheGroup();
        cacheGroup.name = getString(R.string.cache_clean);
        cacheGroup.children = new ArrayList<CacheEntry>();
        groups.put(1, cacheGroup);

        CacheGroup processGroup = new CacheGroup();
        processGroup.name = getString(R.string.process_clean);
        processGroup.children = new ArrayList<CacheEntry>();
        groups.put(0, processGroup);

        CacheGroup apkGroup = new CacheGroup();
        apkGroup.name = getString(R.string.apk_clean);
        apkGroup.children = new ArrayList<CacheEntry>();
        groups.put(2, apkGroup);

        CacheGroup tmpGroup = new CacheGroup();
        tmpGroup.name = getString(R.string.tmp_clean);
        tmpGroup.children = new ArrayList<CacheEntry>();
        groups.put(3, tmpGroup);

        CacheGroup logGroup = new CacheGroup();
        logGroup.name = getString(R.string.log_clean);
        logGroup.children = new ArrayList<CacheEntry>();
        groups.put(4, logGroup);

        // Call the package manager's hidden freeStorage method through reflection
        PackageManager packageManager = getPackageManager();
        // Looks up a method named freeStorage on the runtime class of the package manager and
        // calls the first match with 0L and null. Any exception, including an argument mismatch,
        // is swallowed, and the break stops the search after the first match whether or not the
        // call worked.
        Method[] methods = packageManager.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (m.getName().equals("freeStorage")) {
                try {
                    m.invoke(packageManager, 0L, null);
                } catch (Exception e) {

                }
                break;
            }
        }

        // The header is added before setAdapter, which older platform versions require for list
        // headers.
        ExpandableListView junkList = (ExpandableListView) findViewById(R.id.junk_list);
        headerView = new ListHeaderView(this, junkList);
        headerView.progressMsgView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        junkList.addHeaderView(headerView);
        // Null indicators remove the default expand and collapse arrows from the rows.
        junkList.setGroupIndicator(null);
        junkList.setChildIndicator(null);
        junkList.setDividerHeight(0);
        junkList.setOnChildClickListener(new JunkChildClickListener(this));
        headerView.iconView.setOnClickListener(new JunkDeleteClickListener(this));
        adapter = new JunkExpandableAdapter(this);
        junkList.setAdapter(adapter);
        // Shown before any scan has run, so it is the sum of the groups' starting sizes.
        // headerView must already be set here because computeTotalSize reads it.
        headerView.totalSizeView.setText(Formatter.formatFileSize(this, computeTotalSize()));
        // The three tasks start once per onCreate. Each gets a different callback type wrapping
        // this activity.
        if (!tasksStarted) {
            tasksStarted = true;
            ProcessScanTask processTask = new ProcessScanTask(new CacheScanCallback(this));
            processTask.execute();
            PackageScanTask packageTask = new PackageScanTask(new SizeSortingScanCallback(this));
            packageTask.execute();
            CacheLoadTask loadTask = new CacheLoadTask(new JunkScanCallback(this));
            loadTask.execute();
        }
    }

    /**
     * backPressed and pressBack both give outside classes the default back behaviour, which they
     * cannot call on the superclass directly.
     */
    public static void backPressed(junkclean2 activity) {
        activity.superOnBackPressed();
    }

    /**
     * Each setter returns the value it stored, so a caller can use it inside an expression.
     */
    public static boolean setCleaned(junkclean2 activity, boolean cleaned) {
        activity.cleaned = cleaned;
        return cleaned;
    }

    public static ListHeaderView getHeaderView(junkclean2 activity) {
        return activity.headerView;
    }

    public static boolean setSizeReady(junkclean2 activity, boolean sizeReady) {
        activity.sizeReady = sizeReady;
        return sizeReady;
    }

    public static void startClean(junkclean2 activity) {
        activity.startCleanThread();
    }

    public static boolean setJunkReady(junkclean2 activity, boolean junkReady) {
        activity.junkReady = junkReady;
        return junkReady;
    }

    public static BaseExpandableListAdapter getAdapter(junkclean2 activity) {
        return activity.adapter;
    }

    public static boolean setCacheReady(junkclean2 activity, boolean cacheReady) {
        activity.cacheReady = cacheReady;
        return cacheReady;
    }

    public static void pressBack(junkclean2 activity) {
        activity.superOnBackPressed();
    }

    public static boolean setCleanReady(junkclean2 activity, boolean cleanReady) {
        activity.cleanReady = cleanReady;
        return cleanReady;
    }

    public static HashMap<Integer, CacheGroup> getGroups(junkclean2 activity) {
        return activity.groups;
    }

    public static boolean setSizeLoaded(junkclean2 activity, boolean sizeLoaded) {
        activity.sizeLoaded = sizeLoaded;
        return sizeLoaded;
    }

    public static Handler getHandler(junkclean2 activity) {
        return activity.handler;
    }

    public static long getTotalSize(junkclean2 activity) {
        return activity.computeTotalSize();
    }

    /**
     * JunkCleanTask runs off the UI thread, so any view updates it makes have to go through the
     * handler.
     */
    public final void startCleanThread() {
        Thread cleanThread = new Thread(new JunkCleanTask(this));
        cleanThread.start();
    }


    /**
     * Returns the sum of group.size over all groups. Each iteration also logs the running total
     * and reads headerView's text, so this throws if called before onCreate assigns headerView.
     */
    public final long computeTotalSize() {
        long totalSize = 0;
        for (CacheGroup group : groups.values()) {
            totalSize += group.size;
            Log.e("Size cache", String.valueOf(totalSize));
            float number = totalSize;
            // Divides by 1024 while the value is above 900, up to five times; for example
            // 2,000,000 becomes 1953.125, then 1.907, and stops.
            if (number > 900) {
                number /= 1024;
            }
            if (number > 900) {
                number /= 1024;
            }
            if (number > 900) {
                number /= 1024;
            }
            if (number > 900) {
                number /= 1024;
            }
            if (number > 900) {
                number /= 1024;
            }

            String size;
            // Picks the decimals by magnitude: 1.907 gives "1.91", 45.63 gives "45.6", 512.3 gives
            // "512".
            if (number < 1) {
                size = String.format("%.2f", number);
            } else if (number < 10) {
                size = String.format("%.2f", number);
            } else if (number < 100) {
                size = String.format("%.1f", number);
            } else {
                size = String.format("%.0f", number);
            }
            String totalSizeStr = headerView.totalSizeView.getText().toString();
        }

        return totalSize;
    }

    /**
     * The adapter is refreshed on every call, but the header changes only once all three flags are
     * true.
     */
    public static void updateSizeDisplay(junkclean2 activity) {

        activity.adapter.notifyDataSetChanged();
        if (activity.cacheReady && activity.sizeReady && activity.sizeLoaded) {

            // Clearing this flag lets a later onCreate on the same instance start the scan tasks
            // again.
            activity.tasksStarted = false;
            // Flattens the cache group so each top-level entry is followed by its nested entries;
            // for example [A(a1, a2), B] becomes [A, a1, a2, B]. The nested lists are left on
            // their parents.
            CacheGroup group = activity.groups.get(1);
            ArrayList<CacheEntry> children = group.children;
            group.children = new ArrayList<>();
            for (CacheEntry child : children) {
                group.children.add(child);
                if (child.children != null) {
                    group.children.addAll(child.children);
                }
            }
            // formatFileSize turns the byte count into a localized string with a unit.
            String formatedSize = Formatter.formatFileSize(activity, activity.computeTotalSize());
            activity.headerView.totalSizeView.setText(formatedSize);
            activity.headerView.progressMsgView.setText("Found:" +
                    formatedSize);
            activity.headerView.progressMsgView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Once all three flags are set, the header shows zero, each group's size is zeroed and its
     * children set to null. The adapter and any later reader of children must cope with null.
     */
    public static void resetCleanState(junkclean2 activity) {
        if (activity.cleanReady && activity.junkReady && activity.cleaned) {
            activity.headerView.progressMsgView.setText("Clean up");

            activity.headerView.totalSizeView.setText(
                    Formatter.formatFileSize(activity, 0L)
            );
            for (CacheGroup group : activity.groups.values()) {
                group.size = 0;
                group.children = null;
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A private wrapper for super.onBackPressed, which the static helpers cannot call themselves.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }


}
