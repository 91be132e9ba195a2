/*
 * Antivirus scan demo. A background thread walks external storage recursively and posts each file
 * to the main-thread handler as a list row plus a scan-graphic tick, while a counter task runs
 * from one second in. When the walk ends, the thread posts, in order, the counter's removal, the
 * score and duration updaters, and a result task one second later. Every row is therefore queued
 * before the final figures.
 */
package com.ixnolia.magicsecurity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.security.ui.AddFileRunnable;
import app.security.ui.AntiDemoClickListener;
import app.security.ui.AntiDemoScanTask;
import app.security.ui.AntivirusResultTask;
import app.security.ui.BaseActivity;
import app.security.ui.CounterTask;
import app.security.ui.DurationTextUpdater;
import app.security.ui.ScanItemView;
import app.security.ui.ScoreTextUpdater;
import app.security.ui.model.JunkFileEntry;

import java.io.File;
import java.util.ArrayList;

/**
 * Antivirus scan demo: scans the files on external storage off the main thread and lists each
 * one, while the score ticks; at the end it writes the score (files scanned) and the duration
 * (seconds), then opens AntivirusResult.
 */
public class AntiDemo extends BaseActivity {
    /**
     * The handler is created on the main thread along with the activity, so every post from the
     * scan thread runs on the main thread, in posting order.
     */
    public Handler handler = new Handler();
    public TextView scoreText;
    public TextView durationText;
    public ScanAnimation scanAnimation;
    public ArrayList<JunkFileEntry> fileList = new ArrayList<JunkFileEntry>();
    public ArrayAdapter<JunkFileEntry> fileAdapter;
    /**
     * The scan thread increments this for each file, and the main thread reads it in posts queued
     * after the walk.
     */
    public int score;
    /**
     * Holds whole seconds and is set once by the scan thread before its final posts.
     */
    public long duration;

    /**
     * Spins the scan graphic's circle while it plays.
     */
    public static class ScanAnimation {
        public final ObjectAnimator animator;

        public ScanAnimation(View circle) {
            // Makes one full turn per second and repeats until end() is called, as stopScan does.
            animator = ObjectAnimator.ofFloat(circle, View.ROTATION, 0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        public void play() {
            animator.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_demo);
        scoreText = (TextView) findViewById(R.id.tv_score);
        durationText = (TextView) findViewById(R.id.tv_duration);
        findViewById(R.id.iv_back).setOnClickListener(new AntiDemoClickListener(this));

        ScanItemView scanView = new ScanItemView(this);
        scanView.label.setText(R.string.scanning);
        ((ViewGroup) findViewById(R.id.scan_graphic)).addView(scanView);
        scanAnimation = new ScanAnimation(scanView.findViewById(R.id.iv_circle));

        // super.getView inflates file_item and fills file_name with the entry's toString; the
        // lines below overwrite all three texts from the entry's fields.
        fileAdapter = new ArrayAdapter<JunkFileEntry>(this, R.layout.file_item, R.id.file_name, fileList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                JunkFileEntry entry = getItem(position);
                ((TextView) row.findViewById(R.id.file_name)).setText(entry.name);
                ((TextView) row.findViewById(R.id.file_path)).setText(entry.path);
                ((TextView) row.findViewById(R.id.file_size)).setText(entry.size);
                return row;
            }
        };
        ((ListView) findViewById(R.id.file_list)).setAdapter(fileAdapter);

        final CounterTask counter = new CounterTask(this, handler);
        // The counter starts one second after creation and is removed when the scan thread
        // finishes.
        handler.postDelayed(counter, 1000);
        new Thread() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                scanFiles(Environment.getExternalStorageDirectory());
                // Integer division truncates, so a 2900 ms walk gives 2.
                duration = (System.currentTimeMillis() - start) / 1000;
                // removeCallbacks is posted rather than called so that it runs on the main thread,
                // after the row posts already queued.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(counter);
                    }
                });
                handler.post(new ScoreTextUpdater(AntiDemo.this));
                handler.post(new DurationTextUpdater(AntiDemo.this));
                // The extra second lets the last rows and figures show before the result task
                // runs.
                handler.postDelayed(new AntivirusResultTask(AntiDemo.this), 1000);
            }
        }.start();
    }

    /**
     * Counts and lists every file under the folder; each one spins the scan graphic.
     */
    public void scanFiles(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, and that folder is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Folders are walked but not counted: a tree holding files a/x and a/b/y gives a score
            // of 2.
            if (file.isDirectory()) {
                scanFiles(file);
                continue;
            }
            score++;
            // Name, path and formatted size are worked out on the scan thread and handed to
            // AddFileRunnable, which runs on the main thread.
            handler.post(new AddFileRunnable(this, file.getName(), file.getAbsolutePath(),
                    Formatter.formatFileSize(this, file.length())));
            handler.post(new AntiDemoScanTask(this));
        }
    }

    public void stopScan() {
        // end() stops the endlessly repeating rotation at its final angle.
        scanAnimation.animator.end();
    }

    /**
     * Static readers of the public fields; each returns the live field itself.
     */
    public static int getScore(AntiDemo demo) {
        return demo.score;
    }

    public static long getDuration(AntiDemo demo) {
        return demo.duration;
    }

    public static ArrayList<JunkFileEntry> getFileList(AntiDemo demo) {
        return demo.fileList;
    }

    public static BaseAdapter getFileAdapter(AntiDemo demo) {
        return demo.fileAdapter;
    }
}
