package app.ui2;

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
     * touching the activity; nothing happens unless response.m() holds.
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
                // Cards are parsed on the thread running this task; only the view refresh is
                // posted through runOnUiThread.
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
