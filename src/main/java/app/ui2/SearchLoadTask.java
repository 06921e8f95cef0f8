package app.ui2;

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
        f.m call;
        f.I newCall;
        f.M response;
        try {
            f.G client = new f.G();
            f.J.a_2 builder = new f.J.a_2();
            builder.a(this.url);
            builder.b();
            call = client.a(builder.a());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        newCall = (f.I) call;
        try {
            response = newCall.a();
            if (response.m()) {
                String info = response.g.o();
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
