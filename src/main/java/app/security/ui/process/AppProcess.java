package app.security.ui.process;

/**
 * A running process and the memory it uses.
 */
public class AppProcess {
    public final String name;
    public final int pid;
    public final int uid;
    /**
     * Not set by the constructor; it stays zero until filled in.
     */
    public long memory;

    public AppProcess(String name, int pid, int uid) {
        this.name = name;
        this.pid = pid;
        this.uid = uid;
    }
}
