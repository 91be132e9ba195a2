/*
 * Click listener that passes the held MemoryCpu activity to MemoryCpu's static backPressed, which
 * decides what going back does.
 */
package app.security.ui.memory;

import android.view.View;

import com.ixnolia.magicsecurity.util.MemoryCpu;

/**
 * Goes back from the boost screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final MemoryCpu cpu;

    public BackClickListener(MemoryCpu cpu) {
        this.cpu = cpu;
    }

    @Override
    public void onClick(View v) {
        MemoryCpu.backPressed(cpu);
    }
}
