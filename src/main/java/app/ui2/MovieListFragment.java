/*
 * Grid fragment that lists videos from a configured server, one page at a time. onCreateView reads
 * the server from the first saved ConfigurationBean, requests page 1 through the app's downloader
 * with a VarietyUrlLoadTask, and binds a VodAdapter over movieList. RefreshHandler's code 0 then
 * calls parseResponse, which appends items and records page and totalPages. Later pages go through
 * loadNextPage, and RefreshHandler's code 1 moves collectionList into the adapter and clears it.
 * Static accessors let these package classes reach the fields.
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

import app.adapter.VodAdapter;
import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;

public class MovieListFragment extends Fragment {

    public RecyclerView recyclerView;
    public String server;
    /**
     * Current page. It starts at 1 to match the first request and is overwritten by each parsed
     * reply.
     */
    public int page = 1;
    /**
     * Page count from the last parsed reply. It stays 0 until a reply is parsed, so loadNextPage
     * takes its else branch before then.
     */
    public int totalPages;

    /**
     * Every parsed item accumulates here; it is the list given to the VodAdapter constructor.
     */
    public List<JuMaoBean.ListBean> movieList = new ArrayList<>();
    /**
     * Holds one loaded batch until it is passed to the adapter and then cleared.
     */
    public List<JuMaoBean.ListBean> collectionList = new ArrayList<>();

    public VodAdapter adapter;

    public MyGridLayoutManager layoutManager;

    /**
     * Created along with the fragment, so the Handler binds to the looper of the thread that
     * constructs it.
     */
    public Handler handler = new RefreshHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);

        // When either check is true, nothing below runs: server, recyclerView, layoutManager and
        // adapter keep their null defaults and only the proxy message is posted.
        if (!a.b.h.a.C.b() && !a.b.h.a.C.c()) {
            // Uses the first ConfigurationBean row; an empty table makes get(0) throw
            // IndexOutOfBoundsException.
            server = Operator.findAll(ConfigurationBean.class).get(0).getServer();
            recyclerView = (RecyclerView) view.findViewById(R.id.recy_view_moive);
            layoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
            recyclerView.setLayoutManager(layoutManager);

            // 获取数据
            StringBuilder builder = new StringBuilder();
            // The first request fixes pg=1, matching the starting value of page.
            builder.append("http://").append(server).append("/api.php/provide/vod/?ac=detail&t=9&pg=1");
            MyApplication app = MyApplication.getInstance();
            d.a.a.b_2 _task = app.getDownloader();
            _task.a().a = "电影数据";
            d.a.a.c.b_2 progressReporter = new d.a.a.c.b_2();
            _task.a().c = progressReporter;
            _task.execute(new VarietyUrlLoadTask(this, builder.toString()));

            // movieList is still empty here and only gains rows when parseJson runs.
            adapter = new VodAdapter(R.layout.grid_item, movieList);
            //自定义loadingview
            adapter.b(R.layout.loading_view
                    , (ViewGroup) recyclerView.getParent());

            recyclerView.setAdapter(adapter);
            adapter.g = new VarietyLoadMoreListener2(this);
            adapter.c = true;     //开启自动加载
            adapter.d = true;     //加载失败重试设置
            adapter.e_4 = false;   //自定义首次加载给true，系统首次加载为false

        } else {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        }
        return view;

    }

    /**
     * Decodes one reply with Gson, replaces page and totalPages with the reply's values and
     * appends its items to movieList. Example: a reply with page 2, pagecount 7 and 20 items
     * leaves page 2, totalPages 7 and 20 more rows. A null list throws NullPointerException in the
     * loop.
     */
    public final void parseJson(String jsonData) {
        Gson gson = new Gson();
        JuMaoBean yxlist = gson.fromJson(jsonData, JuMaoBean.class);
        page = yxlist.getPage();    //当前页
        totalPages = yxlist.getPagecount();
        //解析列表项
        List<JuMaoBean.ListBean> list = yxlist.getList();
        for (JuMaoBean.ListBean listBean : list) {
            movieList.add(listBean);
        }
    }

    /**
     * Static entry used by RefreshHandler's code 0; a parse exception propagates to that caller,
     * which catches it.
     */
    public static void parseResponse(MovieListFragment fragment, String response) {
        fragment.parseJson(response);
    }

    /**
     * Static accessors hand back the fields' current references, for classes in the package that
     * hold only the fragment.
     */
    public static RecyclerView getRecyclerView(MovieListFragment fragment) {
        return fragment.recyclerView;
    }

    public static String getServer4(MovieListFragment fragment) {
        return fragment.server;
    }

    public static int getPage(MovieListFragment fragment) {
        return fragment.page;
    }

    /**
     * Raw List return; callers cast it to Collection before passing it to the adapter.
     */
    public static List getCollectionList(MovieListFragment fragment) {
        return fragment.collectionList;
    }

    public static VodAdapter getAdapter(MovieListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Requests the next page while page is below totalPages. Example: page 3 of 5 makes page 4 and
     * runs VarietyPageLoadTask. Page 5 of 5 sends no request; any pending collectionList batch
     * goes to the adapter and k() is called.
     */
    public static void loadNextPage(MovieListFragment fragment) {
        //加载下页

        if (fragment.page < fragment.totalPages) {
            // Raised before the task is built, so anything that reads page after this point sees
            // the page being fetched.
            ++fragment.page;          //当前页位置增加1位
            MyApplication app = MyApplication.getInstance();
            d.a.a.b_2 _task = app.getDownloader();
            _task.a().a = "上拉刷新数据";
            d.a.a.c.b_2 progressReporter = new d.a.a.c.b_2();
            _task.a().c = progressReporter;
            //下一页数据加好后，RefreshHandler把页面添加并更新到界面
            _task.execute(new VarietyPageLoadTask(fragment));
        } else {
            // Hands over any pending batch, then clears it so the same items are not passed to the
            // adapter twice.
            fragment.adapter.a((Collection) fragment.collectionList);
            fragment.collectionList.clear();
            fragment.adapter.k();
        }
    }

}
