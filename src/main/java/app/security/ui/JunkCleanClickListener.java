/*
 * Returns from the Junkclean screen to MainActivity, passing the activity's cleanedSize in the
 * "size" extra.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.Junkclean;
import com.ixnolia.magicsecurity.MainActivity;

public class JunkCleanClickListener implements View.OnClickListener {

    public final Junkclean activity;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // cleanedSize is read when the click happens, not when the listener is built, so the extra
        // carries the value current at that moment.
        intent.putExtra("size", activity.cleanedSize);
        activity.startActivity(intent);
    }

    public JunkCleanClickListener(Junkclean activity) {
        this.activity = activity;
    }
}
