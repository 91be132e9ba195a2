/*
 * Phone boost screen. On creation it works out the share of memory in use. startBoost schedules a
 * MemoryBoostTimerTask with that share every 30 ms on the screen's Timer.
 */
package com.ixnolia.magicsecurity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import app.security.ui.BaseActivity;
import app.security.ui.MemoryBoostClickListener;
import app.security.ui.MemoryBoostTimerTask;

import java.util.Timer;

/**
 * Phone boost: once started, the arc fills up to the share of memory in use, then MemoryCpu opens.
 */
public class Memory_Boost extends BaseActivity {
    public ArcProgress arcProgress;
    public double ramPercentage;
    public Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_boost);
        arcProgress = (ArcProgress) findViewById(R.id.arc_progress);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // The percentage of memory in use, as a double: 3 GB used of 4 GB gives 75.0.
        ramPercentage = (memoryInfo.totalMem - memoryInfo.availMem) * 100.0 / memoryInfo.totalMem;
        findViewById(R.id.btn_boost).setOnClickListener(new MemoryBoostClickListener(this));
    }

    public static void startBoost(Memory_Boost activity) {
        // The task runs at once and then every 30 ms on the Timer's own thread, not on the main
        // thread.
        activity.timer.schedule(new MemoryBoostTimerTask(activity, activity.ramPercentage), 0, 30);
    }

    public static Timer getTimer(Memory_Boost activity) {
        return activity.timer;
    }
}
