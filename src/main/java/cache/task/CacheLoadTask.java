package cache.task;

import android.os.AsyncTask;
import android.os.Environment;

import scan.ScanListener;
import cache.model.CacheEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects the internal, external and other roots and reports only those with a positive size.
 * Each root gathers one kind of junk file found on external storage: internal the .apk files,
 * external the .log files, other the .tmp and .temp files.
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

        collect(Environment.getExternalStorageDirectory(), 4);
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
                root = internalRoot;
            } else if (name.endsWith(".log")) {
                root = externalRoot;
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                root = otherRoot;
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
