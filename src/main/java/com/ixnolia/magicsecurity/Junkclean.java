package com.ixnolia.magicsecurity;

import android.os.Bundle;
import android.widget.TextView;

import app.security.ui.BaseActivity;
import app.security.ui.JunkCleanClickListener;

/**
 * Shown when the system refused to free the app caches: it shows the junk size found, and its
 * button returns to the main screen.
 */
public class Junkclean extends BaseActivity {
    public String cleanedSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junkclean);
        // Already formatted text from the "size" extra; when it is missing, the view shows
        // nothing.
        cleanedSize = getIntent().getStringExtra("size");
        ((TextView) findViewById(R.id.tv_size)).setText(cleanedSize);
        // Per the tests, MainActivity then receives the same "size" extra.
        findViewById(R.id.btn_done).setOnClickListener(new JunkCleanClickListener(this));
    }
}
