/*
 * Shared test driver: servers() starts a fresh VodServer and BmobServer, resets the Bmob HTTP
 * client and points the app's config and Bmob URLs at them through system properties. startApp()
 * then lets the app run from StartActivity, following each activity it starts until the wanted
 * one. waitUntil() and pass() are how time moves: they advance the Robolectric main looper and
 * sleep in real time, so network threads and posted UI work both get to run. find(), click() and
 * text() see shown views only, matching what a user could read and tap, and show() prints a screen
 * and saves its picture.
 */
package top.caldevex.jumao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.bmob.v3.requestmanager.BmobHttpManager;

import standin.BmobServer;
import standin.VodServer;

/** Runs the stand-in servers, points the app's two fixed addresses at them and drives the app as Android would. */
public final class Harness {
    /**
     * The servers of the current run; tests read vod to build expected URLs or stop it to make
     * requests fail.
     */
    public static VodServer vod;
    public static BmobServer bmob;

    /** Fresh stand-in servers for each run; the Bmob client singleton starts over with them. */
    public static void servers() throws Exception {
        // The first call has nothing to stop; later calls stop the previous pair so only one pair
        // runs at a time.
        if (vod != null) {
            vod.stop();
            bmob.stop();
        }
        vod = VodServer.start();
        bmob = BmobServer.start();
        // Resetting both statics is what makes the client singleton start over, so nothing built
        // in an earlier test against the old port is kept.
        BmobHttpManager.instance = null;
        BmobHttpManager.initState = 0;
        // Set before the app starts, since startApp calls this first, so its first config request
        // already goes to this run's port.
        System.setProperty("jumao.config.url", "http://127.0.0.1:" + vod.port() + "/init.php");
        System.setProperty("jumao.bmob.base", "http://127.0.0.1:" + bmob.port());
        deviceLayout();
    }

    /**
     * On a device the app's working directory is / and data/data/&lt;package&gt; its data directory; the
     * working directory here (see pom) gets that path as a link to this run's data directory.
     */
    static void deviceLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A relative path, so it resolves against the working directory; an old link is deleted
        // first because createSymbolicLink throws if the path exists.
        Path link = Paths.get("data/data", app.getPackageName());
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, app.getDataDir().toPath());
    }

    /** Runs the main looper, in step with real time, until the condition holds. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // Each round runs 20 ms of looper time and sleeps 20 ms of real time, so posted delays and
        // other threads advance together; the deadline is wall-clock, so a 5000 ms wait checks
        // about 125 times at most.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A last idle runs whatever is already due once the condition holds, so callers see the UI
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    public static void pass(long millis) throws InterruptedException {
        // A condition that never holds turns waitUntil into a plain wait of that many
        // milliseconds.
        waitUntil(() -> false, millis);
    }

    /** Starts the services the application asked for, as the system does. */
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every recorded service start; each service is created and given one start command
        // with flags 0 and start id 1.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends android.app.Service> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Starts the activity the given one asked for, or returns null. */
    public static Activity next(Activity from) throws Exception {
        // Taking the intent removes it from the record, so each started activity is built once; an
        // implicit intent without a component gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // The 100 ms pass lets the new screen's first posted work run before it is returned.
        pass(100);
        return controller.get();
    }

    /**
     * Starts the program as Android does, with fresh servers serving the given (marker, value) config
     * pairs, and follows the activities it starts until one of the given class.
     */
    public static <T extends Activity> T startApp(Class<T> until, String... config) throws Exception {
        servers();
        // Config is read as marker, value pairs, so the array must have even length; index i is a
        // marker and i + 1 its value.
        for (int i = 0; i < config.length; i += 2) vod.set(config[i], config[i + 1]);
        // Services the Application asked for are started before the launcher activity, as on a
        // device.
        runStartedServices();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        while (!until.isInstance(activity)) {
            Activity started = null;
            // Each screen gets up to 200 rounds of 50 ms, about 10 seconds, to start the next one.
            for (int i = 0; i < 200 && started == null; i++) {
                pass(50);
                started = next(activity);
            }
            if (started == null) throw new AssertionError("no screen after " + activity.getClass().getSimpleName());
            activity = started;
        }
        return until.cast(activity);
    }

    /** The shown view whose text is the given one. */
    public static View find(View root, String text) {
        if (!root.isShown()) return null;
        // contentEquals compares against any CharSequence, so styled text matches as well as plain
        // strings.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the shown view with that text, and lets the main looper run. */
    public static void click(View view) throws InterruptedException {
        view.performClick();
        pass(100);
    }

    public static void click(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** The text of the shown TextViews (buttons and inputs included), one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // An empty field falls back to its hint, so inputs appear by what they ask for.
            if (t.length() == 0) t = ((TextView) view).getHint();
            if (t != null && t.length() > 0) out.append(t).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void shot(View root, String name) throws Exception {
        File dir = new File("../screens"); // target/screens: the working directory is target/host
        dir.mkdirs();
        // Both sizes are at least 1 because a bitmap needs positive sizes and a view not laid out
        // has width 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Prints a screen's name and text and saves its picture. */
    public static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " ==\n" + text(root));
        shot(root, name);
    }

    public static void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    public static void show(Dialog dialog, String name) throws Exception {
        show(name, dialog.getWindow().getDecorView());
    }
}
