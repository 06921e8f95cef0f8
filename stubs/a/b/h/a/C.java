// Stand-in for the app's merged helper class (obfuscated a.b.h.a.C): network, proxy and VPN checks,
// toasts, status bar, version name, cache size and clearing, image load, request queue, page listener.
package a.b.h.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.listener.PageSelectListener;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import imageload.ImageLoader;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import org.litepal.LitePalApplication;

public class C {
    public static PageSelectListener o;

    public static NetworkInfo a() {
        Context context = LitePalApplication.getContext();
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean b() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static boolean c() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && (ni.getName().startsWith("tun") || ni.getName().startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            return false;
        }
        return false;
    }

    public static void a(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void b(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    public static void c(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void d(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    private static void toast(Context context, String msg, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
    }

    public static void a(Activity activity, boolean light) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(light ? Color.WHITE : Color.BLACK);
        if (light) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static String b(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String a(Context context) {
        double kb = size(context.getCacheDir()) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        return kb < 1024 * 1024 ? String.format(Locale.US, "%.1fMB", kb / 1024) : String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    public static boolean a(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return file.delete();
    }

    public static void a(String url, ImageView view) {
        ImageLoader.load(url, view);
    }

    // A started request queue over the network, without a cache; listeners are called on the main thread.
    public static RequestQueue a(Context context, Network network) {
        RequestQueue queue = new RequestQueue(new NoCache(), network);
        queue.start();
        return queue;
    }
}
