/*
 * Runs after AntiDemoScanTask's delay and stops the demo's scan through the scan task's demo
 * reference.
 */
package app.security.ui;

public class DemoStopTask implements Runnable {
    public final AntiDemoScanTask demoTask;

    public DemoStopTask(AntiDemoScanTask demoTask) {
        this.demoTask = demoTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        demoTask.demo.stopScan();
    }
}
