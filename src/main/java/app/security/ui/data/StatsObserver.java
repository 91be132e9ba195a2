package app.security.ui.data;

import android.content.pm.IPackageDataObserver;
import android.os.Handler;

/**
 * Hears the system's answer to the request to free app caches and sends the "cache freed" stage
 * (4352) of the clean to the handler.
 */
public class StatsObserver extends IPackageDataObserver.Stub {
    public final Handler handler;

    public StatsObserver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        // Sent whether or not the freeing succeeded, because packageName and succeeded are
        // ignored.
        handler.obtainMessage(4352).sendToTarget();
    }
}
