package app.security.ui;

/**
 * Shared static switches, false until code sets them.
 */
public class ScanFlags {
	public static boolean enabled = false;
	public static boolean debugLog = false;
	public static boolean includeSystemApps = false;
}
