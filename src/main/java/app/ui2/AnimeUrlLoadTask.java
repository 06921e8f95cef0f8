/*
 * Fetches the URL AnimeFragment built for page 1 and hands the raw body to the fragment's handler
 * as message 0.
 */
package app.ui2;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//动漫电影数据加载
public class AnimeUrlLoadTask implements Runnable {
    public final AnimeFragment fragment;
    public final String url;

    public AnimeUrlLoadTask(AnimeFragment fragment, String url) {
        this.fragment = fragment;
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
                // Message 0 carries the reply; AnimeHandler parses it on the main thread, where the
                // adapter reads items.
                fragment.handler.obtainMessage(0, jsonString).sendToTarget();
            } else {
                // A non-success status sends no message, so nothing is parsed, pageCount stays 0,
                // and later pull-ups request nothing.
                response.close();
            }
        } catch (Exception e){
            // An exception is only printed, with the same outcome as a failed status.
            e.printStackTrace();
        }
    }
}
