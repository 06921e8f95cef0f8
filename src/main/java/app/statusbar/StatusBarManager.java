/*
 * Picks one status-bar strategy for the device and forwards every StatusBarImpl call to it. The
 * pick happens lazily on the first call and stays in impl. Below API 26 it uses the default
 * strategy, at API 26–27 it uses a ROM-specific one chosen from system properties, and from API 28
 * it uses a single strategy.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import app.statusbar.base.StatusBarCallback;
import app.statusbar.base.StatusBarImpl;
import app.statusbar.impl.Api28StatusBarImpl;
import app.statusbar.impl.BrandStatusBarImpl;
import app.statusbar.impl.DefaultStatusBarImpl;
import app.statusbar.impl.MiuiStatusBarImpl;
import app.statusbar.impl.VendorStatusBarImpl;
import app.statusbar.impl.VivoStatusBarImpl;
import app.statusbar.util.SystemPropertyHelper;

public class StatusBarManager implements StatusBarImpl {

	/**
	 * 获取当前设备的api版本
	 */
	public static final int sdkInt = Build.VERSION.SDK_INT;

	public static StatusBarManager instance;
	/**
	 * Stays null until chooseImpl runs; after that it is never replaced.
	 */
	public StatusBarImpl impl = null;

	//选择不同品牌定制的设置方案，用于设置状态栏。
	public final void chooseImpl(Window window) {
		// This early return keeps the first choice for the manager's whole life; the window
		// argument is never read.
		if (impl != null) {
			return;
		}
		if (sdkInt < 26) {
			impl = new DefaultStatusBarImpl();
		} else if (sdkInt < 28) {
			SystemPropertyHelper helper = SystemPropertyHelper.getInstance();
			// The checks run in order and the first match wins. A vendor ROM beats a MIUI or Vivo
			// property, and any non-empty brand property catches the devices that remain.
			if (helper.isVendorRom()) {
				impl = new VendorStatusBarImpl();
			} else if (!TextUtils.isEmpty(helper.getProperty("ro.miui.ui.version.name"))) {
				impl = new MiuiStatusBarImpl();
			}else if (!TextUtils.isEmpty(helper.getProperty("ro.vivo.os.name"))) {
				impl = new VivoStatusBarImpl();
			} else if (!TextUtils.isEmpty(helper.getProperty("ro.product.brand"))) {
				impl = new BrandStatusBarImpl();
			}else {
				impl = new DefaultStatusBarImpl();
			}
		} else {
			impl = new Api28StatusBarImpl();
		}
	}

	public static StatusBarManager getInstance() {
		if (instance == null) {
			// Double-checked locking: the lock is taken only while no instance exists yet.
			synchronized (StatusBarManager.class) {
				if (instance == null) {
					instance = new StatusBarManager();
				}
			}
		}
		return instance;
	}

    @Override
    public int getStatusBarHeight(Window window) {
        if (impl == null) {
            chooseImpl(window);
        }
        if (impl == null) {
            return 0;
        }
        return impl.getStatusBarHeight(window);
    }

    @Override
    public void applyStatusBar(Activity activity, StatusBarCallback callback) {
        if (impl == null) {
            chooseImpl(activity.getWindow());
        }
		if (impl != null) {
			impl.applyStatusBar(activity, callback);
		}
    }

    @Override
    public boolean isSupported(Window window) {
        if (impl == null) {
            chooseImpl(window);
        }
        return impl != null && impl.isSupported(window);
    }
}
