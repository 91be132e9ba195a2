/*
 * Starts the memory boost by passing the click to Memory_Boost.startBoost for the owning activity.
 * The clicked view is not used.
 */
package app.security.ui;

import android.view.View;

import com.ixnolia.magicsecurity.Memory_Boost;

public class MemoryBoostClickListener implements View.OnClickListener {
    public final Memory_Boost activity;

    public MemoryBoostClickListener(Memory_Boost activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Memory_Boost.startBoost(this.activity);
    }
}
