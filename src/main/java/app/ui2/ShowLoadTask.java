package app.ui2;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShowLoadTask implements Runnable {
    public final RecommendFragment fragment;
    public final String url;

    public ShowLoadTask(RecommendFragment recommendFragment, String str) {
        this.fragment = recommendFragment;
        this.url = str;
    }

    @Override
    public void run() {
        Call call;
        Response response;
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            builder.get();
            call = client.newCall(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            response = call.execute();
            // Failures are printed and dropped; nothing is parsed unless response.isSuccessful() holds.
            if (response.isSuccessful()) {
                String info = response.body().string();
                // Message 0 carries the reply; ShowHandler appends the items on the main thread
                // and refreshes the adapter.
                this.fragment.handler.obtainMessage(0, info).sendToTarget();
                return;
            }
            response.close();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }
}
