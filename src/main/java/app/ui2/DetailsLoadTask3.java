/*
 * Loads one title's details on a worker thread for the details screen. It sends a blocking GET for
 * the activity's id to the server's provide/vod detail endpoint and parses the reply with Gson. It
 * then copies the first entry's fields into the activity and builds the play-source list and array
 * from them. After that it posts DetailsLoadTask2 to the UI thread, and on any failure it posts a
 * message and closes the loading popup instead.
 */
package app.ui2;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.List;

import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class DetailsLoadTask3 implements Runnable {
    public final DetailsActivity activity;

    public DetailsLoadTask3(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url("http://" + DetailsActivity.getServer(activity) + "/api.php/provide/vod/?ac=detail&ids=" + DetailsActivity.getId(activity));
            builder.get();
            Call call = client.newCall(builder.build());
            // execute() blocks until the reply arrives, so run() must be called off the main
            // thread.
            Response response = call.execute();
            // When m() is false nothing is stored and the failure below is shown instead.
            if (response.isSuccessful()) {
                String json = response.body().string();
                JuMaoBean juMaoBean = new Gson().fromJson(json, JuMaoBean.class);
                List<JuMaoBean.ListBean> listBeans = juMaoBean.getList();
                // Each setter gets the field shown, whatever its name says: setVodActor gets
                // vod_year, and setVodDirector gets vod_play_from. An empty list makes get(0)
                // throw, which ends in the failure path.
                DetailsActivity.setVodName(activity, listBeans.get(0).getVod_name());
                DetailsActivity.setVodType(activity, listBeans.get(0).getVod_remarks());
                DetailsActivity.setVodLang(activity, listBeans.get(0).getVod_area());
                DetailsActivity.setVodActor(activity, listBeans.get(0).getVod_year());
                DetailsActivity.setVodYear(activity, listBeans.get(0).getVod_director());
                DetailsActivity.setVodArea(activity, listBeans.get(0).getVod_actor());
                DetailsActivity.setVodPic(activity, listBeans.get(0).getVod_pic());
                DetailsActivity.setVodDirector(activity, listBeans.get(0).getVod_play_from());
                DetailsActivity.setVodPlayUrl(activity, listBeans.get(0).getVod_play_url());
                // The regex escapes $, which would otherwise be an end anchor; "a$$$b" gives ["a",
                // "b"].
                DetailsActivity.setPlayFromArray(activity, DetailsActivity.getVodDirector(activity).split("\\$\\$\\$"));
                for (int i = 0; i < DetailsActivity.getPlayFromArray(activity).length; i++) {
                    // getAllListItem is not cleared here, so the new sources are appended to
                    // whatever the list already holds.
                    DetailsActivity.getAllListItem(activity).add(DetailsActivity.getPlayFromArray(activity)[i]);
                }
                // The array is sized from the whole list: with 1 old item and 2 new sources it
                // holds 3 entries.
                DetailsActivity.setPlayServerArray(activity, new String[DetailsActivity.getAllListItem(activity).size()]);
                for (int i = 0; i < DetailsActivity.getAllListItem(activity).size(); i++) {
                    DetailsActivity.getPlayServerArray(activity)[i] = (String) DetailsActivity.getAllListItem(activity).get(i);
                }
                activity.runOnUiThread(new DetailsLoadTask2(this));
                // Returning skips the failure popup below; string() has already read the body.
                return;
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No usable reply, including network errors: warn and close the loading popup.
        activity.runOnUiThread(() -> {
            a.b.h.a.C.b(MyApplication.getInstance(), "请检查您的网络");
            DetailsActivity.getLoadingDialog(activity).b();
        });
    }
}
