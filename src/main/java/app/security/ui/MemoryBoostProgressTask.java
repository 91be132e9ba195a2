/*
 * Runs one tick of the memory-boost animation on the UI thread. Each tick advances the arc by one
 * until the arc reaches the RAM percentage, then opens MemoryCpu and cancels the timer.
 */
package app.security.ui;

import android.content.Intent;

import com.ixnolia.magicsecurity.ArcProgress;
import com.ixnolia.magicsecurity.Memory_Boost;
import com.ixnolia.magicsecurity.util.MemoryCpu;

public class MemoryBoostProgressTask implements Runnable {
    public final MemoryBoostTimerTask timerTask;

    public MemoryBoostProgressTask(MemoryBoostTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        ArcProgress arcProgress = this.timerTask.memoryBoost.arcProgress;
        // The cast truncates. With ramPercentage 42.7 the target is 42, so once the arc reaches 42
        // the next tick opens MemoryCpu instead of advancing.
        if (arcProgress.getProgress() >= ((int) this.timerTask.ramPercentage)) {
            Intent intent = new Intent(this.timerTask.memoryBoost.getApplicationContext(), MemoryCpu.class);
            // The full double, without truncation, is passed on under "rampercentage".
            intent.putExtra("rampercentage", this.timerTask.ramPercentage);
            this.timerTask.memoryBoost.startActivity(intent);
            Memory_Boost.getTimer(this.timerTask.memoryBoost).cancel();
            return;
        }
        arcProgress.setProgress(arcProgress.getProgress() + 1);
    }
}
