/*
 * Fetches the next variety page on a worker thread. The URL is built from the fragment's server
 * address and currentPage with t=3, and the Gson-parsed JuMaoBean list is added to the staging
 * list. Message 1 is then sent to VarietyHandler from the finally block. Unlike page 1, this reply
 * does not update currentPage or totalPages.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import top.caldevex.jumao.Bean.JuMaoBean;

public class VarietyLoadMoreTask implements Runnable {
    public final VarietyFragment fragment;

    public VarietyLoadMoreTask(VarietyFragment varietyFragment) {
        this.fragment = varietyFragment;
    }

    @Override
    public void run() {
        Call call;
        Response response;
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            StringBuilder append = new StringBuilder().append("http://");
            // loadNextPage raised currentPage before starting this task, so with currentPage 2 the
            // URL ends in &t=3&pg=2.
            builder.url(append.append(VarietyFragment.getServerAddress(this.fragment)).append("/api.php/provide/vod/?ac=detail&t=3&pg=").append(VarietyFragment.getCurrentPage(this.fragment)).toString());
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
                // Results go to pendingList, which getDataList returns, not to the shown list;
                // message 1 has VarietyHandler show them on the main thread.
                for (JuMaoBean.ListBean add : new Gson().fromJson(info, JuMaoBean.class).getList()) {
                    VarietyFragment.getDataList(this.fragment).add(add);
                }
                return;
            }
            response.close();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        } finally {
            // Sent after a success, an unsuccessful status or an exception during the call. A
            // request that fails to build returns earlier, outside this try, and sends nothing.
            this.fragment.handler.sendEmptyMessage(1);
        }
    }
}
