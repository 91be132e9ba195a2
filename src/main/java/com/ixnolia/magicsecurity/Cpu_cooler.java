package com.ixnolia.magicsecurity;

import android.os.Bundle;
import android.os.Handler;

import com.guo.duoduo.randomtextview.RandomTextView;

import app.security.ui.BaseActivity;
import app.security.ui.CoolerCallback;
import app.security.ui.CoolerRefreshTask;

/**
 * CPU cooler: after a short delay CoolerRefreshTask opens the cooling progress and shows the words
 * in the random text view.
 */
public class Cpu_cooler extends BaseActivity {
    public RandomTextView randomTextView;
    /**
     * Main-thread handler that runs the delayed refresh.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        randomTextView = (RandomTextView) findViewById(R.id.random_text);
        randomTextView.setListener(new CoolerCallback(this));
        // After 1.5 seconds; CpuCoolerTest idles exactly 1500 ms before checking the words and the
        // next screen.
        handler.postDelayed(new CoolerRefreshTask(this, randomTextView), 1500);
    }
}
