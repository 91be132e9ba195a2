/*
 * Returns from RefreshProgressActivity to MainActivity on click, using an explicit intent. The
 * refresh activity is not finished here, so it stays on the back stack beneath MainActivity.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.MainActivity;
import com.ixnolia.magicsecurity.RefreshProgressActivity;

public class RefreshClickListener implements View.OnClickListener {
    public final RefreshProgressActivity activity;

    public RefreshClickListener(RefreshProgressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
