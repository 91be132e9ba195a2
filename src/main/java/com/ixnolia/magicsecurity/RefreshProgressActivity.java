/*
 * Cooling result screen: its progress bar fills from 0 to 100 over three seconds, and its done
 * button gets a RefreshClickListener.
 */
package com.ixnolia.magicsecurity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.security.ui.BaseActivity;
import app.security.ui.RefreshClickListener;

/**
 * Shows the cooling as a progress that fills; its button returns to the main screen.
 */
public class RefreshProgressActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The progress property is animated through ProgressBar.setProgress and reaches 100 after
        // 3000 ms.
        ObjectAnimator fill = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        fill.setDuration(3000);
        fill.start();
        findViewById(R.id.btn_done).setOnClickListener(new RefreshClickListener(this));
    }
}
