/*
 * Writes the demo's current score from AntiDemo.getScore into scoreText, turning it into text by
 * concatenating it with an empty string.
 */
package app.security.ui;

import com.ixnolia.magicsecurity.AntiDemo;

public class ScoreTextUpdater implements Runnable {
    public final AntiDemo demo;

    public ScoreTextUpdater(AntiDemo demo) {
        this.demo = demo;
    }

    @Override // java.lang.Runnable
    public void run() {
        demo.scoreText.setText("" + AntiDemo.getScore(demo));
    }
}
