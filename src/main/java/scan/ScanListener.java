package scan;

import cache.model.CacheEntry;

import java.util.ArrayList;

/**
 * Receives the progress of one scan: its start, each entry as it is found, and the whole result.
 */
public interface ScanListener {
    void onBegin();

    void onFileScanned(CacheEntry file);

    /**
     * Gets the whole result once the scan ends.
     */
    void onFilesScanned(ArrayList<CacheEntry> files);
}
