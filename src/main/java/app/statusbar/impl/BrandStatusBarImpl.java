/*
 * Counts the screen as notched when the package manager reports a vendor system feature. The
 * height still comes from the default dimension lookup.
 */
package app.statusbar.impl;

import android.view.Window;

/**
 * Other brands (OPPO and its kin) declare the notch as a system feature.
 */
public class BrandStatusBarImpl extends DefaultStatusBarImpl {
	@Override
	public boolean isSupported(Window window) {
		return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}
}
