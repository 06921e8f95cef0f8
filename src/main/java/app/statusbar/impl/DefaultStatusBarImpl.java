/*
 * Base strategy with no notch detection: isSupported is always false. The height is looked up by
 * name among the platform's dimension resources.
 */
package app.statusbar.impl;

import android.content.res.Resources;
import android.view.Window;

import app.statusbar.base.AbstractStatusBarImpl;

/**
 * No notch support; the height is the system status bar height.
 */
public class DefaultStatusBarImpl extends AbstractStatusBarImpl {
	@Override
	public int getStatusBarHeight(Window window) {
		Resources res = window.getContext().getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when no such resource exists, and the height is then reported as
		// 0.
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	@Override
	public boolean isSupported(Window window) {
		return false;
	}
}
