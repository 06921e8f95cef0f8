package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.caldevex.jumao.Bean.JuMaoBean;

public class MovieLoadMoreTask implements Runnable {
    public final DramaFragment fragment;

    public MovieLoadMoreTask(DramaFragment dramaFragment) {
        this.fragment = dramaFragment;
    }

    @Override
    public void run() {
        Call call;
        Response response;
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            StringBuilder append = new StringBuilder().append("http://");
            // The page number is read when the task runs, so the caller must advance it first.
            // With current page 4, the URL ends in t=13&pg=4.
            builder.url(append.append(DramaFragment.getServer2(this.fragment)).append("/api.php/provide/vod/?ac=detail&t=13&pg=").append(DramaFragment.getCurrentPage(this.fragment)).toString());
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
                // Results are staged through getPendingItems; message 1 has the fragment's handler
                // show them.
                for (JuMaoBean.ListBean add : new Gson().fromJson(info, JuMaoBean.class).getList()) {
                    DramaFragment.getPendingItems(this.fragment).add(add);
                }
                return;
            }
            response.close();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        } finally {
            // A failure while building the request returns from the first try, which this finally
            // does not cover, so no message 1 is sent in that case.
            this.fragment.handler.sendEmptyMessage(1);
        }
    }
}
