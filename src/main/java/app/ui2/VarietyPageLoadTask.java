package app.ui2;

import java.util.List;

import top.caldevex.jumao.Bean.JuMaoBean;

public class VarietyPageLoadTask implements Runnable {
    public final MovieListFragment fragment;

    public VarietyPageLoadTask(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            f.G httpClient = new f.G();
            f.J.a_2 requestBuilder = new f.J.a_2();
            // The page number is read when the task runs, not when it was queued.
            requestBuilder.a("http://" + MovieListFragment.getServer4(fragment) +
                    "/api.php/provide/vod/?ac=detail&t=9&pg=" + MovieListFragment.getPage(fragment));
            requestBuilder.b();
            f.J request = requestBuilder.a();
            f.m call = httpClient.a(request);
            f.M response = ((f.I) call).a();
            if(response.m()) {
                String jsonString = response.g.o();
                e.h.b.p gson = new e.h.b.p();
                JuMaoBean jumaoBean = gson.a(jsonString, JuMaoBean.class);
                List<JuMaoBean.ListBean> list = jumaoBean.getList();
                for (JuMaoBean.ListBean item : list) {
                    // Items are added on the downloader thread to the list returned by
                    // getCollectionList; message 1 shows them on the main thread.
                    MovieListFragment.getCollectionList(fragment).add(item);
                }
            } else {
                response.close();
            }
        } catch (Exception e){
            // On any failure that list keeps what it already had.
            e.printStackTrace();
        } finally {
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
