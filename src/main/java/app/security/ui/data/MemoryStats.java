package app.security.ui.data;

/**
 * Total and used memory in bytes.
 */
public class MemoryStats {
    public long totalMemory;
    /**
     * Set by JunkCleanActivity as total memory minus available memory.
     */
    public long usedMemory;
}
