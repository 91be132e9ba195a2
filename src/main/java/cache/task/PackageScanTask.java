/*
 * Asks PackageManager for each installed application's cache size through the hidden
 * getPackageSizeInfo, reached by reflection, with one shared observer receiving every answer. The
 * observer counts callbacks, turns each package with a nonzero cache into a row reported through
 * onFileScanned and adds its size to totalSize. When the count equals totalCount, it wraps the
 * rows, largest first, in one system cache entry and sends that single-entry list to
 * onFilesScanned. doInBackground sets the counters, results and labels before any request, because
 * the observer reads them.
 */
package cache.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;

import com.ixnolia.magicsecurity.MyApplication;
import com.ixnolia.magicsecurity.R;

import android.content.pm.IPackageStatsObserver;
import scan.ScanListener;
import cache.model.CacheEntry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PackageScanTask extends AsyncTask<Void, Void, Void> {
    public ScanListener listener;
    public long totalSize = 0;

    public HashMap<String, String> labels;
    public ArrayList<CacheEntry> results;

    public int doneCount;
    public int totalCount;

    public class PackageSizeObserver extends IPackageStatsObserver.Stub {
        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
            // Every callback counts, including failed ones or ones with null stats, so the final
            // check depends only on the count.
            doneCount++;
            // Internal and external cache are added: 3 MB plus 1 MB gives a 4 MB row. Null stats
            // count as zero and give no row.
            long cacheSize = stats == null ? 0 : stats.cacheSize + stats.externalCacheSize;
            if (cacheSize > 0) {
                // A package row under the system cache entry, shown after a tap on that entry.
                CacheEntry entry = new CacheEntry();
                entry.processName = stats.packageName;
                // The label was stored in doInBackground before the size request was made.
                entry.label = labels.get(stats.packageName);
                entry.size = cacheSize;
                totalSize += cacheSize;
                listener.onFileScanned(entry);
                results.add(entry);
            }
            // Only the callback that brings the count to totalCount builds the summary.
            if (doneCount == totalCount) {
                CacheEntry systemCache = new CacheEntry();
                systemCache.isPackage = false;
                systemCache.isVisible = true;
                systemCache.label = MyApplication.context.getString(R.string.system_cache);
                systemCache.size = totalSize;
                // CacheEntry orders by size ascending, so reversing puts the largest first: sizes
                // 2, 5, 1 become 5, 2, 1.
                Collections.sort(results);
                Collections.reverse(results);
                systemCache.children = results;
                ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
                entries.add(systemCache);
                listener.onFilesScanned(entries);
            }
        }
    }

    public PackageScanTask(ScanListener l) {
        listener = l;
    }

    @Override
    public Void doInBackground(Void... param) {
        listener.onBegin();

        PackageManager pm = MyApplication.context.getPackageManager();
        List<ApplicationInfo> packages =
            pm.getInstalledApplications(PackageManager.GET_META_DATA);
        // One observer serves all requests, so its state lives on the task.
        PackageSizeObserver observer = new PackageSizeObserver();

        doneCount = 0;
        // With an empty list, no request is made and no callback follows.
        totalCount = packages.size();
        results = new ArrayList<CacheEntry>();
        labels = new HashMap<String, String>();

        for (int i = 0; i < totalCount; i++) {
            ApplicationInfo pInfo = packages.get(i);
            labels.put(pInfo.packageName, pm.getApplicationLabel(pInfo).toString());
            String pkgName = pInfo.packageName;
            try {
                // hidden API, reached through reflection
                Method getPackageSizeInfo =
                    pm.getClass().getMethod("getPackageSizeInfo",
                        new Class[] {String.class, IPackageStatsObserver.class});

                // The size comes back later through the observer, not as a return value.
                getPackageSizeInfo.invoke(pm, new Object[] {pkgName, observer});
            } catch (Exception e) { continue; }
        }

        return null;
    }
}
