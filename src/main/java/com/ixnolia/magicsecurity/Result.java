package com.ixnolia.magicsecurity;

import android.os.Bundle;

import app.security.ui.BaseActivity;
import app.security.ui.ResultClickListener;

/**
 * The phone boost's result: the phone was boosted; its button returns to the main screen.
 */
public class Result extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // The listener gets this screen as the context it works from.
        findViewById(R.id.btn_done).setOnClickListener(new ResultClickListener(this));
    }
}
