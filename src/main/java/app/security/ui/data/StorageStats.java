package app.security.ui.data;

/**
 * Block size, block count and available blocks of internal and external storage.
 */
public class StorageStats {
    /**
     * Bytes per block; multiply by a block count to get bytes.
     */
    public long internalBlockSize;
    public long internalBlockCount;
    public long internalAvailableBlocks;
    public long externalBlockSize;
    public long externalBlockCount;
    public long externalAvailableBlocks;
}
