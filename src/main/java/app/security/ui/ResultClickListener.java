/*
 * Opens MainActivity from the Result screen when clicked. Result is not finished here, so it stays
 * on the back stack beneath MainActivity.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.MainActivity;
import com.ixnolia.magicsecurity.Result;

public class ResultClickListener implements View.OnClickListener {
    public final Result result;

    public ResultClickListener(Result result) {
        this.result = result;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.result, MainActivity.class);
        this.result.startActivity(intent);
    }
}
