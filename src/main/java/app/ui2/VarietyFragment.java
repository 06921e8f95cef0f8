/*
 * Variety tab that shows a three-column grid of type-3 items from the configured server's vod API.
 * onCreateView reads the server from the first stored ConfigurationBean, runs VarietyLoadTask for
 * page 1 on the app downloader and sets up the VodAdapter with a load-more listener. Page 1 comes
 * back as VarietyHandler message 0, whose parsePage call sets the counters and appends to
 * dataList. Each pull-up runs VarietyLoadMoreListener, then LoadMoreRunnable, then loadNextPage,
 * then VarietyLoadMoreTask, which fills pendingList. Message 1 then hands pendingList to the
 * adapter. Worker tasks and the handler share pendingList and currentPage.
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

public class VarietyFragment extends Fragment {
    public VodAdapter adapter;
    /**
     * The VodAdapter is constructed on this list, and parsePage appends page 1's items to it.
     */
    public List<JuMaoBean.ListBean> dataList = new ArrayList();
    /**
     * Created along with the fragment, so it uses the looper of the thread that constructs the
     * fragment; the load tasks send to it from worker threads.
     */
    public Handler handler = new VarietyHandler(this);
    public MyGridLayoutManager layoutManager;
    /**
     * Load-more results are staged here and moved into dataList by VarietyHandler once fetched.
     */
    public List<JuMaoBean.ListBean> pendingList = new ArrayList();
    public RecyclerView recyclerView;
    public String serverAddress;
    /**
     * Stays 0 until page 1 is parsed, so before then loadNextPage's check 1 < 0 fails and no
     * request is made.
     */
    public int totalPages;
    /**
     * Starts at 1 to match the pg=1 request made in onCreateView.
     */
    public int currentPage = 1;

    /**
     * Replaces both counters with the reply's values instead of incrementing them. If Gson throws,
     * neither counter changes and the exception reaches VarietyHandler, which prints it.
     */
    public final void parsePage(String str) {
        JuMaoBean bean = new Gson().fromJson(str, JuMaoBean.class);
        this.currentPage = bean.getPage();
        this.totalPages = bean.getPagecount();
        for (JuMaoBean.ListBean add : bean.getList()) {
            this.dataList.add(add);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_fives, viewGroup, false);
        // When either check is true, only the turn-off-proxy text goes to C.b. The view is
        // returned with no server, list or adapter set, and adapter stays null.
        if (a.b.h.a.C.b() || a.b.h.a.C.c()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
        } else {
            // Needs at least one stored ConfigurationBean; get(0) on an empty result throws.
            this.serverAddress = ((ConfigurationBean) Operator.findAll(ConfigurationBean.class).get(0)).getServer();
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recy_view_variety);
            this.layoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
            this.recyclerView.setLayoutManager(this.layoutManager);
            String url = new StringBuilder().append("http://").append(this.serverAddress).append("/api.php/provide/vod/?ac=detail&t=3&pg=1").toString();
            d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
            // Field a of downloader.a() is set to 综艺数据 and c to a new d.a.a.c.b_2 before each
            // execute, both here and in loadNextPage.
            downloader.a().a = "综艺数据";
            downloader.a().c = new d.a.a.c.b_2();
            // The task starts before the adapter exists, but its reply only arrives as a handler
            // message on this thread. That message is handled after onCreateView returns, by which
            // time adapter is set.
            downloader.execute(new VarietyLoadTask(this, url));
            this.adapter = new VodAdapter(R.layout.grid_item, this.dataList);
            this.adapter.b(R.layout.loading_view, (ViewGroup) this.recyclerView.getParent());
            this.recyclerView.setAdapter(this.adapter);
            e.e.a.a.a.f_2 baseAdapter = this.adapter;
            // Sets up the pull-up path: the listener's a() posts a LoadMoreRunnable 400 ms later.
            // The flags c, d and e_4 are set as shown.
            baseAdapter.g = new VarietyLoadMoreListener(this);
            baseAdapter.c = true;
            baseAdapter.d = true;
            baseAdapter.e_4 = false;
        }
        return inflate;
    }

    public static void loadPageFromJson(VarietyFragment fragment, String json) {
        fragment.parsePage(json);
    }

    public static RecyclerView getRecyclerView(VarietyFragment fragment) {
        return fragment.recyclerView;
    }

    public static String getServerAddress(VarietyFragment fragment) {
        return fragment.serverAddress;
    }

    public static int getCurrentPage(VarietyFragment fragment) {
        return fragment.currentPage;
    }

    /**
     * Returns pendingList rather than dataList; VarietyLoadMoreTask adds to it through this
     * accessor.
     */
    public static List getDataList(VarietyFragment fragment) {
        return fragment.pendingList;
    }

    public static VodAdapter getAdapter(VarietyFragment fragment) {
        return fragment.adapter;
    }

    /**
     * currentPage is raised before the task starts because VarietyLoadMoreTask reads it for its
     * URL. With totalPages 3, the first call requests pg=2 and the second requests pg=3.
     */
    public static void loadNextPage(VarietyFragment fragment) {
        if (fragment.currentPage < fragment.totalPages) {
            fragment.currentPage++;
            d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
            downloader.a().a = "上拉刷新数据";
            downloader.a().c = new d.a.a.c.b_2();
            // The new request fills pendingList in the background; VarietyHandler shows it when done.
            downloader.execute(new VarietyLoadMoreTask(fragment));
            return;
        }
        // Reached when no pages remain, for example currentPage 3 with totalPages 3. Anything
        // still in pendingList is passed to the adapter, the list is cleared and adapter.k() is
        // called instead of making another request.
        fragment.adapter.a((Collection) fragment.pendingList);
        fragment.pendingList.clear();
        fragment.adapter.k();
    }
}
