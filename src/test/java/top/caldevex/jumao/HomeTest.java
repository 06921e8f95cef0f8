/*
 * Exercises the home screen of MainActivity: its category tabs and pager, the recommend page's
 * sections and banner, and paging inside each category fragment. main() sets the banner click mode
 * through the 轮播图跳转方式 marker. tapBanner() waits for the three banner images, empties the recorded
 * intents and returns the one started by tapping the first image. shown() finds the fragment
 * behind a tab through the tag FragmentPagerAdapter gives its pages, and page() reads each
 * fragment type's page counter.
 */
package top.caldevex.jumao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static top.caldevex.jumao.Harness.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.VodAdapter;
import app.ui2.AnimeFragment;
import app.ui2.DramaFragment;
import app.ui2.HomeFragment;
import app.ui2.HomeFragment2;
import app.ui2.MovieListFragment;
import app.ui2.VarietyFragment;
import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.View.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** Starts the app (no splash ad; banner click mode lbtz) up to the main screen. */
    static MainActivity main(String lbtz) throws Exception {
        return startApp(MainActivity.class, "开屏ad开关", "0", "轮播图跳转方式", lbtz);
    }

    static HomeFragment home(MainActivity m) {
        return (HomeFragment) m.fragments.get(0);
    }

    /** The home page's banner, once its images are up; a tap lands on the image shown first. */
    static Intent tapBanner(MainActivity m) throws Exception {
        ViewGroup pages = (ViewGroup) ((ViewGroup) m.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(waitUntil(() -> pages.getChildCount() == 3, 5000));
        while (shadowOf(m).getNextStartedActivity() != null) ;
        // The earlier drain leaves only the intent started by this tap to be returned, or null if
        // it started none.
        click(pages.getChildAt(0));
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void pagerTabsAndSearchIcon() throws Exception {
        MainActivity m = main("2");
        HomeFragment h = home(m);
        // Tab order is the pager index: 综艺 is fifth, so it selects index 4.
        assertEquals("推荐\n科幻\n动漫\n院线\n综艺\n电视剧\n", text(h.tabLayout));
        click(m, "综艺");
        assertEquals(4, h.viewPager.getCurrentItem());
        assertTrue(waitUntil(() -> text(h.viewPager).contains("周末狂欢夜"), 5000));
        click(h.searchIcon);
        assertTrue(next(m) instanceof SearchActivity);
    }

    @Test
    public void recommendPageChainTitlesAndBanner() throws Exception {
        MainActivity m = main("2");
        View page = m.findViewById(R.id.rv_zxmj);
        assertTrue(waitUntil(() -> text(page).contains("龙之少年"), 8000));
        String shown = text(page);
        for (String s : new String[] {"星河远航  ●○○", "长夜将明", "云中书", "风起青山", "烟雨江南", "星际小队"})
            assertTrue(s, shown.contains(s));
        Intent ad = tapBanner(m);
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + vod.port() + "/ad.html", ad.getStringExtra("url"));
        ViewPager vp = home(m).viewPager;
        // Each pair is a section title's id and the pager index its tap selects; with the tab
        // order 推荐, 科幻, 动漫, 院线, 综艺, 电视剧, yyrb goes to 3 (院线) and dmtj to 2 (动漫).
        int[][] titles = {{R.id.yyrb, 3}, {R.id.rmdy, 1}, {R.id.zxjj, 5}, {R.id.dmtj, 2}};
        for (int[] t : titles) {
            click(m.findViewById(t[0]));
            assertEquals(t[1], vp.getCurrentItem());
        }
    }

    /** Sections whose load fails stay empty, and the sections after them are still built and loaded. */
    @Test
    public void recommendPageGoesOnPastFailedSections() throws Exception {
        // Serving a server address on port 1 makes section loads fail; dmtjAdapter being set shows
        // that the sections built after them still load.
        HomeFragment2 r = (HomeFragment2) shown(startApp(MainActivity.class, "开屏ad开关", "0", "服务器", "127.0.0.1:1"), "推荐");
        assertTrue(waitUntil(() -> r.dmtjAdapter != null, 8000));
    }

    @Test
    public void bannerClickOtherModes() throws Exception {
        // Mode 3 opens the ad URL with a VIEW intent, and mode 1 starts nothing, so its tap
        // returns null.
        Intent view = tapBanner(main("3"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:" + vod.port() + "/ad.html", view.getDataString());
        assertNull(tapBanner(main("1")));
    }

    static int page(Object f) {
        return f instanceof MovieListFragment ? ((MovieListFragment) f).page
                : f instanceof AnimeFragment ? ((AnimeFragment) f).currentPage
                : f instanceof VarietyFragment ? ((VarietyFragment) f).currentPage : ((DramaFragment) f).currentPage;
    }

    static android.support.v4.app.Fragment shown(MainActivity m, String tab) throws Exception {
        click(m, tab);
        ViewPager vp = home(m).viewPager;
        return home(m).mFragmentManager.findFragmentByTag("android:switcher:" + vp.getId() + ":" + vp.getCurrentItem());
    }

    /** One pull-up (and no other) shows its page as soon as the page arrives. */
    @Test
    public void aPullUpShowsItsPageOnceItArrives() throws Exception {
        MainActivity m = main("2");
        for (String tab : new String[] {"科幻", "动漫", "综艺", "电视剧"}) {
            android.support.v4.app.Fragment f = shown(m, tab);
            ViewGroup rv = (ViewGroup) ((ViewGroup) f.mView).getChildAt(0);
            // Line counts stand for items: 17 lines is all 8 items, as the paging test states, so
            // 13 lines is the first page alone.
            assertTrue(tab, waitUntil(() -> text(rv).split("\n").length == 13, 5000));
            VodAdapter adapter = (VodAdapter) f.getClass().getField("adapter").get(f);
            // The saved value is kept while the adapter's field becomes a no-op, so calling it
            // here is the only pull-up and any triggered by layout or scrolling does nothing.
            e.e.a.a.a.f_2.d_2 pullUp = adapter.g;
            adapter.g = () -> { };
            pullUp.a();
            assertTrue(tab, waitUntil(() -> text(rv).split("\n").length == 17, 5000));
        }
    }

    /** "没有更多了" shows below a loaded first page once the last page was requested, and no page after it. */
    @Test
    public void categoryPagesPageToTheLastThenNoMore() throws Exception {
        MainActivity m = main("2");
        for (String tab : new String[] {"科幻", "动漫", "综艺", "电视剧"}) {
            android.support.v4.app.Fragment f = shown(m, tab);
            ViewGroup rv = (ViewGroup) ((ViewGroup) f.mView).getChildAt(0);
            assertTrue(tab, waitUntil(() -> {
                // Scrolling on every check keeps asking for the next page until the footer text
                // appears.
                if (rv.getChildCount() > 0) rv.getChildAt(0).scrollBy(0, 9999);
                return text(rv).endsWith("没有更多了\n");
            }, 5000));
            // A page count of 2 means paging stopped at the last page and never asked for a third.
            assertEquals(tab, 2, page(f));
            assertEquals(tab + " shows all 8 items", 17, text(rv).split("\n").length);
        }
        android.support.v4.app.Fragment f = shown(m, "院线");
        // 院线 is checked whole: exactly five titles, each below its HD label.
        assertTrue(waitUntil(() -> text(f.mView).equals("HD\n星河远航\nHD\n北城往事\nHD\n海上花火\nHD\n雪落无声\nHD\n一路向南\n"), 5000));
    }
}
