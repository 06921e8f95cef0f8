/*
 * Calls a static feature query by reflection with the fixed argument shown. A missing class or
 * method, or any thrown exception, counts as no notch.
 */
package app.statusbar.impl;

import android.view.Window;

/**
 * vivo: FtFeature reports the notch feature (0x20).
 */
public class VivoStatusBarImpl extends DefaultStatusBarImpl {
	@Override
	public boolean isSupported(Window window) {
		try {
			return (Boolean) Class.forName("android.util.FtFeature").getMethod("isFeatureSupport", int.class).invoke(null, 0x20);
		} catch (Exception e) {
			return false;
		}
	}
}
