package app.security.ui;

import com.ixnolia.magicsecurity.Memory_Boost;

import java.util.TimerTask;

/**
 * TimerTask that drives the memory-boost arc. Timer runs it on its own background thread, so each
 * run hands the work to MemoryBoostProgressTask through runOnUiThread, because views may only be
 * changed on the UI thread.
 */
public class MemoryBoostTimerTask extends TimerTask {
    public final Memory_Boost memoryBoost;
    /**
     * Target that MemoryBoostProgressTask compares the arc's progress against.
     */
    public final double ramPercentage;

    public MemoryBoostTimerTask(Memory_Boost memoryBoost, double ramPercentage) {
        this.memoryBoost = memoryBoost;
        this.ramPercentage = ramPercentage;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.memoryBoost.runOnUiThread(new MemoryBoostProgressTask(this));
    }
}
