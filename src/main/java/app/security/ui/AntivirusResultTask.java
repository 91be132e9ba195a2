/*
 * Opens the AntivirusResult screen and then writes the demo's current score into scoreText.
 */
package app.security.ui;

import android.content.Intent;

import com.ixnolia.magicsecurity.AntiDemo;
import com.ixnolia.magicsecurity.AntivirusResult;

public class AntivirusResultTask implements Runnable {
    public final AntiDemo demo;

    public AntivirusResultTask(AntiDemo demo) {
        this.demo = demo;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intent intent = new Intent(demo, AntivirusResult.class);
        demo.startActivity(intent);
        // Concatenating with an empty string turns the value from AntiDemo.getScore into text.
        demo.scoreText.setText("" + AntiDemo.getScore(demo));
    }
}
