/*
 * Applies to junkclean2 the scan and clean progress messages that the scan callbacks and
 * JunkCleanTask post to it. Per-entry messages refresh the header's progress text and total size.
 * Batch-finished messages set a readiness flag and call updateSizeDisplay. Clean-phase messages
 * set a flag and call resetCleanState.
 */
package app.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

import app.text.StringHelper;

import com.ixnolia.magicsecurity.Junkclean;
import com.ixnolia.magicsecurity.junkclean2;

import cache.model.CacheEntry;

public class JunkCleanHandler extends Handler {
    public final junkclean2 junkClean;

    public JunkCleanHandler(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Sent by SizeSortingScanCallback for each scanned entry. The total size is read again
            // from junkclean2 each time, so the header follows the running sum.
            case 4098:
                junkclean2.getHeaderView(junkClean).progressMsgView.setText(StringHelper.newBuilder("Scanning:").append(((CacheEntry) msg.obj).processName).toString());
                junkclean2.getHeaderView(junkClean).totalSizeView.setText(Formatter.formatFileSize(junkClean, junkclean2.getTotalSize(junkClean)));
                return;
            // Sent after SizeSortingScanCallback has merged and sorted its batch into group 1.
            case 4099:
                junkclean2.setSizeReady(junkClean, true);
                junkclean2.updateSizeDisplay(junkClean);
                return;
            // Sent by CacheScanCallback and handled the same way as 4098, showing the entry's
            // processName.
            case 4114:
                junkclean2.getHeaderView(junkClean).progressMsgView.setText(StringHelper.newBuilder("Scanning:").append(((CacheEntry) msg.obj).processName).toString());
                junkclean2.getHeaderView(junkClean).totalSizeView.setText(Formatter.formatFileSize(junkClean, junkclean2.getTotalSize(junkClean)));
                return;
            case 4115:
                junkclean2.setCacheReady(junkClean, true);
                junkclean2.updateSizeDisplay(junkClean);
                return;
            // Sent by JunkScanCallback, whose entries are shown by path instead of processName.
            case 4130:
                junkclean2.getHeaderView(junkClean).progressMsgView.setText(StringHelper.newBuilder("Scanning:").append(((CacheEntry) msg.obj).path).toString());
                junkclean2.getHeaderView(junkClean).totalSizeView.setText(Formatter.formatFileSize(junkClean, junkclean2.getTotalSize(junkClean)));
                return;
            // Sent by JunkScanCallback once its entries have been filed into groups by extension.
            case 4131:
                junkclean2.setSizeLoaded(junkClean, true);
                junkclean2.updateSizeDisplay(junkClean);
                return;
            // JunkCleanTask sends this with "hanged" set when its reflective storage call fails.
            case 4352:
                junkclean2.setCleanReady(junkClean, true);
                junkclean2.resetCleanState(junkClean);
                Bundle extras = msg.getData();
                // A message without the "hanged" flag ends here after the clean state is reset. A
                // message with the flag opens the Junkclean screen with the formatted total size,
                // then finishes this activity.
                if (extras != null && extras.getBoolean("hanged", false)) {
                    Intent intent = new Intent(junkClean, Junkclean.class);
                    intent.putExtra("size", Formatter.formatFileSize(junkClean, junkclean2.getTotalSize(junkClean)));
                    this.junkClean.startActivity(intent);
                    this.junkClean.finish();
                    return;
                }
                return;
            // Sent by JunkCleanTask after it has asked the system to kill the background processes
            // of group 0's entries.
            case 4353:
                junkclean2.setJunkReady(junkClean, true);
                junkclean2.resetCleanState(junkClean);
                return;
            // Sent by JunkCleanTask as its last step, after the junk files in groups 2, 3 and 4
            // have been deleted.
            case 4354:
                junkclean2.setCleaned(junkClean, true);
                junkclean2.resetCleanState(junkClean);
                return;
            default:
        }
    }
}
