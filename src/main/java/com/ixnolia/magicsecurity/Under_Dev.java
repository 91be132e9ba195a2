package com.ixnolia.magicsecurity;

import android.os.Bundle;

import app.security.ui.BaseActivity;

/**
 * The game boost tile's screen: the feature is under development.
 */
public class Under_Dev extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only its layout; nothing here sets a listener.
        setContentView(R.layout.activity_under_dev);
    }
}
