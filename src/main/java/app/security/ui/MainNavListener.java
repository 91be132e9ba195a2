/*
 * Swaps the fragment in MainActivity's frameLayout when a bottom-navigation item is selected.
 * Home, More and Settings each map to their own fragment class.
 */
package app.security.ui;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.ixnolia.magicsecurity.MainActivity;
import com.ixnolia.magicsecurity.R;

public class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment fragment = null;
        // A new fragment is created on every selection, so selecting an item again rebuilds its
        // screen instead of reusing the old fragment.
        switch (menuItem.getItemId()) {
            case R.id.Home:
                fragment = new HomeFragment();
                break;
            case R.id.More:
                fragment = new MoreFragment();
                break;
            case R.id.Settings:
                fragment = new SettingsFragment();
                break;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
        // Returning true tells BottomNavigationView to show the item as selected.
        return true;
    }
}
