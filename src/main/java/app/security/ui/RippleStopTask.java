/*
 * Turns the ripple off and posts a fresh RippleStartTask 2000 ms later, so the two tasks keep
 * alternating while the handler runs them.
 */
package app.security.ui;

public class RippleStopTask implements Runnable {

    public final RippleStartTask task;

    public RippleStopTask(RippleStartTask rippleStartTask) {
        task = rippleStartTask;
    }

    @Override
    public void run() {
        HomeFragment fragment = task.fragment;
        fragment.ripple.stopRippleAnimation();
        fragment.handler.postDelayed(new RippleStartTask(fragment), 2000);
    }
}
