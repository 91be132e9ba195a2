/*
 * Keeps the Cpu_cooler passed to it as a RandomTextView.a_2 implementation; it declares no
 * methods.
 */
package app.security.ui;

import com.ixnolia.magicsecurity.Cpu_cooler;
import com.guo.duoduo.randomtextview.RandomTextView;

public class CoolerCallback implements RandomTextView.a_2 {

    public final Cpu_cooler cooler;

    public CoolerCallback(Cpu_cooler cpu_cooler) {
        cooler = cpu_cooler;
    }
}
