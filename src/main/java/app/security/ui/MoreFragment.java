/*
 * Fragment for the More screen that inflates frag_more and routes all six tile clicks through one
 * handler. Each tile, whatever its id, swaps a new TaskFragment into the activity's frameLayout
 * container.
 */
package app.security.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnolia.magicsecurity.R;

public class MoreFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept from onCreateView for the view lookups in onViewCreated.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_more, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView ivApp = (ImageView)rootView.findViewById(R.id.ivApp);
        ImageView ivBattery = (ImageView)rootView.findViewById(R.id.ivBattery);
        ImageView ivAppLock = (ImageView)rootView.findViewById(R.id.ivAppLock);
        ImageView ivNotification = (ImageView)rootView.findViewById(R.id.ivNotification);
        ImageView ivFullScan = (ImageView)rootView.findViewById(R.id.ivFullScan);
        ImageView ivWifi = (ImageView)rootView.findViewById(R.id.ivWifi);

        ivApp.setOnClickListener(this);
        ivBattery.setOnClickListener(this);
        ivAppLock.setOnClickListener(this);
        ivNotification.setOnClickListener(this);
        ivFullScan.setOnClickListener(this);
        ivWifi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All six ids share one branch, and control then falls through to default and returns, so
        // every tile click does the same replace.
        switch (v.getId()) {
            case R.id.ivApp:
            case R.id.ivBattery:
            case R.id.ivAppLock:
            case R.id.ivNotification:
            case R.id.ivFullScan:
            case R.id.ivWifi:
                // getActivity is null once the fragment is detached; in that case the click does
                // nothing.
                if (this.getActivity()!=null) {
                    FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
                    // replace removes whatever fragment sits in frameLayout, and commit schedules
                    // the change rather than applying it at once.
                    transaction.replace(R.id.frameLayout, new TaskFragment());
                    transaction.commit();
                }
            default:
                return;
        }
    }
}
