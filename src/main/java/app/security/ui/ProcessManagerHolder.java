/*
 * Holds the ActivityManager system service, looked up from the given context. This class does not
 * assign the static instance field.
 */
package app.security.ui;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessManagerHolder {
    public ActivityManager activityManager;

    public static ProcessManagerHolder instance;

    public ProcessManagerHolder(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
