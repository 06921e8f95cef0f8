/*
 * Receives the measured height and support flag once a status bar is applied.
 */
package app.statusbar.base;

public interface StatusBarCallback {
	void onResult(StatusBarResult result);
}
