/*
 * Fetches a URL with a synchronous OkHttp GET and gives the body text to
 * DetailsActivity.callAddRecommendData on the current thread. It then posts a DetailsRefreshTask
 * to the UI thread. Because call.execute() blocks, this task has to run off the main thread.
 */
package app.ui2;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.caldevex.jumao.View.DetailsActivity;

public class DetailsLoadTask implements Runnable {
    public final DetailsActivity activity;
    public final String url;

    public DetailsLoadTask(DetailsActivity detailsActivity, String str) {
        this.activity = detailsActivity;
        this.url = str;
    }

    /**
     * Any exception while building or executing the request is printed and ends the task without
     * touching the activity; nothing happens unless response.isSuccessful() holds.
     */
    @Override
    public void run() {
        Call call;
        Response response;
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(this.url);
            builder.get();
            // Building the request has its own try, so a URL that Request.Builder.url rejects with
            // an exception ends the task before any network call is made.
            call = client.newCall(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                String info = response.body().string();
                // The body is handed to the activity on this worker thread; only the refresh step
                // moves to the UI thread.
                DetailsActivity.callAddRecommendData(this.activity, info);
                this.activity.runOnUiThread(new DetailsRefreshTask(this));
                return;
            }
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }
}
