/*
 * Takes an ActivityManager running-process record. The constructor reads its pid and process name
 * into local variables and stores no fields.
 */
package app.security.ui;

import android.app.ActivityManager;

public class RunningProcessInfo {

    public RunningProcessInfo(ActivityManager.RunningAppProcessInfo appProcessInfo) {
        int pid = appProcessInfo.pid;
        String processName = appProcessInfo.processName;
    }
}
