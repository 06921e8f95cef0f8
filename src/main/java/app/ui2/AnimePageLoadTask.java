/*
 * Fetches the later page of category t=4 whose number loadNextPage has just stored, and adds its
 * list to the fragment's pendingItems.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            // currentPage is read when the task runs, not when it was queued.
            requestBuilder.url("http://" + AnimeFragment.getServer3(fragment) +
                    "/api.php/provide/vod/?ac=detail&t=4&pg=" + AnimeFragment.getCurrentPage(fragment));
            requestBuilder.get();
            Request request = requestBuilder.build();
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            if(response.isSuccessful()) {
                String jsonString = response.body().string();
                Gson gson = new Gson();
                // If a reply has no list, the loop throws, and only the stack trace is printed.
                JuMaoBean jumaoBean = gson.fromJson(jsonString, JuMaoBean.class);
                List<JuMaoBean.ListBean> list = jumaoBean.getList();
                for (JuMaoBean.ListBean item : list) {
                    // Items land in pendingItems; message 1 hands them to the adapter on the main
                    // thread.
                    AnimeFragment.getPendingItems(fragment).add(item);
                }
            } else {
                // A non-success reply is closed unread, leaving pendingItems unchanged.
                response.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Because this is in finally, message 1 follows success, a failed status and an
            // exception alike. The handler runs its message-1 step even when nothing was added.
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
