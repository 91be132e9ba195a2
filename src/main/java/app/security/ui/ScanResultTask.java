/*
 * Ends a scan by passing storage and memory figures to MainActivity as extras, then closes the
 * JunkCleanActivity it ran from.
 */
package app.security.ui;

import android.content.Intent;

import app.security.ui.data.MemoryStats;
import app.security.ui.data.StorageStats;

import com.ixnolia.magicsecurity.JunkCleanActivity;
import com.ixnolia.magicsecurity.MainActivity;

public class ScanResultTask implements Runnable {

    public final JunkCleanActivity activity;
    public final StorageStats storageStats;
    public final MemoryStats memoryStats;

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        // Total space is block size times block count, summed over internal and external storage.
        intent.putExtra("total_space", storageStats.internalBlockSize * storageStats.internalBlockCount + storageStats.externalBlockSize * storageStats.externalBlockCount);
        // Used space counts only the blocks that are not available. Example: 4096-byte internal
        // blocks, 1000 in all with 250 available, give 4096 × 750 = 3,072,000 used.
        intent.putExtra("used_space", storageStats.internalBlockSize * (storageStats.internalBlockCount - storageStats.internalAvailableBlocks) + storageStats.externalBlockSize * (storageStats.externalBlockCount - storageStats.externalAvailableBlocks));
        // The memory figures are passed on from MemoryStats unchanged.
        intent.putExtra("total_memory", memoryStats.totalMemory);
        intent.putExtra("used_memory", memoryStats.usedMemory);
        activity.startActivity(intent);
        // Finishing here removes JunkCleanActivity, so it is not left on the back stack beneath
        // MainActivity.
        activity.finish();
    }

    public ScanResultTask(JunkCleanActivity activity, StorageStats storageStats, MemoryStats memoryStats) {
        this.activity = activity;
        this.storageStats = storageStats;
        this.memoryStats = memoryStats;
    }
}
