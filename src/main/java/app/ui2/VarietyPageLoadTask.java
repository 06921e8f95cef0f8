/*
 * Fetches page getPage of category t=9 from the server that getServer4 returns. It adds the
 * reply's list to the list from getCollectionList and always ends by sending message 1 to the
 * fragment's handler.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            // The page number is read when the task runs, not when it was queued.
            requestBuilder.url("http://" + MovieListFragment.getServer4(fragment) +
                    "/api.php/provide/vod/?ac=detail&t=9&pg=" + MovieListFragment.getPage(fragment));
            requestBuilder.get();
            Request request = requestBuilder.build();
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            if(response.isSuccessful()) {
                String jsonString = response.body().string();
                Gson gson = new Gson();
                JuMaoBean jumaoBean = gson.fromJson(jsonString, JuMaoBean.class);
                // If a reply has no list, the loop throws. The exception is only printed, and
                // message 1 still follows.
                List<JuMaoBean.ListBean> list = jumaoBean.getList();
                for (JuMaoBean.ListBean item : list) {
                    // Items are added on the downloader thread to the list returned by
                    // getCollectionList; message 1 shows them on the main thread.
                    MovieListFragment.getCollectionList(fragment).add(item);
                }
            } else {
                // A non-success reply is closed unread and adds nothing.
                response.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Sent from finally, so it follows success, a failed status and an exception alike.
            fragment.handler.sendEmptyMessage(1);
        }
    }
}
