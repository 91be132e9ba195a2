package cache.task;

import android.os.AsyncTask;
import android.os.Environment;

import c.ScanListener;
import cache.model.CacheEntry;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the internal, external and other roots and reports only those with a positive size.
 */
public class CacheLoadTask extends AsyncTask<Void, Void, Void> {
    public ScanListener listener;
    public CacheEntry otherRoot;
    public CacheEntry internalRoot;
    public CacheEntry externalRoot;

    public CacheLoadTask(ScanListener l) {
        listener = l;
        internalRoot = new CacheEntry();
        externalRoot = new CacheEntry();
        otherRoot = new CacheEntry();
    }

    @Override
    public Void doInBackground(Void... param) {
        listener.onBegin();

        Environment.getExternalStorageDirectory();
        ArrayList<CacheEntry> results = new ArrayList<CacheEntry>();
        // A root whose size is zero or negative is left out of the results.
        if (internalRoot.size > 0) {
            Collections.sort(internalRoot.children);
            // Reversing the ascending sort gives the largest child first, with the system cache
            // entry at the top.
            Collections.reverse(internalRoot.children);
            results.add(internalRoot);
        }
        if (externalRoot.size > 0) {
            Collections.sort(externalRoot.children);
            Collections.reverse(externalRoot.children);
            results.add(externalRoot);
        }
        if (otherRoot.size > 0) {
            Collections.sort(otherRoot.children);
            Collections.reverse(otherRoot.children);
            results.add(otherRoot);
        }
        listener.onCacheLoaded(results);

        return null;
    }
}
