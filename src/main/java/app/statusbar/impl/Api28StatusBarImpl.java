/*
 * Finds a display cutout through the decor view's root window insets. A device counts as notched
 * only when a cutout exists, and the height is then its safe top inset.
 */
package app.statusbar.impl;

import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

/**
 * API 28 and above: the notch is the window's display cutout.
 */
public class Api28StatusBarImpl extends DefaultStatusBarImpl {
	@Override
	public int getStatusBarHeight(Window window) {
		DisplayCutout cutout = getCutout(window);
		// With no cutout, the height falls back to the system status bar dimension.
		return cutout != null ? cutout.getSafeInsetTop() : super.getStatusBarHeight(window);
	}

	@Override
	public boolean isSupported(Window window) {
		return getCutout(window) != null;
	}

	public final DisplayCutout getCutout(Window window) {
		WindowInsets insets = window.getDecorView().getRootWindowInsets();
		// Root insets are null before the view is attached, so earlier calls report no cutout.
		return insets == null ? null : insets.getDisplayCutout();
	}
}
