/*
 * Gives strategies a shared applyStatusBar. It calls WindowHelper.setFlag with false on the
 * activity's window. If a callback is present, it then reports the subclass's height and support
 * flag for that window.
 */
package app.statusbar.base;

import android.app.Activity;

import app.statusbar.util.WindowHelper;

public abstract class AbstractStatusBarImpl implements StatusBarImpl {
	@Override
	public void applyStatusBar(Activity activity, StatusBarCallback callback) {
		WindowHelper.setFlag(activity.getWindow(), false);
		if (callback != null) {
			StatusBarResult result = new StatusBarResult();
			result.height = getStatusBarHeight(activity.getWindow());
			result.success = isSupported(activity.getWindow());
			callback.onResult(result);
		}
	}
}
