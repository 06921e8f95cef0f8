package app.ui2;

import java.util.List;

import top.caldevex.jumao.Bean.JuMaoBean;

//动漫电影分页加载逻辑
public class AnimePageLoadTask implements Runnable {
    public final AnimeFragment fragment;

    public AnimePageLoadTask(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            f.G httpClient = new f.G();
            f.J.a_2 requestBuilder = new f.J.a_2();
            // currentPage is read when the task runs, so it is the page loadNextPage stored just
            // before queuing it. Type 4 matches the first request in AnimeFragment.
            requestBuilder.a("http://" + AnimeFragment.getServer3(fragment) +
                    "/api.php/provide/vod/?ac=detail&t=4&pg=" + AnimeFragment.getCurrentPage(fragment));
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
                    // Items land in pendingItems; message 1 hands them to the adapter on the main
                    // thread.
                    AnimeFragment.getPendingItems(fragment).add(item);
                }
            } else {
                response.close();
            }
        } catch (Exception e){
            // On any failure, including a null list, pendingItems is left unchanged.
            e.printStackTrace();
        } finally {
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
