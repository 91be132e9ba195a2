/*
 * Receives cache-scan events and forwards them to junkclean2's handler as messages 4113, 4114 and
 * 4115. A finished batch is merged into group 0 before 4115 is sent, so JunkCleanHandler sees the
 * updated group when it marks the cache ready.
 */
package app.security.ui;

import android.os.Message;

import scan.ScanListener;

import cache.model.CacheEntry;
import cache.model.CacheGroup;

import com.ixnolia.magicsecurity.junkclean2;

import java.util.ArrayList;
import java.util.Iterator;

public class CacheScanCallback implements ScanListener {

    public final junkclean2 junkClean;

    public CacheScanCallback(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // scan.ScanListener
    public void onFileScanned(CacheEntry file) {
        // The scanned entry travels in message.obj, and JunkCleanHandler casts it back to
        // CacheEntry to show its processName.
        Message message = junkclean2.getHandler(junkClean).obtainMessage(4114);
        message.obj = file;
        message.sendToTarget();
    }

    @Override // scan.ScanListener
    public void onFilesScanned(ArrayList<CacheEntry> files) {
        CacheGroup cacheGroup = junkclean2.getGroups(junkClean).get(0);
        cacheGroup.children.addAll(files);
        // Only the new batch is summed, so group 0's size is a running total across calls: entries
        // of sizes 100 and 250 add 350.
        Iterator<CacheEntry> iterator = files.iterator();
        while (iterator.hasNext()) {
            CacheEntry item = iterator.next();
            cacheGroup.size += item.size;
        }
        junkclean2.getHandler(junkClean).obtainMessage(4115).sendToTarget();
    }

    @Override // scan.ScanListener
    public void onBegin() {
        // JunkCleanHandler's switch has no case for 4113, so the message reaches its default
        // branch.
        junkclean2.getHandler(junkClean).obtainMessage(4113).sendToTarget();
    }
}
