package app.security.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.magicsecurity.R;

/**
 * Settings screen whose single button opens the privacy policy dialog.
 */
public class SettingsFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    public View rootView;
    public LinearLayout proButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_settings, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        proButton = (LinearLayout) rootView.findViewById(R.id.lLPRO);

        proButton.setOnClickListener(this);
        // Registering the same listener a second time changes nothing.
        proButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lLPRO) {
            Dialog dialog = new Dialog(this.getActivity());
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_privacy_policy);
            android.view.WindowManager.LayoutParams wmlp = new android.view.WindowManager.LayoutParams();
            // Copy the current window attributes so only width and height change.
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height fits the text.
            wmlp.width = -1;
            wmlp.height = -2;
            dialog.getWindow().setAttributes(wmlp);
            ((TextView) dialog.findViewById(R.id.tvPolicy)).setText(this.getActivity().getResources().getString(R.string.policy));
            dialog.show();
        }
    }
}
