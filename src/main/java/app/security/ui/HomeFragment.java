/*
 * Home screen fragment that inflates frag_home, wires its five tiles to screen launches, and loops
 * a ripple animation. Four tiles share onClick, which maps each view id to an activity, while the
 * junk tile gets its own listener that forwards junkSize. The handler drives a pulse of
 * RippleStartTask and RippleStopTask, 100 ms on and 2000 ms off, first starting 2 seconds after
 * the view is created.
 */
package app.security.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnolia.magicsecurity.AntiDemo;
import com.ixnolia.magicsecurity.Cpu_cooler;
import com.ixnolia.magicsecurity.Memory_Boost;
import com.ixnolia.magicsecurity.R;
import com.ixnolia.magicsecurity.RippleBackground;
import com.ixnolia.magicsecurity.Under_Dev;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept from onCreateView so onViewCreated and the ripple tasks can look up views.
     */
    public View rootView;
    public RippleBackground ripple;
    /**
     * Read by JunkCleanClickListener2 and sent as the MBSize extra; this class never assigns it,
     * so the extra is null unless another class sets it.
     */
    public String junkSize;
    /**
     * Bound to the Looper of the thread that creates the fragment; the ripple tasks post to it in
     * turn.
     */
    public Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get UI views
        ImageView ivJunk = (ImageView)rootView.findViewById(R.id.ivJunk);
        ImageView ivPhoneBoost = (ImageView)rootView.findViewById(R.id.ivPhoneBoost);
        ImageView ivAntivirus = (ImageView)rootView.findViewById(R.id.ivAntivirus);
        ImageView ivCooler = (ImageView)rootView.findViewById(R.id.ivCooler);
        ImageView ivGameBoost = (ImageView)rootView.findViewById(R.id.ivGameBoost);

        // Add onClickListeners
        ivGameBoost.setOnClickListener(this);
        ivPhoneBoost.setOnClickListener(this);
        ivAntivirus.setOnClickListener(this);
        ivCooler.setOnClickListener(this);

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedpreferences.getString("Size", "");

        ripple = (RippleBackground) rootView.findViewById(R.id.content);
        ivJunk.setOnClickListener(new JunkCleanClickListener2(this));
        // Stopping first makes the pulse start from rest; RippleStartTask turns it on after 2000
        // ms.
        ripple.stopRippleAnimation();
        handler.postDelayed(new RippleStartTask(this), 2000);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // ivPhoneBoost and ivJunk both open Memory_Boost; any other id returns without starting
        // anything.
        switch (v.getId()) {
            case R.id.ivPhoneBoost:
            case R.id.ivJunk:
                intent = new Intent(getActivity(), Memory_Boost.class);
                break;
            case R.id.ivCooler:
                intent = new Intent(getActivity(), Cpu_cooler.class);
                break;
            case R.id.ivAntivirus:
                intent = new Intent(getActivity(), AntiDemo.class);
                break;
            case R.id.ivGameBoost:
                intent = new Intent(getActivity(), Under_Dev.class);
                break;
            default:
                return;
        }
        this.startActivity(intent);
    }
}
