/*
 * Click listener that opens junkclean2 from the fragment's activity, passing the fragment's
 * junkSize as the MBSize extra.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.junkclean2;

public class JunkCleanClickListener2 implements View.OnClickListener {

    public final HomeFragment fragment;

    public JunkCleanClickListener2(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), junkclean2.class);
        // The value is read at click time, so it is whatever junkSize holds when tapped.
        intent.putExtra("MBSize", fragment.junkSize);
        fragment.startActivity(intent);
    }
}
