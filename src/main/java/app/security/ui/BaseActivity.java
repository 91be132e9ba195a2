package app.security.ui;

import android.os.Bundle;

/**
 * Common base for activities; currently adds nothing to the superclass.
 */
public class BaseActivity extends android.support.v7.app.AppCompatActivity {
    public BaseActivity() {
        // The returned name is discarded.
        getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
