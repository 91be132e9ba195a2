/*
 * Launcher screen. It reads block figures for internal and external storage through StatFs, and
 * total and used memory through the ActivityManager. After one second it hands both records to
 * ScanResultTask.
 */
package com.ixnolia.magicsecurity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;

import app.security.ui.BaseActivity;
import app.security.ui.ScanResultTask;
import app.security.ui.data.MemoryStats;
import app.security.ui.data.StorageStats;

/**
 * The launcher. It measures storage and memory, then ScanResultTask opens the main screen with the
 * totals and closes this one.
 */
public class JunkCleanActivity extends BaseActivity {
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        StorageStats storageStats = new StorageStats();
        // The data directory's file system stands for internal storage; its byte total is block
        // size times block count, so 4096 times 1000000 gives 4096000000.
        StatFs internal = new StatFs(Environment.getDataDirectory().getPath());
        storageStats.internalBlockSize = internal.getBlockSizeLong();
        storageStats.internalBlockCount = internal.getBlockCountLong();
        storageStats.internalAvailableBlocks = internal.getAvailableBlocksLong();
        StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
        storageStats.externalBlockSize = external.getBlockSizeLong();
        storageStats.externalBlockCount = external.getBlockCountLong();
        storageStats.externalAvailableBlocks = external.getAvailableBlocksLong();

        MemoryStats memoryStats = new MemoryStats();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        memoryStats.totalMemory = memoryInfo.totalMem;
        // Used memory is total minus available, so 4 GB total with 1.5 GB available gives 2.5 GB
        // used.
        memoryStats.usedMemory = memoryInfo.totalMem - memoryInfo.availMem;

        // The one-second delay keeps the start layout on screen before the result task runs.
        handler.postDelayed(new ScanResultTask(this, storageStats, memoryStats), 1000);
    }
}
