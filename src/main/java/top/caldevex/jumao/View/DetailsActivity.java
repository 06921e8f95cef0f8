/*
 * Shows one video's details page: it plays episodes, lists episode entries and recommendation
 * cards, and records playback history. onCreate binds views and reads the server address from the
 * first stored ConfigurationBean. It then starts episode loading and detail loading; each runs
 * only when C.a() is non-null, otherwise a toast appears and a task is posted 500 ms later.
 * Loading runs as DetailsLoadTask3 and DetailsLoadTask on the application's shared downloader, and
 * the static getters and setters let other code read and change the fields. parseEpisodes fills
 * detailsBeanArrayList from vod_play_url, and playVideo, save and saveHistory all index that list
 * with currentItem.
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ccy.focuslayoutmanager.FocusLayoutManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.dueeeke.videoplayer.player.VideoView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import e.i.b.b.l;
import e.i.b.b.q;
import e.i.b.c.e_2;

import app.ui.NotchBaseActivity;
import app.adapter.SharpnessAdapter;
import app.video.progress.SqlProgressManager;
import app.statusbar.StatusBarManager;
import app.statusbar.base.StatusBarImpl;
import app.ui2.CollectClickListener;
import app.ui2.CollectionQueryListener2;
import app.ui2.AuthCheckTask;
import app.ui2.DetailsItemListener;
import app.ui2.DetailsLayoutClickListener;
import app.ui2.DetailsLoadTask;
import app.ui2.DetailsLoadTask3;
import app.ui2.LoginStateTask;
import app.ui2.ExternalLinkClickListener;
import app.ui2.LastItemVisibilityListener;
import app.ui2.LineButtonListener;
import app.ui2.SharpnessClickListener;
import app.ui2.SortOrderListener;
import app.ui2.VarietyItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.DetailsBean;
import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;

public class DetailsActivity extends NotchBaseActivity {
    /**
     * Index into detailsBeanArrayList of the episode being played. playVideo and saveHistory use
     * it with get() directly, so it must stay below the list size; save checks this before saving.
     */
    public int currentItem;//当前集
    /**
     * Index into sourceArray that parseEpisodes reads to pick one source group; saveHistory stores
     * it as pt.
     */
    public int indexSource;//当前播放线路
    public String[] playFromArray;
    public RecyclerView rv_hor;
    public LinearLayoutManager linearLayoutManager;
    public SharpnessAdapter detailsAdapter;
    public ExpandableTextView expand_text_view;
    public TextView tv_dx,//倒序正序
            vip_vod_name,//剧名
            playSourceView,//播放线路
            vip_vod_time,//详情页时间
            list_grid;//排序
    public ImageView vip_vod_details_collection;
    public ImageView adPoint;
    public VideoView mVideoView;
    public StandardVideoController mController;
    /**
     * Set through the static setters. vod_play_url joins source groups with $$$, joins each
     * group's episodes with #, and writes each episode as name$url, which is the format
     * parseEpisodes splits.
     */
    public String vod_name,//影片名称
            vod_pic,//图片
            vod_type,
            vod_year,
            vod_area,
            vod_lang,
            vod_actor,
            vod_director,
            server,
            vod_play_url;//播放链接
    public int progress;
    public int id;
    public List<HistoryBean> list;
    public l loadingDialog;
    public View emptyView;
    public RecyclerView rv;
    public DetailsActivity.CardAdapter rvAdapter;
    public FocusLayoutManager focusLayoutManager;
    /**
     * Working arrays for parseEpisodes: sourceArray holds the $$$ groups, episodeArray the #
     * entries of the chosen group, and episodeNames the last entry split on $. playServerArray is
     * only set and read through the static accessors.
     */
    public String[] sourceArray,
            episodeArray,
            episodeNames,
            playServerArray;
    public boolean iszjd;
    public String collectionData;
    /**
     * These flags start false, and inside this class they change only through their static
     * setters.
     */
    public boolean collectionState = false;
    public boolean playState = false;
    public boolean isCheckedNet = false;
    public boolean isvodinfo = false;
    /**
     * Cleared by loadEpisodeData together with detailsBeanArrayList and exposed through
     * getAllListItem.
     */
    public List<String> allListItem = new ArrayList<>();
    /**
     * Parsed episodes of the current source. detailsAdapter is built on this same list object, so
     * it is cleared and refilled in place; assigning a new list would leave the adapter on the old
     * one.
     */
    public List<DetailsBean> detailsBeanArrayList = new ArrayList<>();
    /**
     * Recommendation entries, shared as the items list of rvAdapter and filled by
     * addRecommendData.
     */
    public List<JuMaoBean.ListBean> datas = new ArrayList<>();

    /**
     * 解析当前线路的集数据
     */
    public static void parseEpisodes(DetailsActivity activity) {
        //用$$$截取播放组
        activity.sourceArray = activity.vod_play_url.split("\\$\\$\\$");
        // Appends to detailsBeanArrayList without clearing it, because loadEpisodeData clears it
        // first. If indexSource is past the last group, the index exception is caught below and
        // nothing is added. Example: the group "E1$u1#E2$u2" gives two entries, named E1 and E2,
        // with urls u1 and u2. The $$$ split above is outside the try, so vod_play_url must be set
        // before this runs.
        try {
            //用#截取得到集数组
            activity.episodeArray = activity.sourceArray[activity.indexSource].split("#");
            //遍历集数据
            for (int i = 0; i < activity.episodeArray.length; i++) {
                //用$截集名称
                activity.episodeNames = activity.episodeArray[i].split("\\$");
                // An entry without a name separator is skipped; the episodes after it still load.
                if (activity.episodeNames.length < 2) {
                    continue;
                }
                // Parts after the second are ignored: "E1$u1$x" keeps only E1 and u1.
                DetailsBean detailsBean = new DetailsBean();
                detailsBean.setSharpnes(activity.episodeNames[0]);
                detailsBean.setUrl(activity.episodeNames[1]);
                //存到集合
                activity.detailsBeanArrayList.add(detailsBean);
            }
        } catch (Exception e) {
            // Entries added before a failure stay in the list.
            e.printStackTrace();
        }
    }

    /**
     * 播放当前集
     */
    public static void playVideo(DetailsActivity activity) {
        // currentItem must point at an existing entry, or get throws before playback starts.
        String url = activity.detailsBeanArrayList.get(activity.currentItem).getUrl();
        // 正则获取播放视频地址
        Matcher m = Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(url);
        while (m.find()) {
            url = m.group();
        }
        activity.mVideoView.setUrl(url);
        // The title is the video name, two spaces, and the episode name with its newlines removed.
        activity.mController.setTitle(activity.vod_name + "  "
                + activity.detailsBeanArrayList.get(activity.currentItem).getSharpnes().replace("\n", ""));
        activity.mVideoView.setVideoController(activity.mController);
        // The controller and a new SqlProgressManager are attached on every call, before start, so
        // each playback uses them.
        activity.mVideoView.setProgressManager(new SqlProgressManager());
        activity.mVideoView.start();
    }

    /**
     * 替换存到本地的播放记录
     */
    public final void save() {
        //集数据未加载时没有可保存的记录
        if (currentItem >= detailsBeanArrayList.size()) {
            return;
        }
        //判断要不要删除播放数据
        Boolean isExistence = false;
        //查找数据库的vod_pic字段
        List<HistoryBean> historyBeans1 = Operator.select("vod_pic").where("vod_pic = ?", vod_pic).find(HistoryBean.class);
        // Rows are matched by vod_pic, not vod_id, and only the first match is deleted. So each
        // call replaces at most one older record for this poster before saveHistory writes the new
        // one.
        int size = historyBeans1.size();
        if (size > 0) isExistence = true;

        //是否删除播放数据
        if (isExistence) {
            //删除播放数据
            List<HistoryBean> historyBeanList = Operator.select("vod_pic").where("vod_pic = ?", vod_pic).find(HistoryBean.class);
            HistoryBean historyBean = historyBeanList.get(0);
            Operator.delete(HistoryBean.class, historyBean.getId());
        }
        //保存播放数据
        saveHistory();
    }

    /**
     * Stores the two listeners in detailsAdapter's i and j fields. detailsAdapter must already
     * exist, which is why onCreate calls this last.
     */
    public final void bindAdapterListeners() {
        detailsAdapter.i = new SharpnessClickListener(this);
        detailsAdapter.j = new DetailsItemListener(this);
    }

    /**
     * Clears both lists first so a reload does not append duplicate episodes. It then builds the
     * loading dialog, keeps it in loadingDialog, and queues DetailsLoadTask3 on the application's
     * shared downloader.
     */
    public final void loadEpisodeData() {
        // 清除集数据
        detailsBeanArrayList.clear();
        allListItem.clear();

        // loading 加载
        q progressWheelParams = new q();
        progressWheelParams.a = e_2.Center;

        l progressWheel = new e.i.b.d.e_2(DetailsActivity.this).a("加载中...");
        progressWheel.a = progressWheelParams;
        loadingDialog = progressWheel.m();

        // 执行分线程进行数据加载
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        // Fields of downloader.a() are set just before execute on the same shared downloader that
        // loadDetailData also configures.
        downloader.a().a = "集数数据";
        downloader.a().c = new d.a.a.c.b_2();
        downloader.execute(new DetailsLoadTask3(DetailsActivity.this));
    }

    /**
     * Views and click listeners are bound first. Episode loading is started before detailsAdapter
     * is created, and bindAdapterListeners runs last because it writes into detailsAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Takes row 0 of ConfigurationBean; with no stored configuration, get(0) throws and the
        // page fails to open.
        server = Operator.findAll(ConfigurationBean.class).get(0).getServer();
        // 修改沉浸式状态栏颜色
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));

        // 初始化沉浸式状态
        StatusBarManager sbManager = StatusBarManager.getInstance();

        // A status bar implementation is chosen only when the singleton has none yet; later calls
        // reuse it.
        if (sbManager.impl == null)
            sbManager.chooseImpl(this.getWindow());

        StatusBarImpl impl = sbManager.impl;
        if (impl != null) {
            impl.applyStatusBar(this, null);
        }

        // Falls back to 0 when the intent carries no vod_id.
        id = getIntent().getIntExtra("vod_id", 0);

        adPoint = (ImageView) findViewById(R.id.iv_ad);//广告图片

        mController = new StandardVideoController(this);

        mVideoView = (VideoView) findViewById(R.id.player);

        // 影片简介
        expand_text_view = (ExpandableTextView) findViewById(R.id.expand_text_view).findViewById(R.id.expand_text_view);

        tv_dx = (TextView) findViewById(R.id.tv_dx);

        // 绑定视频源
        playSourceView = (TextView) findViewById(R.id.tv_details_playsource);

        // 绑定影片名称
        vip_vod_name = (TextView) findViewById(R.id.tv_details_name);

        vip_vod_time = (TextView) findViewById(R.id.tv_details_time);

        // 收藏按钮
        vip_vod_details_collection = (ImageView) findViewById(R.id.iv_collection);

        list_grid = (TextView) findViewById(R.id.list_grid);
        // 初始化影片片段列表
        rv_hor = (RecyclerView) findViewById(R.id.rv_hor);

        linearLayoutManager = new LinearLayoutManager(DetailsActivity.this,
                LinearLayoutManager.VERTICAL, false);

        linearLayoutManager.k(LinearLayoutManager.HORIZONTAL);

        rv_hor.setLayoutManager(linearLayoutManager);

        list_grid.setOnClickListener(new DetailsLayoutClickListener(this));

        vip_vod_details_collection.setOnClickListener(new CollectClickListener(this));

        playSourceView.setOnClickListener(new LineButtonListener(this));

        tv_dx.setOnClickListener(new SortOrderListener(this));

        // With C.a() null, no loading happens here; a toast asks the user to check the network,
        // and AuthCheckTask is posted for 500 ms later.
        if (C.a() == null) {
            C.b(MyApplication.getInstance(), "请检查您的网络");
            retryEpisodesLater();
        } else {
            // 有网络 加载集数据
            loadEpisodesIfAllowed();
        }

        // 影片片段适配器
        detailsAdapter = new SharpnessAdapter(R.layout.details_item, detailsBeanArrayList);

        // Entries later added to detailsBeanArrayList are the ones this adapter holds, because it
        // was given that list object.
        rv_hor.setAdapter(detailsAdapter);

        emptyView = findViewById(R.id.empty);

        // 影片推荐列表
        rv = (RecyclerView) findViewById(R.id.rv);

        // Settings for the recommendation list's FocusLayoutManager. The spacing from
        // FocusLayoutManager.a(this, 15) is clamped, so a negative result becomes 0.
        FocusLayoutManager.a_2 layoutManager = new FocusLayoutManager.a_2();
        float spacing = FocusLayoutManager.a(this, 15.0F);
        layoutManager.c = spacing < 0.0F ? 0.0F : spacing;
        layoutManager.d = FocusLayoutManager.a(this, 14.0F);
        layoutManager.b = 1;
        layoutManager.e = true;
        layoutManager.a = 3;
        layoutManager.g = new LastItemVisibilityListener(this);

        // 初始化layoutManager
        focusLayoutManager = new FocusLayoutManager(layoutManager);

        // Same network check as for episodes, but the delayed task here is LoginStateTask.
        if (C.a() == null) {
            C.b(MyApplication.getInstance(), "请检查您的网络");
            retryDetailLater();
        } else {
            // 有网络 加载详情数据
            loadDetailData();
        }

        // CardAdapter is given datas itself, so addRecommendData adds directly to the items it
        // shows.
        rvAdapter = new DetailsActivity.CardAdapter(datas);

        rv.setAdapter(rvAdapter);

        rv.setLayoutManager(focusLayoutManager);

        bindAdapterListeners();
    }

    /**
     * Loads only when both C.c() and C.b() return false; otherwise a toast asks the user to turn
     * off the proxy, and neither the request nor the ad is set up. Each lookup reads row 0 of
     * ConfigurationBean, so a stored configuration row is required.
     */
    public final void loadDetailData() {
        // 判断代理
        if (!C.c() && !C.b()) {
            String cnxh = Operator.findAll(ConfigurationBean.class).get(0).getCnxh();
            //影片详情URL
            String urlString = "http://" + server + "/api.php/provide/vod/?ac=detail&ids=" + cnxh;
            //执行分线程加载网络数据
            d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
            downloader.a().a = "仿豆瓣--数据";
            downloader.a().c = new d.a.a.c.b_2();
            downloader.execute(new DetailsLoadTask(this, urlString));

            //广告
            String bftz = Operator.findAll(ConfigurationBean.class).get(0).getBftz();
            String bfoff = Operator.findAll(ConfigurationBean.class).get(0).getBfoff();
            String bfpic = Operator.findAll(ConfigurationBean.class).get(0).getBfpic();
            String bfurl = Operator.findAll(ConfigurationBean.class).get(0).getBfurl();

            // The ad image and its ExternalLinkClickListener are set only when bfoff is exactly
            // "1". Any other value leaves adPoint's visibility as the layout defines it.
            if (bfoff.equals("1")) {
                adPoint.setVisibility(View.VISIBLE);
                Glide.with(this).load(bfpic).into(adPoint);
                adPoint.setOnClickListener(new ExternalLinkClickListener(this, bftz, bfurl));
            }
        } else {
            C.b(MyApplication.getInstance(), "请关闭您的代理");
        }
    }

    /**
     * 保存播放数据
     */
    public final void saveHistory() {
        // Needs currentItem below detailsBeanArrayList.size(); save checks this before calling. bj
        // stores the episode index, pt the source index, and the name is saved with its newlines
        // removed.
        Operator.getDatabase();
        HistoryBean historyBean = new HistoryBean();
        historyBean.setVod_name(vod_name);
        historyBean.setSharpnes(detailsBeanArrayList.get(currentItem).getSharpnes().replace("\n", ""));
        historyBean.setVod_pic(vod_pic);
        historyBean.setVod_id(id);
        historyBean.setBj(currentItem);
        historyBean.setPt(indexSource);
        // The stored progress is the video view's buffered percentage, which is also kept in the
        // progress field.
        progress = mVideoView.getBufferedPercentage();
        historyBean.setProgress(progress);
        historyBean.save();
    }

    /**
     * Static accessors let code holding an activity reference read and write its fields and call
     * its methods. Each setter stores the value and returns it unchanged.
     */
    public static String getServer(DetailsActivity activity) {
        return activity.server;
    }

    public static String getVodLang(DetailsActivity activity) {
        return activity.vod_lang;
    }

    public static String getVodActor(DetailsActivity activity) {
        return activity.vod_actor;
    }

    public static String getVodYear(DetailsActivity activity) {
        return activity.vod_year;
    }

    public static String getVodType(DetailsActivity activity) {
        return activity.vod_type;
    }

    public static String getVodDirector(DetailsActivity activity) {
        return activity.vod_director;
    }

    public static void callRetryEpisodesLater(DetailsActivity activity) {
        activity.retryEpisodesLater();
    }

    public static String[] getPlayServerArray(DetailsActivity activity) {
        return activity.playServerArray;
    }

    public static List getAllListItem(DetailsActivity activity) {
        return activity.allListItem;
    }

    public static boolean getCollectionState(DetailsActivity activity) {
        return activity.collectionState;
    }

    public static List<HistoryBean> getHistoryList(DetailsActivity activity) {
        return activity.list;
    }

    public static TextView getNameView(DetailsActivity activity) {
        return activity.vip_vod_name;
    }

    public static ExpandableTextView getExpandTextView(DetailsActivity activity) {
        return activity.expand_text_view;
    }

    public static TextView getPlaySourceView(DetailsActivity activity) {
        return activity.playSourceView;
    }

    public static FocusLayoutManager getFocusLayoutManager(DetailsActivity activity) {
        return activity.focusLayoutManager;
    }

    public static void callSave(DetailsActivity activity) {
        activity.save();
    }

    public static void callLoadEpisodesIfAllowed(DetailsActivity activity) {
        activity.loadEpisodesIfAllowed();
    }

    public static void callLoadEpisodeData(DetailsActivity activity) {
        activity.loadEpisodeData();
    }

    public static boolean getCheckedNet(DetailsActivity activity) {
        return activity.isCheckedNet;
    }

    public static boolean getIszjd(DetailsActivity activity) {
        return activity.iszjd;
    }

    public static ImageView getCollectionView(DetailsActivity activity) {
        return activity.vip_vod_details_collection;
    }

    public static String getCollectionData(DetailsActivity activity) {
        return activity.collectionData;
    }

    /**
     * Setting the index does not start playback; playVideo reads it when called.
     */
    public static int setCurrentItem(DetailsActivity activity, int currentItem) {
        activity.currentItem = currentItem;
        return currentItem;
    }

    public static LinearLayoutManager setLinearLayoutManager(DetailsActivity activity, LinearLayoutManager manager) {
        activity.linearLayoutManager = manager;
        return manager;
    }

    public static RecyclerView setRvHor(DetailsActivity activity, RecyclerView view) {
        activity.rv_hor = view;
        return view;
    }

    public static l setLoadingDialog(DetailsActivity activity, l loadingDialog) {
        activity.loadingDialog = loadingDialog;
        return loadingDialog;
    }

    public static SharpnessAdapter setDetailsAdapter(DetailsActivity activity, SharpnessAdapter adapter) {
        activity.detailsAdapter = adapter;
        return adapter;
    }

    public static List getDatas(DetailsActivity activity) {
        return activity.datas;
    }

    public static List setHistoryList(DetailsActivity activity, List list) {
        activity.list = list;
        return list;
    }

    public static void callAddRecommendData(DetailsActivity activity, String json) {
        activity.addRecommendData(json);
    }

    public static boolean setPlayState(DetailsActivity activity, boolean playState) {
        activity.playState = playState;
        return playState;
    }

    public static String[] setPlayFromArray(DetailsActivity activity, String[] array) {
        activity.playFromArray = array;
        return array;
    }

    public static int setId(DetailsActivity activity, int id) {
        activity.id = id;
        return id;
    }

    public static View getEmptyView(DetailsActivity activity) {
        return activity.emptyView;
    }

    public static String setVodName(DetailsActivity activity, String vodName) {
        activity.vod_name = vodName;
        return vodName;
    }

    public static boolean setIsvodinfo(DetailsActivity activity, boolean isvodinfo) {
        activity.isvodinfo = isvodinfo;
        return isvodinfo;
    }

    public static String[] setPlayServerArray(DetailsActivity activity, String[] array) {
        activity.playServerArray = array;
        return array;
    }

    public static int getCurrentItem(DetailsActivity activity) {
        return activity.currentItem;
    }

    /**
     * A new source index takes effect only when parseEpisodes runs again and repopulates the
     * episode list.
     */
    public static int setIndexSource(DetailsActivity activity, int indexSource) {
        activity.indexSource = indexSource;
        return indexSource;
    }

    public static String setVodPic(DetailsActivity activity, String vodPic) {
        activity.vod_pic = vodPic;
        return vodPic;
    }

    public static boolean setCollectionState(DetailsActivity activity, boolean collectionState) {
        activity.collectionState = collectionState;
        return collectionState;
    }

    public static VideoView getVideoView(DetailsActivity activity) {
        return activity.mVideoView;
    }

    public static String setVodArea(DetailsActivity activity, String vodArea) {
        activity.vod_area = vodArea;
        return vodArea;
    }

    public static boolean setCheckedNet(DetailsActivity activity, boolean checkedNet) {
        activity.isCheckedNet = checkedNet;
        return checkedNet;
    }

    public static String setVodLang(DetailsActivity activity, String vodLang) {
        activity.vod_lang = vodLang;
        return vodLang;
    }

    public static boolean setIszjd(DetailsActivity activity, boolean iszjd) {
        activity.iszjd = iszjd;
        return iszjd;
    }

    public static String setVodActor(DetailsActivity activity, String vodActor) {
        activity.vod_actor = vodActor;
        return vodActor;
    }

    public static List<DetailsBean> getDetailsBeanArrayList(DetailsActivity activity) {
        return activity.detailsBeanArrayList;
    }

    public static TextView getTimeView(DetailsActivity activity) {
        return activity.vip_vod_time;
    }

    public static String setVodYear(DetailsActivity activity, String vodYear) {
        activity.vod_year = vodYear;
        return vodYear;
    }

    public static String setVodType(DetailsActivity activity, String vodType) {
        activity.vod_type = vodType;
        return vodType;
    }

    public static DetailsActivity.CardAdapter getRvAdapter(DetailsActivity activity) {
        return activity.rvAdapter;
    }

    public static String setVodDirector(DetailsActivity activity, String vodDirector) {
        activity.vod_director = vodDirector;
        return vodDirector;
    }

    public static boolean getPlayState(DetailsActivity activity) {
        return activity.playState;
    }

    public static RecyclerView getRvHor(DetailsActivity activity) {
        return activity.rv_hor;
    }

    /**
     * parseEpisodes splits this string outside its try block, so it must be set before episodes
     * are parsed.
     */
    public static String setVodPlayUrl(DetailsActivity activity, String vodPlayUrl) {
        activity.vod_play_url = vodPlayUrl;
        return vodPlayUrl;
    }

    public static LinearLayoutManager getLinearLayoutManager(DetailsActivity activity) {
        return activity.linearLayoutManager;
    }

    public static String setCollectionData(DetailsActivity activity, String collectionData) {
        activity.collectionData = collectionData;
        return collectionData;
    }

    public static void callRetryDetailLater(DetailsActivity activity) {
        activity.retryDetailLater();
    }

    public static SharpnessAdapter getDetailsAdapter(DetailsActivity activity) {
        return activity.detailsAdapter;
    }

    public static void callBindAdapterListeners(DetailsActivity activity) {
        activity.bindAdapterListeners();
    }

    public static TextView getListGrid(DetailsActivity activity) {
        return activity.list_grid;
    }

    public static TextView getDxView(DetailsActivity activity) {
        return activity.tv_dx;
    }

    public static boolean getIsvodinfo(DetailsActivity activity) {
        return activity.isvodinfo;
    }

    public static l getLoadingDialog(DetailsActivity activity) {
        return activity.loadingDialog;
    }

    public static String getVodName(DetailsActivity activity) {
        return activity.vod_name;
    }

    public static int getId(DetailsActivity activity) {
        return activity.id;
    }

    public static String getVodPic(DetailsActivity activity) {
        return activity.vod_pic;
    }

    public static String getVodArea(DetailsActivity activity) {
        return activity.vod_area;
    }

    public static void callLoadDetailData(DetailsActivity activity) {
        activity.loadDetailData();
    }

    public static void callQueryCollection(DetailsActivity activity) {
        activity.queryCollection();
    }

    public static String[] getPlayFromArray(DetailsActivity activity) {
        return activity.playFromArray;
    }

    public static int getIndexSource(DetailsActivity activity) {
        return activity.indexSource;
    }

    /**
     * 解析推荐列表并加入推荐数据
     */
    public final void addRecommendData(String json) {
        // Adds every list entry of the parsed JuMaoBean to datas without clearing it, so repeated
        // calls accumulate entries. Because rvAdapter shares datas, this changes its item count.
        for (JuMaoBean.ListBean bean : new Gson().fromJson(json, JuMaoBean.class).getList()) {
            datas.add(bean);
        }
    }

    /**
     * 查询当前用户是否收藏了该影片
     */
    public final void queryCollection() {
        // Looks for collection rows whose author is the current Bmob user and whose vod_id equals
        // this page's id. CollectionQueryListener2 receives the result when the query finishes.
        BmobUser currentUser = BmobUser.getCurrentUser(this, BmobUser.class);
        BmobQuery query = new BmobQuery<>();
        query.addWhereEqualTo("author", currentUser);
        query.addWhereEqualTo("vod_id", id);
        query.findObjects(this, new CollectionQueryListener2(this));
    }

    @Override
    public void onBackPressed() {
        // When the video view handles the back press itself, the activity stays open.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the page is destroyed.
        mVideoView.release();
    }

    @Override
    public void onPause() {
        // History is saved before playback pauses. save returns early when no episode is loaded,
        // so pausing before data arrives writes nothing.
        save();
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes after the activity's own resume.
        mVideoView.resume();
    }

    /**
     * Uses the same C.c()/C.b() check as loadDetailData; when either is true, a toast replaces the
     * episode load.
     */
    public final void loadEpisodesIfAllowed() {
        // 判断代理
        if (!C.c() && !C.b())
            loadEpisodeData();
        else {
            C.b(MyApplication.getInstance(), "请关闭您的代理");
        }
    }

    public final void retryEpisodesLater() {
        // The Handler uses the calling thread's looper. AuthCheckTask runs once after 500 ms, and
        // nothing in this method repeats it.
        new Handler().postDelayed(new AuthCheckTask(this), 500L);
    }

    public final void retryDetailLater() {
        // Posts LoginStateTask once, 500 ms later, on the calling thread's looper.
        new Handler().postDelayed(new LoginStateTask(this), 500L);
    }

    /**
     * Card adapter for the recommendation list over the shared datas list. b(ViewGroup, int)
     * creates and sizes the card views, and b(holder, position) fills them.
     */
    public class CardAdapter extends RecyclerView.a_2 {

        /**
         * Counts the card views created; each new view gets the next count as its tag.
         */
        public int viewCount = 0;

        public final List<JuMaoBean.ListBean> items;
        public final DetailsActivity activity = DetailsActivity.this;

        @Override
        public void b(RecyclerView.x holder, int i) {
            // Loads the poster through C.a and sets the title; i must be a valid index into items.
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            JuMaoBean.ListBean bean = items.get(i);
            C.a(bean.getVod_pic(), cardViewHolder.coverView);

            cardViewHolder.titleView.setText(bean.getVod_name());
        }

        @Override
        public RecyclerView.x b(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_card, viewGroup, false);

            // When focusLayoutManager.F() returns 1 or 2, cards are 100 wide and 150 high with 25
            // above and below. Otherwise they are 150 by 100 with 25 left and right. Every value
            // goes through FocusLayoutManager.a before being cast to int.
            if (focusLayoutManager.F() == 1
                    || focusLayoutManager.F() == 2) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.topMargin = (int) FocusLayoutManager.a(view.getContext(), 25);
                lp.bottomMargin = (int) FocusLayoutManager.a(view.getContext(), 25);
                lp.leftMargin = (int) FocusLayoutManager.a(view.getContext(), 0);
                lp.rightMargin = (int) FocusLayoutManager.a(view.getContext(), 0);
                lp.width = (int) FocusLayoutManager.a(view.getContext(), 100);
                lp.height = (int) FocusLayoutManager.a(view.getContext(), 150);

            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.topMargin = (int) FocusLayoutManager.a(view.getContext(), 0);
                lp.bottomMargin = (int) FocusLayoutManager.a(view.getContext(), 0);
                lp.leftMargin = (int) FocusLayoutManager.a(view.getContext(), 25);
                lp.rightMargin = (int) FocusLayoutManager.a(view.getContext(), 25);
                lp.width = (int) FocusLayoutManager.a(view.getContext(), 150);
                lp.height = (int) FocusLayoutManager.a(view.getContext(), 100);
            }
            // The pre-increment gives the first created view tag 1 and the second tag 2.
            view.setTag(++viewCount);
            return new CardViewHolder(view);
        }

        public CardAdapter(List<JuMaoBean.ListBean> items) {
            this.items = items;
        }

        @Override
        public int a() {
            // Reads the shared list's size on each call, so entries added to datas change the
            // count.
            return items.size();
        }

        public class CardViewHolder extends RecyclerView.x {

            public TextView titleView;
            public ImageView coverView;
            public final CardAdapter adapter = CardAdapter.this;

            public CardViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.item_tv);
                coverView = (ImageView) itemView.findViewById(R.id.item_iv);
                // Each holder registers a VarietyItemClickListener that gets both this holder and
                // its adapter.
                itemView.setOnClickListener(new VarietyItemClickListener(this, CardAdapter.this));
            }
        }
    }
}
