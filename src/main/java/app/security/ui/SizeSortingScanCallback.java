/*
 * Receives scan events for group 1 and posts them to junkclean2's handler as 4097, 4098 and 4099.
 * Each finished batch is merged into group 1, the whole group is sorted again and its size total
 * grows, all before 4099 is sent.
 */
package app.security.ui;

import android.os.Message;

import scan.ScanListener;

import cache.model.CacheEntry;
import cache.model.CacheGroup;

import com.ixnolia.magicsecurity.junkclean2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class SizeSortingScanCallback implements ScanListener {
    public final junkclean2 junkClean;

    public SizeSortingScanCallback(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // scan.ScanListener
    public void onFileScanned(CacheEntry file) {
        Message msg = junkclean2.getHandler(junkClean).obtainMessage(4098);
        msg.obj = file;
        msg.sendToTarget();
    }

    @Override // scan.ScanListener
    public void onFilesScanned(ArrayList<CacheEntry> files) {
        CacheGroup cacheGroup = junkclean2.getGroups(junkClean).get(1);
        cacheGroup.children.addAll(files);
        // largest entries first
        Collections.sort(cacheGroup.children);
        Collections.reverse(cacheGroup.children);
        // Only the new batch is summed, so each batch adds to the total once.
        Iterator<CacheEntry> entryIterator = files.iterator();
        while (entryIterator.hasNext()) {
            CacheEntry file = entryIterator.next();
            cacheGroup.size += file.size;
        }
        junkclean2.getHandler(junkClean).obtainMessage(4099).sendToTarget();
    }

    @Override  // scan.ScanListener
    public void onBegin() {
        // JunkCleanHandler's switch has no case for 4097, so the message reaches its default
        // branch.
        junkclean2.getHandler(junkClean).obtainMessage(4097).sendToTarget();
    }
}
