/*
 * A runnable whose run method does nothing. Its constructor ignores the AntiDemo argument.
 */
package app.security.ui;

import com.ixnolia.magicsecurity.AntiDemo;

public class NoOpTask implements Runnable {
    @Override
    public void run() {
    }

    public NoOpTask(AntiDemo demo) {
    }
}
