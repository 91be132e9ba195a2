/*
 * Holds two long sizes: one for cache, one for data.
 */
package cache.model;

public class CacheSizeInfo {
    public long cacheSize;
    public long dataSize;
}
