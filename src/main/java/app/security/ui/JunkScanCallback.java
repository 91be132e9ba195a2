/*
 * Receives file-scan events and posts them to junkclean2's handler as 4129, 4130 and 4131. Each
 * finished item is filed into a group by the extension of its first child's path, and that item's
 * children join the group before 4131 is sent.
 */
package app.security.ui;

import android.os.Message;

import scan.ScanListener;

import cache.model.CacheEntry;
import cache.model.CacheGroup;

import com.ixnolia.magicsecurity.junkclean2;

import java.util.ArrayList;
import java.util.Iterator;

public class JunkScanCallback implements ScanListener {
    public final junkclean2 junkClean;

    public JunkScanCallback(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // scan.ScanListener
    public void onFileScanned(CacheEntry file) {
        // The entry travels in message.obj, and JunkCleanHandler shows its path.
        Message message = junkclean2.getHandler(junkClean).obtainMessage(4130);
        message.obj = file;
        message.sendToTarget();
    }

    @Override // scan.ScanListener
    public void onFilesScanned(ArrayList<CacheEntry> files) {
        Iterator<CacheEntry> itemIterator = files.iterator();
        while (itemIterator.hasNext()) {
            CacheEntry item = itemIterator.next();
            // Each item must have at least one child, and that child's path must be non-null, or
            // this line throws.
            String path = item.children.get(0).path;
            int group = 0;
            // the first child's file extension decides the category
            if (path.endsWith(".apk")) {
                group = 2;
            } else if (path.endsWith(".log")) {
                group = 4;
            } else if (path.endsWith(".tmp") || path.endsWith(".temp")) {
                group = 3;
            }
            CacheGroup cacheGroup = junkclean2.getGroups(junkClean).get(group);
            cacheGroup.children.addAll(item.children);
            // Each item's size is added to its group's running total.
            cacheGroup.size += item.size;
        }
        junkclean2.getHandler(junkClean).obtainMessage(4131).sendToTarget();
    }

    @Override // scan.ScanListener
    public void onBegin() {
        // JunkCleanHandler's switch has no case for 4129, so the message reaches its default
        // branch.
        junkclean2.getHandler(junkClean).obtainMessage(4129).sendToTarget();
    }
}
