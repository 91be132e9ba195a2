package app.security.ui;

import android.os.Handler;

import app.text.StringHelper;

import com.ixnolia.magicsecurity.AntiDemo;

/**
 * Counts up the score display: each run adds one to count, shows count times 75, and reposts
 * itself on the handler one second later.
 */
public class CounterTask implements Runnable {

    public int count;
    public final AntiDemo demo;
    public final Handler handler;

    @Override
    public void run() {
        count++;
        demo.scoreText.setText(StringHelper.newBuilder("").append(count * 75).toString());
        // The loop continues until this runnable is removed from the handler. After three runs the
        // text reads 225.
        handler.postDelayed(this, 1000);
    }

    public CounterTask(AntiDemo demo, Handler handler) {
        count = 0;
        this.demo = demo;
        this.handler = handler;
    }
}
