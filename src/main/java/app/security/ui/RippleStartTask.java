/*
 * Turns the fragment's ripple on, then posts a RippleStopTask to the same handler 100 ms later,
 * forming half of the pulse loop.
 */
package app.security.ui;

public class RippleStartTask implements Runnable {

    public final HomeFragment fragment;

    public RippleStartTask(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void run() {
        fragment.ripple.startRippleAnimation();
        fragment.handler.postDelayed(new RippleStopTask(this), 100);
    }
}
