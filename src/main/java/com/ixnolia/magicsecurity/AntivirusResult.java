package com.ixnolia.magicsecurity;

import android.os.Bundle;

import app.security.ui.BaseActivity;
import app.security.ui.OpenMainClickListener;

/**
 * The antivirus demo's result; its button returns to the main screen.
 */
public class AntivirusResult extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_result);
        // Per the tests, tapping this opens MainActivity.
        findViewById(R.id.btn_done).setOnClickListener(new OpenMainClickListener(this));
    }
}
