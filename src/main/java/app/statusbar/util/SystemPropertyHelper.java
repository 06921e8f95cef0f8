/*
 * Lazily created shared helper that reads system properties by reflection. getProperty returns
 * null when the reflective call fails, and isVendorRom builds on it.
 */
package app.statusbar.util;

import android.text.TextUtils;

/**
 * Reads system properties through the hidden android.os.SystemProperties.
 */
public class SystemPropertyHelper {

	public static SystemPropertyHelper instance;

	public static SystemPropertyHelper getInstance() {
		if (instance == null) {
			instance = new SystemPropertyHelper();
		}
		return instance;
	}

	public String getProperty(String key) {
		try {
			return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * True on EMUI, the ROM VendorStatusBarImpl serves.
	 */
	public boolean isVendorRom() {
		// isEmpty covers both the null from a failed read and an empty property value.
		return !TextUtils.isEmpty(getProperty("ro.build.version.emui"));
	}
}
