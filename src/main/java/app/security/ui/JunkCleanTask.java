/*
 * Runs the clean step over the groups that the scan callbacks filled. First it kills the
 * background processes of group 0's entries. Then it calls the package manager's hidden
 * freeStorageAndNotify through reflection. Last it deletes the files listed in groups 2, 3 and 4.
 * Progress goes to junkclean2's handler as 4353 and then 4354, and this task sends 4352 only when
 * the reflective call fails.
 */
package app.security.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.security.ui.data.StatsObserver;

import cache.model.CacheEntry;

import com.ixnolia.magicsecurity.MyApplication;
import com.ixnolia.magicsecurity.junkclean2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JunkCleanTask implements Runnable {
    public final junkclean2 junkClean;

    public JunkCleanTask(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // java.lang.Runnable
    public void run() {
        String packageName;
        boolean hasStorageRestrictions = false;
        // Entries without a processName are skipped, because killBackgroundProcesses needs a
        // package name.
        for (CacheEntry next : junkclean2.getGroups(junkClean).get(0).children) {
            packageName = next.processName;
            if (packageName != null && !packageName.isEmpty()) {
                ActivityManager am = (ActivityManager) MyApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
                am.killBackgroundProcesses(packageName);
            }
        }
        junkclean2.getHandler(junkClean).obtainMessage(4353).sendToTarget();
        Handler handler = junkclean2.getHandler(junkClean);
        ContextWrapper contextWrapper = MyApplication.context;
        // When the external cache directory is unavailable, the whole storage step is skipped, so
        // no 4352 is sent either.
        File cacheDir = contextWrapper.getExternalCacheDir();
        if (cacheDir != null) {
            PackageManager pm = contextWrapper.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_GIDS);
            for (ApplicationInfo app : apps) {
                // Each app's path is built by swapping this app's package name for the other app's
                // inside this app's own external cache path. String.replace swaps every
                // occurrence.
                File cacheDirForApp = new File(cacheDir.getAbsolutePath().replace(contextWrapper.getPackageName(), app.packageName));
                if (cacheDirForApp.exists()) {
                    cacheDirForApp.isDirectory();
                }
            }
            // hidden API, reached through reflection
            try {
                // Long.TYPE selects the primitive long parameter, so the lookup matches
                // freeStorageAndNotify(long, IPackageDataObserver).
                Method hiddenMethod = pm.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
                // Long.MAX_VALUE is passed as the amount, and the StatsObserver is built around
                // the same handler.
                hiddenMethod.invoke(pm, Long.MAX_VALUE, new StatsObserver(handler));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                hasStorageRestrictions = true;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                hasStorageRestrictions = true;
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
                hasStorageRestrictions = true;
            }
            // Any of the three reflection failures sends 4352 with "hanged" set. JunkCleanHandler
            // then opens the Junkclean screen and finishes junkclean2.
            if (hasStorageRestrictions) {
                Message hangedMsg = handler.obtainMessage(4352);
                Bundle data = new Bundle();
                data.putBoolean("hanged", true);
                hangedMsg.setData(data);
                hangedMsg.sendToTarget();
            }
        }
        // Groups 2, 4 and 3 hold the .apk, .log and .tmp/.temp entries that JunkScanCallback filed
        // there.
        ArrayList<CacheEntry> junkFiles = new ArrayList<>();
        junkFiles.addAll(junkclean2.getGroups(junkClean).get(2).children);
        junkFiles.addAll(junkclean2.getGroups(junkClean).get(4).children);
        junkFiles.addAll(junkclean2.getGroups(junkClean).get(3).children);
        for (CacheEntry cacheEntry : junkFiles) {
            File file = new File(cacheEntry.path);
            // Entries whose file no longer exists are skipped. The result of delete is not
            // checked, so a failed delete does not stop the loop.
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
        // Sent whether or not any deletion succeeded.
        handler.obtainMessage(4354).sendToTarget();
    }
}
