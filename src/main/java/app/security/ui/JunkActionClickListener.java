/*
 * Passes a button click to junkclean2.startClean for the owning junkclean2 activity. The clicked
 * view is not used.
 */
package app.security.ui;

import android.view.View;

import com.ixnolia.magicsecurity.junkclean2;

public class JunkActionClickListener implements View.OnClickListener {
    public final junkclean2 junkClean;

    public JunkActionClickListener(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        junkclean2.startClean(junkClean);
    }
}
