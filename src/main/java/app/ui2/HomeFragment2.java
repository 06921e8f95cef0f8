/*
 * Builds the home page: a three-column grid for the rb list with a banner header, and further
 * sections chained on as footers. onCreateView reads ids, server and banner strings from the first
 * stored ConfigurationBean, sets currentTab to 1 with the rb detailUrl, and starts a
 * HomeDataLoader. HomeMessageHandler then adds each reply's items, advances currentTab and
 * detailUrl, and builds the next footer, whose creation starts the next load. Sections load one
 * after another in the order rb, rmdy, zxjj, dmtj, because currentTab and detailUrl are shared by
 * the loader thread and parseItems.
 */
package app.ui2;

import com.google.gson.Gson;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.litepal.Operator;

import app.adapter.VodAdapter;
import app.image.BannerImageLoader;
import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;

public class HomeFragment2 extends Fragment {
    /**
     * Ids read from the first ConfigurationBean; each one fills the ids parameter of one section's
     * detail URL.
     */
    public String rbId;
    public String rmdyId;
    public String dmtjId;
    public String zxjjId;
    /**
     * Host part of every detail URL, taken from the same configuration row.
     */
    public String server;
    public RecyclerView mainRecycler;
    public RecyclerView rmdyRecycler;
    public RecyclerView dmtjRecycler;
    public RecyclerView zxjjRecycler;
    /**
     * Filled by getHeaderView from the ###-separated tuurl, bt and djurl settings, one list for
     * each setting.
     */
    public List<String> imageUrls = new ArrayList<>();
    public List<String> bannerTitles = new ArrayList<>();
    public List<String> djUrls = new ArrayList<>();
    public VodAdapter mainAdapter;
    public VodAdapter rmdyAdapter;
    public VodAdapter dmtjAdapter;
    public VodAdapter zxjjAdapter;
    /**
     * Item lists behind the four adapters; parseItems picks one by currentTab and only appends, so
     * repeated loads add more items.
     */
    public List<JuMaoBean.ListBean> mainItems = new ArrayList<>();
    public List<JuMaoBean.ListBean> rmdyItems = new ArrayList<>();
    public List<JuMaoBean.ListBean> zxjjItems = new ArrayList<>();
    public List<JuMaoBean.ListBean> dmtjItems = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor when the fragment is constructed, so it runs
     * on that thread's looper and handles message 0 and the section replies.
     */
    public Handler handler = new HomeMessageHandler(this);
    public Banner banner;
    /**
     * 1 to 4 for rb, rmdy, zxjj and dmtj; written by onCreateView and HomeMessageHandler, read by
     * HomeDataLoader and parseItems.
     */
    public int currentTab;
    public String detailUrl;

