/*
 * Finds running app processes by reading /proc and turns each one into a visible, non-package
 * entry with its app label and memory size. Each entry goes to onFileScanned, and then the whole
 * list, largest first, goes to onFilesScanned. A process is left out if AndroidAppProcess rejects
 * it, if its statm cannot be read, or if its package is not found.
 */
package cache.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.ixnolia.magicsecurity.MyApplication;

import scan.ScanListener;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Statm;
import cache.model.CacheEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessScanTask extends AsyncTask<Void, Void, Void> {
    public ScanListener listener;

    public ProcessScanTask(ScanListener l) {
        listener = l;
    }

    @Override
    public Void doInBackground(Void... param) {
        listener.onBegin();

        List<AndroidAppProcess> procs = new ArrayList<AndroidAppProcess>();
        File dir = new File("/proc");
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                int pid = -1;
                try {
                    // Only directories named by a number are process IDs; any other name is
                    // skipped.
                    pid = Integer.parseInt(f.getName());
                } catch (NumberFormatException e) {
                    continue;
                }

                try {
                    // Processes that are not app processes, or whose files cannot be read, are
                    // dropped without a report.
                    procs.add(new AndroidAppProcess(pid));

                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                } catch (IOException e) {
                }
            }
        }

        ArrayList<CacheEntry> results = new ArrayList<CacheEntry>();
        for (AndroidAppProcess pe : procs) {
            CacheEntry ce = new CacheEntry();
            ce.isPackage = false;
            ce.isVisible = true;
            ce.processName = pe.getPackageName();

            //get proc size
            try {
                // The second field of statm counts memory pages of 4 KB each; if the file cannot
                // be read, the process is not reported.
                Statm statm = Statm.get(pe.pid);
                // A second field of 2500 gives 2500 × 4096 = 10,240,000 bytes.
                ce.size = 4096 * Long.parseLong(statm.fields[1]);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }

            //get app label of the process's package
            try {
                // If no package matches the process name, the entry is dropped.
                PackageManager pm = MyApplication.context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo
                    (pe.getPackageName(), 0);
                ce.label = packageInfo.applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            }

            // An entry reaches the listener only after both its size and its label are found, so
            // the streamed entries match the final list.
            listener.onFileScanned(ce);
            results.add(ce);
        }

        // Sorting ascending by size and then reversing puts the largest first: 8, 30, 12 becomes
        // 30, 12, 8.
        Collections.sort(results);
        Collections.reverse(results);
        listener.onFilesScanned(results);

        return null;
    }
}
