/*
 * Starts the demo's scan animation, then uses the demo's handler to schedule DemoStopTask, which
 * calls stopScan 100 ms later.
 */
package app.security.ui;

import com.ixnolia.magicsecurity.AntiDemo;

public class AntiDemoScanTask implements Runnable {
    public final AntiDemo demo;

    public AntiDemoScanTask(AntiDemo demo) {
        this.demo = demo;
    }

    @Override // java.lang.Runnable
    public void run() {
        demo.scanAnimation.play();
        demo.handler.postDelayed(new DemoStopTask(this), 100L);
    }
}
