package app.statusbar.base;

/**
 * The status bar height and whether the ROM supports the bar, as applyStatusBar found them.
 */
public class StatusBarResult {
	public int height;
	public boolean success;
}
