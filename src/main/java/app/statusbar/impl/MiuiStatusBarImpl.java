/*
 * Reports a notch only when a system property read through SystemPropertyHelper equals "1". A
 * failed read returns null, which counts as no notch.
 */
package app.statusbar.impl;

import android.view.Window;

import app.statusbar.util.SystemPropertyHelper;

/**
 * MIUI: the property ro.miui.notch is "1" on notched screens.
 */
public class MiuiStatusBarImpl extends DefaultStatusBarImpl {
	@Override
	public boolean isSupported(Window window) {
		return "1".equals(SystemPropertyHelper.getInstance().getProperty("ro.miui.notch"));
	}
}
