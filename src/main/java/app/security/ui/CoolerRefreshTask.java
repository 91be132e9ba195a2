/*
 * Runnable that opens RefreshProgressActivity from the Cpu_cooler screen, then makes three calls
 * on the stored RandomTextView.
 */
package app.security.ui;

import android.content.Intent;

import com.ixnolia.magicsecurity.Cpu_cooler;
import com.ixnolia.magicsecurity.RefreshProgressActivity;
import com.guo.duoduo.randomtextview.RandomTextView;

public class CoolerRefreshTask implements Runnable {

    public final Cpu_cooler cooler;
    public final RandomTextView textView;

    public CoolerRefreshTask(Cpu_cooler cpu_cooler, RandomTextView randomTextView) {
        cooler = cpu_cooler;
        textView = randomTextView;
    }

    @Override
    public void run() {
        // Cpu_cooler serves both as the Context for the Intent and as the activity that starts it.
        cooler.startActivity(new Intent(cooler, RefreshProgressActivity.class));
        textView.a("junk");
        textView.a("junk");
        textView.a();
    }
}
