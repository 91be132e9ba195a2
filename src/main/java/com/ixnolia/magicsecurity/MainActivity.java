package com.ixnolia.magicsecurity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;

import app.security.ui.BaseActivity;
import app.security.ui.MainNavListener;

/**
 * The main screen: Home, More and Settings tabs above a bottom navigation bar. It opens on Home.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // Selecting Home here calls the listener, so the Home tab shows on start.
        navigation.setSelectedItemId(R.id.Home);
    }
}
