/*
 * One static switch that adds or clears FLAG_FULLSCREEN, so a caller can toggle full-screen mode
 * with a boolean.
 */
package app.statusbar.util;

import android.view.Window;
import android.view.WindowManager;

public class WindowHelper {
	/**
	 * Sets or clears the window's full-screen flag.
	 */
	public static void setFlag(Window window, boolean fullScreen) {
		if (fullScreen) {
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
