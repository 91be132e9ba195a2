/*
 * Passes a click to junkclean2.backPressed for the owning junkclean2 activity. The clicked view is
 * not used.
 */
package app.security.ui;

import android.view.View;

import com.ixnolia.magicsecurity.junkclean2;

public class JunkCleanButtonListener implements View.OnClickListener {
    public final junkclean2 junkClean;

    public JunkCleanButtonListener(junkclean2 junkClean) {
        this.junkClean = junkClean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        junkclean2.backPressed(junkClean);
    }
}
