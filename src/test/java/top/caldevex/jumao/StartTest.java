/*
 * Tests the app's start path against local test servers. Harness.servers resets the servers, and
 * Harness.vod.set puts (marker, value) pairs into the config reply. This must happen before
 * runStartedServices and before StartActivity is built. StartActivity fetches that reply and keeps
 * it as a single ConfigurationBean row, then opens the splash ad or the main screen. The other
 * tests cover what follows: the splash ad, the ad web page with its download and install, and the
 * status bar on the details page. All of them share the Harness servers, the LitePal database and
 * Robolectric's shadowed system services.
 */
package top.caldevex.jumao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.Operator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.statusbar.StatusBarManager;
import app.statusbar.impl.Api28StatusBarImpl;
import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.View.DetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Each config marker and the stored field it goes to. */
    static final String[] MARKERS = {"服务器", "server", "开屏ad开关", "kpkg", "开屏ad链接", "kptp", "开屏ad跳转", "kptz",
            "开屏ad时间", "kptime", "轮播图跳转方式", "lbtz", "轮播图链接", "tuurl", "轮播图标题", "bt", "跳转url", "djurl",
            "播放页跳转方式", "bftz", "播放页ad开关", "bfoff", "播放页ad图片", "bfpic", "播放页adurl", "bfurl", "『", "updatemsg",
            "「", "updateurl", "公告内容", "ggmsg", "软件介绍", "rjfxmsg", "反馈名字", "qqname", "反馈KEY", "qqkey", "热播", "cnxh",
            "影院热播", "rb", "热门电影", "rmdy", "最新剧集", "zxjj", "动漫推荐", "dmtj", "院线电影", "yx"};

    /** Fresh servers serving the given (marker, value) pairs; the app's start screen, once it has fetched and routed. */
    static StartActivity start(String... config) throws Exception {
        Harness.servers();
        // The config is a flat list of pairs; an odd count throws on the last marker. For example,
        // start("【", "1.0") sets one marker.
        for (int i = 0; i < config.length; i += 2) Harness.vod.set(config[i], config[i + 1]);
        Harness.runStartedServices();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity finishes only after it has started its next screen, so finishing marks the
        // end of the fetch and routing.
        assertTrue(Harness.waitUntil(start::isFinishing, 10000));
        return start;
    }

    static String nextName(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call returns the next start or
        // null. The result is a short name such as ".MainActivity".
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    static String host() {
        return "http://127.0.0.1:" + Harness.vod.port();
    }

    @Test
    public void startStoresConfigAndGoesToSplashAd() throws Exception {
        assertEquals(".StartADActivity", nextName(start()));
        List<ConfigurationBean> rows = Operator.findAll(ConfigurationBean.class);
        assertEquals(1, rows.size());
        assertEquals("127.0.0.1:" + Harness.vod.port(), rows.get(0).server);
        assertEquals(host() + "/ad.html", rows.get(0).kptz);
    }

    @Test
    public void eachMarkerIsStoredAndANewFetchReplacesTheRow() throws Exception {
        // The second pass appends "2" to every value, so the second fetch must replace the row,
        // not add one. For example, flag goes from 7 to 72 and version from 2.5 to 2.52.
        for (String s : new String[] {"", "2"}) {
            List<String> config = new ArrayList<>(Arrays.asList("公告标记", "7" + s, "【", "2.5" + s));
            for (int i = 0; i < MARKERS.length; i += 2) config.addAll(Arrays.asList(MARKERS[i], MARKERS[i + 1] + s));
            // With every marker set, start goes to MainActivity, not to the splash ad.
            assertEquals(".MainActivity", nextName(start(config.toArray(new String[0]))));
            List<ConfigurationBean> rows = Operator.findAll(ConfigurationBean.class);
            assertEquals(1, rows.size());
            for (int i = 1; i < MARKERS.length; i += 2) {
                assertEquals(MARKERS[i] + s, ConfigurationBean.class.getField(MARKERS[i]).get(rows.get(0)));
            }
            assertEquals(Integer.parseInt("7" + s), rows.get(0).flag);
            // A delta of 0 requires the exact parsed double.
            assertEquals(Double.parseDouble("2.5" + s), rows.get(0).version, 0);
        }
    }

    @Test
    public void noNetworkWarnsAndRetriesAProxyStopsTheStart() throws Exception {
        Harness.servers();
        Harness.runStartedServices();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // After 1.5 s with no network, start has only warned and is still open.
        Harness.pass(1500);
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Nothing restarts the activity, so finishing here shows that start retries on its own
        // once the network is back.
        assertTrue(Harness.waitUntil(start::isFinishing, 10000));
        assertEquals(1, Operator.findAll(ConfigurationBean.class).size());

        // A non-empty http.proxyHost makes start refuse to continue; finally clears it so later
        // tests run without a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            start = Robolectric.buildActivity(StartActivity.class).setup().get();
            Harness.pass(1500);
            assertEquals("请关闭您的代理", ShadowToast.getTextOfLatestToast());
            assertFalse(start.isFinishing());
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }

    @Test
    public void aConfigReplyThatDoesNotParseWarnsAndRetries() throws Exception {
        Harness.servers();
        // A version value that is not a number makes the reply fail to parse, and start warns with
        // the same message it uses for no network.
        Harness.vod.set("【", "x");
        Harness.runStartedServices();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Harness.pass(1500);
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        // Fixing the served value lets the next retry succeed without rebuilding the activity.
        Harness.vod.set("【", "1.0");
        assertTrue(Harness.waitUntil(start::isFinishing, 10000));
    }

    @Test
    public void splashShowsAdOpensItOnTapThenMain() throws Exception {
        StartADActivity splash = Harness.startApp(StartADActivity.class);
        ImageView image = splash.findViewById(R.id.iv_startad);
        // The ad image loads asynchronously, so the test polls until a drawable is set.
        assertTrue(Harness.waitUntil(() -> image.getDrawable() != null, 1500));
        Harness.click(image);
        // Tapping opens ADActivity with the ad's jump URL, and the splash stays open rather than
        // finishing at once.
        assertEquals(host() + "/ad.html", ((ADActivity) Harness.next(splash)).url);
        assertFalse(splash.isFinishing());
        // The splash then times out within 2.5 s and goes on to MainActivity.
        assertTrue(Harness.waitUntil(splash::isFinishing, 2500));
        assertEquals(".MainActivity", nextName(splash));
    }

    @Test
    public void splashWaitsWhileInBackgroundAndGoesOnOnReturn() throws Exception {
        assertEquals(".StartADActivity", nextName(start()));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        // Reporting the app's process as cached (in the background) makes the splash hold instead
        // of moving on.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Arrays.asList(process));
        ActivityController<StartADActivity> controller = Robolectric.buildActivity(StartADActivity.class).setup();
        Harness.pass(2500);
        // Even after 2.5 s in the background, the splash has started nothing.
        assertNull(nextName(controller.get()));
        // Brings the activity back to the foreground through the normal lifecycle calls.
        controller.pause().stop().restart().start().resume();
        // On return, the splash moves on within 1 s.
        assertTrue(Harness.waitUntil(controller.get()::isFinishing, 1000));
        assertEquals(".MainActivity", nextName(controller.get()));
    }

    @Test
    public void adPageLoadsUrlKeepsLinksInsideAndDownloads() throws Exception {
        Harness.servers();
        ADActivity web = Robolectric.buildActivity(ADActivity.class, new Intent().putExtra("url", host() + "/ad.html")).setup().get();
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(host() + "/ad.html", shadow.getLastLoadedUrl());
        String link = host() + "/files/update.apk";
        // Returning true, with the link then loaded into the same web view, keeps navigation
        // inside the ad page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web.webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        // Simulates the page offering an APK download of 12 bytes.
        shadow.getDownloadListener().onDownloadStart(link, "", "", "application/vnd.android.package-archive", 12);
        assertInstalls(web.getFilesDir());
    }

    /** The update file was downloaded and handed to the installer. */
    static void assertInstalls(File dir) throws Exception {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] install = new Intent[1];
        assertTrue(Harness.waitUntil(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Skips started activities that are not ACTION_VIEW until the installer intent
            // appears.
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) install[0] = intent;
            return install[0] != null;
        }, 5000));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is saved as update.apk in the given directory, with the bytes that the test
        // server serves.
        assertEquals("standin apk\n", new String(Files.readAllBytes(new File(dir, "update.apk").toPath()), "UTF-8"));
    }

    @Test
    public void detailsChoosesStatusBarAndAppliesIt() throws Exception {
        // Runs the start path first, so a stored config row exists before the details page opens.
        start();
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("vod_id", 1));
        controller.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DetailsActivity details = controller.setup().get();
        assertTrue(StatusBarManager.getInstance().impl instanceof Api28StatusBarImpl);
        assertEquals(0, details.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The status bar takes the app's primary colour.
        assertEquals(details.getColor(R.color.colorPrimary), details.getWindow().getStatusBarColor());
    }
}
