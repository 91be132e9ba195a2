/*
 * Builds a snapshot of the running processes as a map from process name to ProcessDetail.
 * buildProcessCache queries the ActivityManager, looks each name up as an installed package for
 * its label and APK path, and measures its memory. buildProcessCache does not set the static
 * processCache that getProcessDetail reads, so a caller must store the built map there before any
 * lookup.
 */
package app.security.ui.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.ixnolia.magicsecurity.MyApplication;

import app.security.ui.process.ProcessDetail;

import java.util.HashMap;

/**
 * Details of the running processes, by process name, for the boost screen.
 */
public class ProcessUtils {
    /**
     * Null until assigned, and getProcessDetail dereferences it, so a lookup before assignment
     * fails.
     */
    public static HashMap<String, ProcessDetail> processCache;

    /**
     * Builds a new cache from the processes running now.
     */
    public static HashMap<String, ProcessDetail> buildProcessCache() {
        HashMap<String, ProcessDetail> cache = new HashMap<String, ProcessDetail>();
        Context context = MyApplication.context;
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            ProcessDetail detail = new ProcessDetail();
            ApplicationInfo app = findApplicationInfo(context, info.processName);
            // A process whose name is not an installed package name gets its raw process name as
            // its label and no icon path.
            detail.label = app != null ? app.loadLabel(pm).toString() : info.processName;
            detail.iconPath = app != null ? app.sourceDir : null;
            detail.summary = info.processName;
            // Only one pid is passed per call, so element 0 is this process; when nothing comes
            // back, memory stays 0.
            Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(new int[] {info.pid});
            if (memoryInfo != null && memoryInfo.length > 0) {
                // Total PSS is in kilobytes, and the long multiply gives bytes, so 2048 KB becomes
                // 2097152.
                detail.memory = memoryInfo[0].getTotalPss() * 1024L;
            }
            // When two processes share a name, only the one listed last is kept.
            cache.put(info.processName, detail);
        }
        return cache;
    }

    /**
     * The installed app of that name, or null.
     */
    public static ApplicationInfo findApplicationInfo(Context context, String processName) {
        try {
            return context.getPackageManager().getApplicationInfo(processName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static ProcessDetail getProcessDetail(String processName) {
        return processCache.get(processName);
    }
}
