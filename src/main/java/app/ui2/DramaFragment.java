/*
 * Shows a three-column grid of category t=13 videos from the server in the first stored
 * ConfigurationBean, loading page 1 when the view is created and one more page per pull-up.
 * MovieLoadTask fetches page 1, and DramaHandler parses the reply into items through appendItems
 * and parseItems. A pull-up reaches MovieLoadMoreListener, which posts MovieLoadMoreTask 400 ms
 * later. That task calls loadNextPage, whose MovieLoadMoreTask2 fills pendingItems, and
 * DramaHandler passes them to the adapter on message 1. currentPage and pageCount, both set by
 * parseItems, decide when requests stop.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
 * 国产剧页面(6)
 */
public class DramaFragment  extends Fragment
{
    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public VodAdapter adapter;
    /**
     * Starts at 1. parseItems sets it from the reply, and loadNextPage raises it by one before
     * each later request.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until a first reply parses. Before then, loadNextPage finds 1 < 0 false and takes
     * its else branch.
     */
    public int pageCount;
    public List<JuMaoBean.ListBean> items = new ArrayList<>();
    /**
     * Holds one later page between MovieLoadMoreTask2 and the handler, and is emptied after each
     * hand-over to the adapter.
     */
    public List<JuMaoBean.ListBean> pendingItems = new ArrayList<>();
    public String server;
    /**
     * Built during construction, so it is bound to the constructing thread's looper. MovieLoadTask
     * sends message 0 to it with the first page's reply.
     */
    public Handler handler = new DramaHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_six,container,false);
        // When either check on C returns true, the bare view is returned with server, recyclerView
        // and adapter left null, so neither loading nor pull-up handling starts.
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
            return view;
        }
        List<ConfigurationBean> configurationBeanList = Operator.findAll(ConfigurationBean.class);
        server = configurationBeanList.get(0).getServer();
        recyclerView = view.findViewById(R.id.recy_view_six);
        layoutManager = new MyGridLayoutManager(MyApplication.getInstance(),3);
        recyclerView.setLayoutManager(layoutManager);
        // The first request is always page 1. Later pages come from MovieLoadMoreTask2.
        String movieUrl = new StringBuilder("http://")
                .append(server).append("/api.php/provide/vod/?ac=detail&t=13&pg=")
                .append(1).toString();
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        downloader.a().a = "国产剧数据";
        downloader.a().c = new d.a.a.c.b_2();
        downloader.execute(new MovieLoadTask(this, movieUrl));
        adapter = new VodAdapter(R.layout.grid_item, items);
        adapter.b(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(adapter);
        e.e.a.a.a.f_2 baseAdapter = adapter;
        // MovieLoadMoreListener, stored as the adapter's g field, is how pull-ups reach
        // loadNextPage. c, d and e_4 are flags on the adapter's base type.
        baseAdapter.g = new MovieLoadMoreListener(this);
        baseAdapter.c = true;
        baseAdapter.d = true;
        baseAdapter.e_4 = false;
        return view;
    }

    //电影数据加载
    private static class MovieLoadTask implements Runnable {
        private final DramaFragment fragment;
        private final String url;

        private MovieLoadTask(DramaFragment fragment, String url) {
            this.fragment = fragment;
            this.url = url;
        }

        /**
         * Fetches the given URL and, on a success status, sends the raw body to the fragment's
         * handler as message 0.
         */
        @Override
        public void run() {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request request = new Request.Builder().url(url).get().build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                if (response.isSuccessful()) {
                    String jsonString = response.body().string();
                    // DramaHandler parses the reply on the main thread, where the adapter reads items.
                    fragment.handler.obtainMessage(0, jsonString).sendToTarget();
                } else {
                    // A non-success reply is closed unread and sends no message, so pageCount
                    // stays 0.
                    response.close();
                }
            } catch (Exception e){
                // An exception is only printed. As with a failed status, no first page is parsed.
                e.printStackTrace();
            }
        }
    }

    public static void appendItems(DramaFragment fragment, String jsonString) {
        fragment.parseItems(jsonString);
    }

    /**
     * Overwrites currentPage and pageCount from the reply and appends its list to items. If a
     * reply has no list, the loop throws after both fields are set, and DramaHandler prints it.
     */
    public final void parseItems(String jsonString) {
        Gson gson = new Gson();
        JuMaoBean jumaoBean = gson.fromJson(jsonString,JuMaoBean.class);
        currentPage = jumaoBean.getPage();
        pageCount = jumaoBean.getPagecount();
        List<JuMaoBean.ListBean> list = jumaoBean.getList();
        for (JuMaoBean.ListBean item : list) {
            items.add(item);
        }
    }

    //上拉加载事件
    private static class MovieLoadMoreListener implements e.e.a.a.a.f_2.d_2 {
        private final DramaFragment fragment;

        private MovieLoadMoreListener(DramaFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Posts MovieLoadMoreTask to the recycler view, to run 400 ms after each call to a.
         */
        @Override
        public void a() {
            DramaFragment.getRecyclerView(fragment).postDelayed(new MovieLoadMoreTask(this),
                    400);
        }
    }

    /**
     * Runs from the recycler view's queue and, unless a check on C returns true, calls
     * loadNextPage.
     */
    private static class MovieLoadMoreTask implements Runnable {
        private final MovieLoadMoreListener listener;

        private MovieLoadMoreTask(MovieLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
                a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
                return;
            }
            loadNextPage(listener.fragment);
        }
    }

    /**
     * Example: with pageCount 3 after page 1, pull-ups request pages 2 and 3. The next one finds 3
     * < 3 false and takes the else branch.
     */
    public static void loadNextPage(DramaFragment fragment) {
        int currentPage = getCurrentPage(fragment);
        if (currentPage < fragment.pageCount){
            currentPage +=1;
            fragment.currentPage = currentPage;
            d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
            downloader.a().a = "上拉刷新数据";
            downloader.a().c = new d.a.a.c.b_2();
            // The download fills pendingItems on the downloader thread, and DramaHandler shows them
            // when it is done.
            downloader.execute(new MovieLoadMoreTask2(fragment));
        } else {
            // With no page left, what remains in pendingItems goes to the adapter through a, the
            // list is cleared, and k is called instead of a new request.
            getAdapter(fragment).a((Collection) getPendingItems(fragment));
            getPendingItems(fragment).clear();
            getAdapter(fragment).k();
        }
    }

    /**
     * Requests the page that loadNextPage just stored in currentPage, read when the task runs, and
     * adds its list to pendingItems.
     */
    private static class MovieLoadMoreTask2 implements Runnable {
        private final DramaFragment fragment;

        private MovieLoadMoreTask2(DramaFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("http://" + getServer2(fragment) +
                        "/api.php/provide/vod/?ac=detail&t=13&pg=" + getCurrentPage(fragment));
                requestBuilder.get();
                Request request = requestBuilder.build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                if(response.isSuccessful()) {
                    String jsonString = response.body().string();
                    Gson gson = new Gson();
                    JuMaoBean jumaoBean = gson.fromJson(jsonString, JuMaoBean.class);
                    List<JuMaoBean.ListBean> list = jumaoBean.getList();
                    for (JuMaoBean.ListBean item : list) {
                        // Results go to pendingItems, not items. Message 1 hands them to the
                        // adapter on the main thread.
                        getPendingItems(fragment).add(item);
                    }
                } else {
                    // A non-success reply is closed unread, leaving pendingItems unchanged.
                    response.close();
                }
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                // Because this is in finally, message 1 follows success, a failed status and an
                // exception alike, so DramaHandler runs its message-1 step each time.
                fragment.handler.sendEmptyMessage(1);
            }
        }
    }

    public static String getServer2(DramaFragment fragment) {
        return fragment.server;
    }

    public static int getCurrentPage(DramaFragment fragment) {
        return fragment.currentPage;
    }

    public static VodAdapter getAdapter(DramaFragment fragment) {
        return fragment.adapter;
    }

    public static RecyclerView getRecyclerView(DramaFragment fragment) {
        return fragment.recyclerView;
    }

    public static List getPendingItems(DramaFragment fragment) {
        return fragment.pendingItems;
    }
}
