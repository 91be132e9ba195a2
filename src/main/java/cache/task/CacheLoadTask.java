package cache.task;

import android.os.AsyncTask;
import android.os.Environment;

import scan.ScanListener;
import cache.model.CacheEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the apk, log and tmp roots and reports only those with a positive size. Each root
 * gathers one kind of junk file found on external storage: the .apk files, the .log files, and the
 * .tmp and .temp files.
 */
public class CacheLoadTask extends AsyncTask<Void, Void, Void> {
    public ScanListener listener;
    public CacheEntry tmpRoot;
    public CacheEntry apkRoot;
    public CacheEntry logRoot;

    public CacheLoadTask(ScanListener l) {
        listener = l;
        apkRoot = new CacheEntry();
        logRoot = new CacheEntry();
        tmpRoot = new CacheEntry();
    }

    @Override
    public Void doInBackground(Void... param) {
        listener.onBegin();

        collect(Environment.getExternalStorageDirectory(), 4);
        ArrayList<CacheEntry> results = new ArrayList<CacheEntry>();
        // A root whose size is zero or negative is left out of the results.
        if (apkRoot.size > 0) {
            Collections.sort(apkRoot.children);
            // Reversing the ascending sort gives the largest child first, with the system cache
            // entry at the top.
            Collections.reverse(apkRoot.children);
            results.add(apkRoot);
        }
        if (logRoot.size > 0) {
            Collections.sort(logRoot.children);
            Collections.reverse(logRoot.children);
            results.add(logRoot);
        }
        if (tmpRoot.size > 0) {
            Collections.sort(tmpRoot.children);
            Collections.reverse(tmpRoot.children);
            results.add(tmpRoot);
        }
        listener.onFilesScanned(results);

        return null;
    }

    /**
     * Walks a folder, depth levels deep, and files each junk file under its root.
     */
    public void collect(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 1) {
                    collect(file, depth - 1);
                }
                continue;
            }
            String name = file.getName();
            CacheEntry root;
            if (name.endsWith(".apk")) {
                root = apkRoot;
            } else if (name.endsWith(".log")) {
                root = logRoot;
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                root = tmpRoot;
            } else {
                continue;
            }
            CacheEntry entry = new CacheEntry();
            entry.isPackage = false;
            entry.isVisible = true;
            entry.label = name;
            entry.path = file.getAbsolutePath();
            entry.size = file.length();
            root.children.add(entry);
            root.size += entry.size;
            listener.onFileScanned(entry);
        }
    }
}
