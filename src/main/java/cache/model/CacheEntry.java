package cache.model;

import com.ixnolia.magicsecurity.MyApplication;
import com.ixnolia.magicsecurity.R;

import java.util.ArrayList;

/**
 * Entries compare by size, except the entry labelled with the system cache string, which is
 * greater than any other.
 */
public class CacheEntry implements Comparable<CacheEntry> {
    public String label;
    public long size;
    public String processName;

    public String path;

    public ArrayList<CacheEntry> children = new ArrayList<CacheEntry>();

    public boolean isPackage;
    public boolean isVisible;

    /**
     * A new entry is a hidden package row until a caller changes the flags.
     */
    public CacheEntry() { this.isVisible = false; this.isPackage = true; }

    @Override
    public int compareTo(CacheEntry ce) {
        // The label is compared against a localized string, so matching depends on the current
        // locale.
        String systemCache = MyApplication.context.getString(R.string.system_cache);
        // the system cache entry always sorts above the others
        if (this.label != null && this.label.equals(systemCache)) {
            return 1;
        }
        if (ce.label != null && ce.label.equals(systemCache)) {
            return -1;
        }
        if (this.size > ce.size) {
            return 1;
        } else if (this.size < ce.size) {
            return -1;
        }
        return 0;
    }
}
