/*
 * Shows a three-column grid of the videos whose ids are held in the first ConfigurationBean's yx
 * value, fetched once from that bean's server. onCreateView queues ShowLoadTask on the app's
 * downloader. The task sends the raw reply to ShowHandler as message 0, which parses it into items
 * through appendItems and parseItems. No pull-up listener is set, so this one request is all the
 * grid loads.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;
import app.adapter.VodAdapter;

/**
 * 推荐页面(4)
 */
public class RecommendFragment  extends Fragment{
    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public VodAdapter adapter;
    public List<JuMaoBean.ListBean> items = new ArrayList<>();
    public String serverUrl;
    /**
     * Built in the constructor, so ShowHandler is bound to the looper of the thread that
     * constructs the fragment.
     */
    public Handler handler;

    public RecommendFragment() {
        new ArrayList<>();
        handler = new ShowHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_four,container,false);
        // When either check on C returns true, the bare view is returned and no request is made.
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(),"请关闭您的代理");
            return view;
        }
        List<ConfigurationBean> configurationBeanList = Operator.findAll(ConfigurationBean.class);
        // get(0) needs at least one stored ConfigurationBean row.
        serverUrl = configurationBeanList.get(0).getServer();
        recyclerView = view.findViewById(R.id.recy_view_anime);
        layoutManager = new MyGridLayoutManager(MyApplication.getInstance(),3);
        recyclerView.setLayoutManager(layoutManager);
        // Asks for ac=detail with the ids from getYx of the first stored ConfigurationBean, rather
        // than a category page.
        String showUrl = new StringBuilder("http://")
                .append(serverUrl).append("/api.php/provide/vod/?ac=detail&ids=")
                .append(Operator.findAll(ConfigurationBean.class).get(0).getYx()).toString();
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        downloader.a().a = "院线数据";
        downloader.a().c = new d.a.a.c.b_2();
        downloader.execute(new ShowLoadTask(this, showUrl));
        // ShowHandler calls getAdapter when message 0 arrives, so the adapter must exist by then.
        adapter = new VodAdapter(R.layout.grid_item, items);
        adapter.b(R.layout.loading_view, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Fetches the given URL. A success status sends the raw body to the handler as message 0,
     * while a failed status or an exception sends nothing, so items is never filled.
     */
    private static class ShowLoadTask implements Runnable {

        private final RecommendFragment showFragment;
        private final String url;

        private ShowLoadTask(RecommendFragment showFragment, String url) {
            this.showFragment = showFragment;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                OkHttpClient httpClient = new OkHttpClient();
                Request request = new Request.Builder().url(url).get().build();
                Call call = httpClient.newCall(request);
                Response response = call.execute();
                if (response.isSuccessful()) {
                    String jsonString = response.body().string();
                    //发送消息: ShowHandler parses the reply on the main thread, where the adapter
                    // reads items.
                    showFragment.handler.obtainMessage(0, jsonString).sendToTarget();
                } else {
                    response.close();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from ShowHandler for message 0.
     */
    public static void appendItems(RecommendFragment showFragment, String jsonString) {
        showFragment.parseItems(jsonString);
    }

    /**
     * 将服务器返回的json转换为JuMaoBean,并将电影列表添加到items
     */
    public final void parseItems(String jsonString) {
        Gson gson = new Gson();
        JuMaoBean jumaoBean = gson.fromJson(jsonString,JuMaoBean.class);
        int currentPage = jumaoBean.getPage();
        int pageCount = jumaoBean.getPagecount();
        List<JuMaoBean.ListBean> list = jumaoBean.getList();
        for (JuMaoBean.ListBean item : list) {
            items.add(item);
        }
    }

    private static class ShowHandler extends Handler {
        private final RecommendFragment fragment;

        private ShowHandler(RecommendFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is acted on. Any other message goes only to the base handler. A null
            // list in the reply throws inside parseItems, which is only printed.
            if (msg.what == 0){
                try {
                    appendItems(fragment, (String) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing threw, so a_4.a() is called on the adapter even for
                // a reply that added nothing.
                RecommendFragment.getAdapter(fragment).a_4.a();
            }
        }
    }

    /**
     * Used by ShowHandler. It returns null if onCreateView returned early.
     */
    public static VodAdapter getAdapter(RecommendFragment fragment) {
        return fragment.adapter;
    }

}
