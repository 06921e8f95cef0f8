/*
 * Drives the video details screen against the local video and Bmob servers. Each test first starts
 * the app to its main screen so the served config is stored. It then opens DetailsActivity either
 * by tapping a home grid item or with the same vod_id intent the app builds. The player's text,
 * which starts with "playing" and carries the position and URL, is the sign that an episode
 * loaded, so the helpers poll it through waitUntil. History is read straight from the LitePal
 * table, and favourites are checked on the server by querying Collection rows whose author is the
 * current user.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.caldevex.jumao.Harness.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.Operator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.View.DetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /** Starts the app (no splash ad) up to the main screen, so the config is stored. */
    static Activity main() throws Exception {
        return startApp(MainActivity.class, "开屏ad开关", "0");
    }

    /**
     * Depth-first search for the first shown view with the id; a hidden view with that id is not
     * returned, but its children are still searched.
     */
    static View byId(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** Opens details with the intent VodClickListener builds and waits for the episode to play. */
    static ActivityController<DetailsActivity> open(int id) throws Exception {
        // Id 1 opens the title 星河远航, as the favourite test confirms from the server row.
        Intent i = new Intent(app(), DetailsActivity.class).putExtra("vod_id", id);
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, i).setup();
        // Returning only once the player reports playing means the page and its episode list are
        // loaded, so callers can tap episodes at once.
        assertTrue(waitUntil(() -> player(c.get()).startsWith("playing"), 5000));
        return c;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs a user up through the app's BmobUser; the reply becomes the current user. */
    static void signUp() throws Exception {
        // Both listener bodies are empty because success is detected by polling getCurrentUser; a
        // failed sign-up leaves it null and the assert fails after 5 seconds.
        BmobUser u = new BmobUser();
        u.setUsername("tester");
        u.setPassword("secret1");
        u.signUp(app(), new SaveListener() {
            public void onSuccess() {
            }

            public void onFailure(int code, String message) {
            }
        });
        assertTrue(waitUntil(() -> BmobUser.getCurrentUser(app()) != null, 5000));
    }

    /** The current user's favourites on the server. */
    static List<Collection> favourites() throws Exception {
        // The outer list lets the anonymous listener hand its reply back; the first reply is
        // returned, and an error reply adds nothing, so the wait fails after 5 seconds.
        List<List<Collection>> got = new ArrayList<>();
        BmobQuery<Collection> q = new BmobQuery<>();
        q.addWhereEqualTo("author", BmobUser.getCurrentUser(app(), BmobUser.class));
        q.findObjects(app(), new FindListener<Collection>() {
            public void onSuccess(List<Collection> list) {
                got.add(list);
            }

            public void onError(int code, String message) {
            }
        });
        assertTrue(waitUntil(() -> got.size() > 0, 5000));
        return got.get(0);
    }

    static int icon(DetailsActivity d) {
        // Robolectric records which resource a drawable was made from, so the favourite state
        // reads as R.mipmap.collection (off) or R.mipmap.collection_1 (on).
        return shadowOf(d.vip_vod_details_collection.getDrawable()).getCreatedFromResId();
    }

    static String player(DetailsActivity d) {
        return text(d.mVideoView);
    }

    static void play(DetailsActivity d, String path) throws Exception {
        // The current player text is the failure message, showing which URL played instead.
        assertTrue(player(d), waitUntil(() -> player(d).contains(path), 5000));
    }

    @Test
    public void details() throws Exception {
        // The URL path carries title, route and episode: the grid tap plays /play/1/a/1.m3u8,
        // tapping 第2集 changes it to /a/2, and choosing route b restarts at /b/1.
        Activity m = main();
        View home = m.getWindow().getDecorView();
        waitUntil(() -> byId(home, R.id.rl_grid) != null, 5000);
        click(byId(home, R.id.rl_grid));
        DetailsActivity d = (DetailsActivity) next(m);
        play(d, "/play/1/a/1.m3u8");
        String page = text(d.getWindow().getDecorView());
        // Title, the 收藏 label, the episode spec and the region appear in this order, and the route
        // button counts two routes.
        assertTrue(page, page.contains("星河远航\n收藏\n清晰度/剧集: HD\n地区: 大陆") && page.contains("切换线路 (2)"));
        assertTrue(page.contains("第1集\n第2集"));
        click(d, "第2集");
        play(d, "/play/1/a/2.m3u8");
        click(d, "切换线路 (2)");
        click(d, "b");
        play(d, "/play/1/b/1.m3u8");
        click(d, "倒序");
        // Reversing in list mode reorders the horizontal episode list.
        assertEquals("第2集\n第1集\n", text(d.rv_hor));
        click(d, "网格显示");
        click(d, "倒序");
        // In grid mode the order toggle is refused with this toast instead.
        assertEquals("网格显示不可切换正倒序", ShadowToast.getTextOfLatestToast());
        click(d, "列表显示");
        assertNotNull(find(d.getWindow().getDecorView(), "网格显示"));
        click(d.adPoint);
        // The ad start is only recorded, not performed, so the test stays on the details screen.
        assertEquals(ADActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> find(d.rv, "长夜将明") != null, 5000);
        click((View) find(d.rv, "长夜将明").getParent());
        play(d, "/play/2/a/1.m3u8");
        assertEquals("长夜将明", d.vip_vod_name.getText().toString());
        // Opening the related title in place writes history for the title being left, so the first
        // row is still 星河远航 while 长夜将明 plays.
        assertEquals("星河远航", Operator.findAll(HistoryBean.class).get(0).getVod_name());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }

    @Test
    public void historyPerTitleAndProgressPerUrl() throws Exception {
        main();
        ActivityController<DetailsActivity> c = open(1);
        DetailsActivity d = c.get();
        // Idling 30 seconds moves episode 1 to 30 s; the next steps check that position is kept
        // for its URL while episode 2 starts from 0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(d, "第2集");
        assertTrue(player(d).startsWith("playing  0s\n") && player(d).contains("/a/2.m3u8"));
        click(d, "第1集");
        assertTrue(player(d), player(d).startsWith("playing  30s\n"));
        c.pause().resume();
        click(d, "切换线路 (2)");
        click(d, "b");
        play(d, "/b/1.m3u8");
        click(d, "第2集");
        // Destroying the screen leaves one history row for the title, holding the last episode
        // picked, so reopening id 1 plays route b episode 2.
        c.pause().stop().destroy();
        List<HistoryBean> rows = Operator.findAll(HistoryBean.class);
        assertEquals(1, rows.size());
        assertEquals("第2集", rows.get(0).getSharpnes());
        d = open(1).get();
        assertTrue(player(d).contains("/b/2.m3u8"));
        assertEquals("第2集", d.vip_vod_time.getText().toString());
    }

    @Test
    public void detailsThatFailToLoadWarnAndCloseTheLoadingPopup() throws Exception {
        main();
        // With the video server stopped the details request fails; the toast reset means only a
        // toast from this load can satisfy the wait.
        vod.stop();
        ShadowToast.reset();
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("vod_id", 1)).setup().get();
        assertTrue(waitUntil(() -> "请检查您的网络".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A null parent shows the loading popup was removed from the view tree after the failure.
        assertNull(d.loadingDialog.getParent());
    }

    static void tap(DetailsActivity d, String toast) throws Exception {
        // Resetting first keeps an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset();
        click(d.vip_vod_details_collection);
        assertTrue(toast, waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void favourite() throws Exception {
        main();
        // Before signUp there is no current user, so a tap on the icon only asks to log in.
        tap(open(1).get(), "请先登录");
        signUp();
        DetailsActivity e = open(1).get();
        assertEquals(R.mipmap.collection, icon(e));
        tap(e, "收藏成功");
        assertEquals(R.mipmap.collection_1, icon(e));
        assertEquals("星河远航", favourites().get(0).getVod_name());
        // The wait lets collectionData be filled from the saved record before the next tap, which
        // must remove the server row.
        waitUntil(() -> e.collectionData != null, 5000);
        tap(e, "取消收藏");
        assertEquals(R.mipmap.collection, icon(e));
        assertEquals(0, favourites().size());
        tap(e, "收藏成功");
        // A fresh screen learns the favourite state from the server, hence the wait for the filled
        // icon.
        DetailsActivity f = open(1).get();
        assertTrue(waitUntil(() -> icon(f) == R.mipmap.collection_1, 5000));
        tap(f, "取消收藏");
        assertEquals(0, favourites().size());
    }
}
