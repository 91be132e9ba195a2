package app.security.ui.model;

/**
 * One file found by the antivirus demo's scan, as the texts its list shows.
 */
public class JunkFileEntry {
    public final String name;
    public final String path;
    /**
     * Already formatted for display, not a byte count.
     */
    public final String size;

    public JunkFileEntry(String name, String path, String size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }
}
