/*
 * Click listener that starts the Result screen, using the held MemoryCpu activity both as the
 * Intent's context and as the activity that starts it.
 */
package app.security.ui.memory;

import android.content.Intent;
import android.view.View;

import com.ixnolia.magicsecurity.Result;
import com.ixnolia.magicsecurity.util.MemoryCpu;

/**
 * Opens the boost's result screen.
 */
public class AccelerateClickListener implements View.OnClickListener {
    public final MemoryCpu cpu;

    public AccelerateClickListener(MemoryCpu cpu) {
        this.cpu = cpu;
    }

    @Override
    public void onClick(View v) {
        cpu.startActivity(new Intent(cpu, Result.class));
    }
}
