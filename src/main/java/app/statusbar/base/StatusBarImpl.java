/*
 * Contract shared by each status-bar strategy and the manager that delegates to them.
 */
package app.statusbar.base;

import android.app.Activity;
import android.view.Window;

public interface StatusBarImpl {
	int getStatusBarHeight(Window window);
	boolean isSupported(Window window);
	void applyStatusBar(Activity activity, StatusBarCallback callback);
}
