/*
 * Click listener that goes from the AntivirusResult screen to MainActivity, using the result
 * activity as both Intent context and launcher.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.AntivirusResult;
import com.ixnolia.magicsecurity.MainActivity;

public class OpenMainClickListener implements View.OnClickListener {
    public final AntivirusResult result;

    public OpenMainClickListener(AntivirusResult result_) {
        result = result_;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(result, MainActivity.class);
        result.startActivity(intent);
    }
}
