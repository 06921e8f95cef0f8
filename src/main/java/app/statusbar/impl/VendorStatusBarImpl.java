/*
 * Asks a vendor utility class, by reflection, whether the screen has a notch. A missing class or
 * method, or any thrown exception, counts as no notch.
 */
package app.statusbar.impl;

import android.view.Window;

/**
 * EMUI: asks HwNotchSizeUtil whether the screen has a notch.
 */
public class VendorStatusBarImpl extends DefaultStatusBarImpl {
	@Override
	public boolean isSupported(Window window) {
		try {
			return (Boolean) Class.forName("com.huawei.android.util.HwNotchSizeUtil").getMethod("hasNotchInScreen").invoke(null);
		} catch (Exception e) {
			return false;
		}
	}
}
