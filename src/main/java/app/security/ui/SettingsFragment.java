/*
 * Settings fragment that inflates frag_settings and opens a dialog when the lLPRO row is tapped.
 * The dialog has no title, fills the screen width, wraps its height to content, and shows the
 * policy string in tvPolicy.
 */
package app.security.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.magicsecurity.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public LinearLayout proButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_settings, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only this row gets a listener, so onClick sees no other ids.
        proButton = (LinearLayout) rootView.findViewById(R.id.lLPRO);

        proButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lLPRO) {
            Dialog dialog = new Dialog(this.getActivity());
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The content must be set here, or tvPolicy could not be found on the dialog below.
            dialog.setContentView(R.layout.dialog_privacy_policy);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            // Copying the window's current attributes first means only width and height change
            // when they are set back.
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            // Full width, height fits the text.
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(wmlp);
            ((TextView) dialog.findViewById(R.id.tvPolicy)).setText(this.getActivity().getResources().getString(R.string.policy));
            dialog.show();
        }
    }
}
