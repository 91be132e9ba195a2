/*
 * Runnable that, when run, appends one JunkFileEntry built from its three strings to the AntiDemo
 * file list, makes the file adapter redraw, and logs each string under its own tag.
 */
package app.security.ui;

import android.util.Log;

import com.ixnolia.magicsecurity.AntiDemo;

import app.security.ui.model.JunkFileEntry;

public class AddFileRunnable implements Runnable {

    public final AntiDemo antiDemo;

    public final String name;
    public final String path;
    public final String size;

    public AddFileRunnable(AntiDemo antiDemo, String name, String path, String size) {
        this.antiDemo = antiDemo;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public void run() {
        // The entry is added before notifyDataSetChanged so the adapter sees it when it refreshes.
        AntiDemo.getFileList(this.antiDemo).add(new JunkFileEntry(this.name, this.path, this.size));
        AntiDemo.getFileAdapter(this.antiDemo).notifyDataSetChanged();
        Log.d("files", this.name);
        Log.d("files2", this.path);
        Log.d("files3", this.size);
    }
}
