package app.security.ui.process;

/**
 * What the boost screen knows of a running process: its memory, label, icon source and summary.
 */
public class ProcessDetail {
    /**
     * In bytes; it stays zero when the system returns no memory info.
     */
    public long memory;
    public String label;
    public String iconPath;
    public String summary;
}
