/*
 * Writes the demo's current duration from AntiDemo.getDuration into durationText, turning it into
 * text by concatenating it with an empty string.
 */
package app.security.ui;

import com.ixnolia.magicsecurity.AntiDemo;

public class DurationTextUpdater implements Runnable {
    public final AntiDemo demo;

    public DurationTextUpdater(AntiDemo demo) {
        this.demo = demo;
    }

    @Override // java.lang.Runnable
    public void run() {
        demo.durationText.setText("" + AntiDemo.getDuration(demo));
    }
}
