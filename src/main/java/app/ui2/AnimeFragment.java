/*
 * Shows a three-column grid of category t=4 videos from the server in the first stored
 * ConfigurationBean, loading page 1 when the view is created and one more page per pull-up.
 * AnimeUrlLoadTask fetches page 1, and AnimeHandler parses the reply into items through
 * appendItems. Pull-ups go through AnimeLoadMoreListener, AnimeLoadMoreTask and loadNextPage,
 * whose AnimePageLoadTask fills pendingItems for AnimeHandler to hand to the adapter. currentPage
 * and pageCount decide when loading stops.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;
import app.adapter.VodAdapter;

/**
 * 动漫电影页面(3)
 */
public class AnimeFragment  extends Fragment
{
    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public VodAdapter adapter;
    /**
     * Starts at 1. parseItems sets it to the page the server reports, and loadNextPage raises it
     * by one before each later request.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until a first reply parses, so a pull-up before then finds 1 < 0 false and requests
     * nothing.
     */
    public int pageCount;
    public List<JuMaoBean.ListBean> items = new ArrayList<>();
    public List<JuMaoBean.ListBean> pendingItems = new ArrayList<>();
    public String server;
    public Handler handler = new AnimeHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_three,container,false);
        // When either check on C returns true, the bare view is returned with server, recyclerView
        // and adapter left null, so neither loading nor pull-up handling is set up.
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
            return view;
        }
        List<ConfigurationBean> configurationBeanList = Operator.findAll(ConfigurationBean.class);
        server = configurationBeanList.get(0).getServer();
        recyclerView = view.findViewById(R.id.recy_view_tv);
        layoutManager = new MyGridLayoutManager(MyApplication.getInstance(),3);
        recyclerView.setLayoutManager(layoutManager);
        String movieUrl = new StringBuilder("http://")
                .append(server).append("/api.php/provide/vod/?ac=detail&t=4&pg=")
                .append(1).toString();
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        downloader.a().a = "动漫数据";
        downloader.a().c = new d.a.a.c.b_2();
        downloader.execute(new AnimeUrlLoadTask(this, movieUrl));
        adapter = new VodAdapter(R.layout.grid_item, items);
        adapter.b(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(adapter);
        e.e.a.a.a.f_2 baseAdapter = adapter;
        // AnimeLoadMoreListener, stored as the adapter's g field, is how pull-ups reach
        // loadNextPage. c, d and e_4 are flags on the adapter's base type.
        baseAdapter.g = new AnimeLoadMoreListener(this);
        baseAdapter.c = true;
        baseAdapter.d = true;
        baseAdapter.e_4 = false;
        return view;
    }

    //电影总页数设置
    public final void parseItems(String jsonString) {
        // AnimeHandler reaches this through appendItems for message 0. If a reply has no list, the
        // loop throws after currentPage and pageCount are already set, and AnimeHandler catches
        // it.
        Gson gson = new Gson();
        JuMaoBean jumaoBean = gson.fromJson(jsonString,JuMaoBean.class);
        currentPage = jumaoBean.getPage();
        pageCount = jumaoBean.getPagecount();
        List<JuMaoBean.ListBean> list = jumaoBean.getList();
        for (JuMaoBean.ListBean item : list) {
            items.add(item);
        }
    }

    /**
     * Example: if the first reply gives pagecount 3, the first pull-up asks for page 2 and the
     * second for page 3. The third finds 3 < 3 false and takes the else branch.
     */
    public static void loadNextPage(AnimeFragment fragment) {
        int currentPage = getCurrentPage(fragment);
        if (currentPage < fragment.pageCount){
            currentPage +=1;
            fragment.currentPage = currentPage;
            d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
            downloader.a().a = "上拉刷新数据";
            downloader.a().c = new d.a.a.c.b_2();
            // The task fills pendingItems, and AnimeHandler shows them when it is done.
            downloader.execute(new AnimePageLoadTask(fragment));
        } else {
            // With no page left, anything still in pendingItems is passed to the adapter through
            // a, the list is cleared, and k is called instead of queuing a request.
            getAdapter(fragment).a((Collection) getPendingItems(fragment));
            getPendingItems(fragment).clear();
            getAdapter(fragment).k();
        }
    }

    public static void appendItems(AnimeFragment fragment, String jsonString) {
        fragment.parseItems(jsonString);
    }

    public static String getServer3(AnimeFragment fragment) {
        return fragment.server;
    }

    public static int getCurrentPage(AnimeFragment fragment) {
        return fragment.currentPage;
    }

    public static VodAdapter getAdapter(AnimeFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(AnimeFragment fragment) {
        return fragment.recyclerView;
    }

    public static List getPendingItems(AnimeFragment fragment) {
        return fragment.pendingItems;
    }
}