    /**
     * Queues one HomeDataLoader on the application's downloader; the loader reads detailUrl and
     * currentTab when it runs, so callers set both first.
     */
    public final void loadHomeData() {
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        downloader.a().a = "首页--推荐--数据";
        d.a.a.c.b_2 paymentHandler = new d.a.a.c.b_2();
        downloader.a().c = paymentHandler;
        downloader.execute(new HomeDataLoader(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // When C.b() or C.c() is true, a message is shown and the bare view is returned;
        // mainRecycler, the adapters and banner then stay null.
        if (a.b.h.a.C.b()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else if (a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else {
            // Each call reads all ConfigurationBean rows and takes the first, so an empty table
            // throws IndexOutOfBoundsException here.
            rbId = Operator.findAll(ConfigurationBean.class).get(0).getRb();
            rmdyId = Operator.findAll(ConfigurationBean.class).get(0).getRmdy();
            zxjjId = Operator.findAll(ConfigurationBean.class).get(0).getZxjj();
            dmtjId = Operator.findAll(ConfigurationBean.class).get(0).getDmtj();
            server = Operator.findAll(ConfigurationBean.class).get(0).getServer();
            mainRecycler = view.findViewById(R.id.rv_zxmj);
            MyGridLayoutManager mainGridLayoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
            mainRecycler.setLayoutManager(mainGridLayoutManager);
            // Tab 1 and the rb URL are set before the load so the reply comes back as message 1
            // and fills mainItems.
            currentTab = 1;
            detailUrl = "http://" + server + "/api.php/provide/vod/?ac=detail&ids=" + rbId;
            // The load starts before the adapter exists; its reply is handled on the main thread
            // only after onCreateView returns, by which time mainAdapter is set.
            loadHomeData();
            mainAdapter = new VodAdapter(R.layout.grid_item, mainItems);
            mainAdapter.b(R.layout.loading_view, (ViewGroup) mainRecycler.getParent());
            mainRecycler.setAdapter(mainAdapter);
            // getHeaderView inflates against mainRecycler's parent, so it must follow the recycler
            // lookup above.
            View headerView = getHeaderView();
            // add the header to the adapter's header layout, creating the layout on first use
            int position = 0;
            // s is created only once; later headers are appended to the same vertical layout.
            if (mainAdapter.s == null) {
                mainAdapter.s = new LinearLayout(headerView.getContext());
                mainAdapter.s.setOrientation(LinearLayout.VERTICAL);
                mainAdapter.s.setLayoutParams(new RecyclerView.j(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int childCount = mainAdapter.s.getChildCount();
            mainAdapter.s.addView(headerView, childCount);
            // Only for the first child: d(0) is called unless b() returns 1 and w is false, in
            // which case position becomes -1 and d is skipped.
            if (mainAdapter.s.getChildCount() == 1) {
                if (mainAdapter.b() == 1 && !mainAdapter.w) {
                    position = -1;
                }
                if (position != -1) {
                    mainAdapter.d(position);
                }
            }
        }
        return view;
    }

    /**
     * Inflates the header without attaching it, wires the yyrb text and the banner, and loads the
     * banner lists from three settings.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.home_header, (ViewGroup) mainRecycler.getParent(), false);
        TextView tv = view.findViewById(R.id.yyrb);
        tv.setOnClickListener(new TabSwitchListener(this));
        banner = view.findViewById(R.id.banner);
        banner.setBannerStyle(5);
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(3000);
        String tuurl = Operator.findAll(ConfigurationBean.class).get(0).getTuurl();
        String bt = Operator.findAll(ConfigurationBean.class).get(0).getBt();
        String djurl = Operator.findAll(ConfigurationBean.class).get(0).getDjurl();
        try {
            // Splitting "x###y" adds x and y; a null setting throws inside the try, so it is
            // printed and message 0, which starts the banner, is never sent.
            String[] splitLinks = tuurl.split("###");
            for (int i = 0; i < splitLinks.length; i++) {
                imageUrls.add(splitLinks[i]);
            }
            splitLinks = bt.split("###");
            for (int i = 0; i < splitLinks.length; i++) {
                bannerTitles.add(splitLinks[i]);
            }
            splitLinks = djurl.split("###");
            for (int i = 0; i < splitLinks.length; i++) {
                djUrls.add(splitLinks[i]);
            }
            // Sent only after all three lists are filled; HomeMessageHandler hands them to the
            // banner and starts it.
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        banner.setOnBannerListener(new BannerClickListener(this));
        return view;
    }

    /**
     * HomeMessageHandler sets tab 2 and the rmdy URL before calling this, so the load started here
     * fills rmdyItems; each call starts another fetch.
     */
    public final View createRmdyFooter() {
        RmdyClickListener rmdyClickListener;
        View footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.home_footer0, (ViewGroup) mainRecycler.getParent(), false);
        TextView tv1 = footerView.findViewById(R.id.rmdy);
        rmdyClickListener = new RmdyClickListener(this);
        tv1.setOnClickListener(rmdyClickListener);
        rmdyRecycler = footerView.findViewById(R.id.rv_rmdy);
        MyGridLayoutManager mainGridLayoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
        rmdyRecycler.setLayoutManager(mainGridLayoutManager);
        loadHomeData();
        rmdyAdapter = new VodAdapter(R.layout.grid_item, rmdyItems);
        rmdyRecycler.setAdapter(rmdyAdapter);
        return footerView;
    }

    /**
     * Inflates against zxjjRecycler's parent, so createZxjjFooter must run first; the caller sets
     * tab 4 and the dmtj URL beforehand.
     */
    public final View createDmtjFooter() {
        DmtjClickListener dmtjClickListener;
        View footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.home_footer1, (ViewGroup) zxjjRecycler.getParent(), false);
        TextView tv2 = footerView.findViewById(R.id.dmtj);
        dmtjClickListener = new DmtjClickListener(this);
        tv2.setOnClickListener(dmtjClickListener);
        dmtjRecycler = footerView.findViewById(R.id.rv_dmtj);
        MyGridLayoutManager mainGridLayoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
        dmtjRecycler.setLayoutManager(mainGridLayoutManager);
        loadHomeData();
        dmtjAdapter = new VodAdapter(R.layout.grid_item, dmtjItems);
        dmtjRecycler.setAdapter(dmtjAdapter);
        return footerView;
    }

    /**
     * Needs rmdyRecycler from createRmdyFooter; the caller sets tab 3 and the zxjj URL beforehand.
     */
    public final View createZxjjFooter() {
        ZxjjClickListener zxjjClickListener;
        View footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.home_footer, (ViewGroup) rmdyRecycler.getParent(), false);
        TextView tv = footerView.findViewById(R.id.zxjj);
        zxjjClickListener = new ZxjjClickListener(this);
        tv.setOnClickListener(zxjjClickListener);
        zxjjRecycler = footerView.findViewById(R.id.rv_zxjj);
        MyGridLayoutManager mainGridLayoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
        zxjjRecycler.setLayoutManager(mainGridLayoutManager);
        // As in the other footers, the reply is handled on the main thread after this returns, so
        // zxjjAdapter is set by then.
        loadHomeData();
        zxjjAdapter = new VodAdapter(R.layout.grid_item, zxjjItems);
        zxjjRecycler.setAdapter(zxjjAdapter);
        return footerView;
    }

    @Override
    public void onResume() {
        // Setting mCalled satisfies the support Fragment's check, which fails the callback when
        // the flag is left false; banner is null when onCreateView skipped setup.
        mCalled = true;
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        mCalled = true;
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Static accessors for HomeMessageHandler and HomeDataLoader; the setters return the value
     * they store.
     */
    public static int setCurrentTab(HomeFragment2 home, int currentTab) {
        home.currentTab = currentTab;
        return currentTab;
    }

    public static String setDetailUrl(HomeFragment2 home, String detailUrl) {
        home.detailUrl = detailUrl;
        return detailUrl;
    }

    public static List<String> getDjUrls(HomeFragment2 home) {
        return home.djUrls;
    }

    public static String getDetailUrl(HomeFragment2 home) {
        return home.detailUrl;
    }

    public static void loadItems(HomeFragment2 home, String json) {
        home.parseItems(json);
    }

    /**
     * Unlike the plain getters, the three footer accessors build a new view and start a load on
     * every call.
     */
    public static View getRmdyFooter(HomeFragment2 home) {
        return home.createRmdyFooter();
    }

    public static VodAdapter getZxjjAdapter(HomeFragment2 home) {
        return home.zxjjAdapter;
    }

    public static String getDmtjId(HomeFragment2 home) {
        return home.dmtjId;
    }

    public static View getDmtjFooter(HomeFragment2 home) {
        return home.createDmtjFooter();
    }

    public static VodAdapter getDmtjAdapter(HomeFragment2 home) {
        return home.dmtjAdapter;
    }

    public static VodAdapter getRmdyAdapter(HomeFragment2 home) {
        return home.rmdyAdapter;
    }

    public static String getZxjjId(HomeFragment2 home) {
        return home.zxjjId;
    }

    public static View getZxjjFooter(HomeFragment2 home) {
        return home.createZxjjFooter();
    }

    public static int getCurrentTab(HomeFragment2 home) {
        return home.currentTab;
    }

    public static List getImageUrls(HomeFragment2 home) {
        return home.imageUrls;
    }

    public static Banner getBanner(HomeFragment2 home) {
        return home.banner;
    }

    public static List getBannerTitles(HomeFragment2 home) {
        return home.bannerTitles;
    }

    public static VodAdapter getMainAdapter(HomeFragment2 home) {
        return home.mainAdapter;
    }

    public static String getServer5(HomeFragment2 home) {
        return home.server;
    }

    public static String getRmdyId(HomeFragment2 home) {
        return home.rmdyId;
    }

    /**
     * Appends every entry of the reply to the list for currentTab as it is at the call. A tab
     * outside 1 to 4 skips all entries.
     */
    public final void parseItems(String json) {
        Gson gson = new Gson();
        List<JuMaoBean.ListBean> li;
        // A null json makes Gson return null, so getList throws; HomeMessageHandler catches that.
        JuMaoBean juMaoBean = gson.fromJson(json, JuMaoBean.class);
        List<JuMaoBean.ListBean> listBeans = juMaoBean.getList();
        for (JuMaoBean.ListBean lb : listBeans) {
            if (currentTab == 1) {
                li = mainItems;
            } else if (currentTab == 2) {
                li = rmdyItems;
            } else if (currentTab == 3) {
                li = zxjjItems;
            } else if (currentTab == 4) {
                li = dmtjItems;
            } else {
                continue;
            }
            li.add(lb);
        }
    }
}
