/*
 * Handles a click by opening MainActivity from the AntiDemo screen with an explicit intent.
 * AntiDemo is not finished, so it stays beneath MainActivity on the back stack.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.AntiDemo;
import com.ixnolia.magicsecurity.MainActivity;

public class AntiDemoClickListener implements View.OnClickListener {
    public final AntiDemo demo;

    public AntiDemoClickListener(AntiDemo demo) {
        this.demo = demo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(demo, MainActivity.class);
        demo.startActivity(intent);
    }
}
