/*
 * Groups cache entries under a name with one size value.
 */
package cache.model;

import java.util.ArrayList;

public class CacheGroup {
    public String name;
    public long size;
    public ArrayList<CacheEntry> children;
}
