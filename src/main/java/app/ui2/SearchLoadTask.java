package app.ui2;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.SearchActivity;

public class SearchLoadTask implements Runnable {
    public final SearchActivity activity;
    public final String url;

    public SearchLoadTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.url = str;
    }

    /**
     * A request that cannot be built is printed and ends the task. A failed call or a reply
     * without m() warns and swaps the loading view for the empty one.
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
            call = client.newCall(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            response = call.execute();
            if (response.isSuccessful()) {
                String info = response.body().string();
                // The response is handled on the thread running this task; only the list refresh
                // goes through runOnUiThread.
                SearchActivity.doParseResults(this.activity, info);
                this.activity.runOnUiThread(new SearchRefreshRunnable(this));
                return;
            }
            response.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        a.b.h.a.C.b(MyApplication.getInstance(), "请检查您的网络");
        this.activity.runOnUiThread(new SearchEmptyViewRunnable(this.activity));
    }
}
