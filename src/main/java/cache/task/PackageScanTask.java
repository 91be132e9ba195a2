package cache.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.ixnolia.magicsecurity.MyApplication;

import a.b.a.IPackageStatsObserver;
import c.ScanListener;
import cache.model.CacheEntry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageScanTask extends AsyncTask<Void, Void, Void> {
    public ScanListener listener;
    public long totalSize = 0;

    public HashMap<String, String> labels;
    public ArrayList<CacheEntry> results;

    public int doneCount;
    public int totalCount;

    /**
     * Receives the results of the asynchronous size queries started for each package.
     */
    public class PackageSizeObserver extends IPackageStatsObserver.Stub {
    }

    public PackageScanTask(ScanListener l) {
        listener = l;
    }

    @Override
    public Void doInBackground(Void... param) {
        listener.onBegin();

        PackageManager pm = MyApplication.a.getPackageManager();
        List<ApplicationInfo> packages =
            pm.getInstalledApplications(PackageManager.GET_META_DATA);
        PackageSizeObserver observer = new PackageSizeObserver();

        doneCount = 0;
        totalCount = packages.size();
        results = new ArrayList<CacheEntry>();
        labels = new HashMap<String, String>();

        // The label map is filled before each size query so that the observer can resolve package
        // names to labels.
        for (int i = 0; i < totalCount; i++) {
            ApplicationInfo pInfo = packages.get(i);
            labels.put(pInfo.packageName, pm.getApplicationLabel(pInfo).toString());
            String pkgName = pInfo.packageName;
            try {
                // hidden API, reached through reflection
                Method getPackageSizeInfo =
                    pm.getClass().getMethod("getPackageSizeInfo",
                        new Class[] {String.class, IPackageStatsObserver.class});

                // This is called through reflection. If the lookup or the call fails, that package
                // gets no size result.
                getPackageSizeInfo.invoke(pm, new Object[] {pkgName, observer});
            } catch (Exception e) { continue; }
        }

        // Results arrive through the observer after this returns, so nothing is reported from
        // here.
        return null;
    }
}
