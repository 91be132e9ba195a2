package app.security.ui;

/**
 * Shared static switch, false until code sets it.
 */
public class ScanFlags {
	public static boolean enabled = false;
	public static boolean debugLog = false;
	public static boolean includeSystemApps = false;
}
