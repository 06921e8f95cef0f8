/*
 * Fills the details screen after loading, working only through DetailsActivity's static accessors
 * on its owner's activity. On the first run it restores the last episode and line from play
 * history and writes the header texts. Every run then parses the episodes and sets the time label.
 * It calls a_4.a() on the details adapter, queries the collection when a user is signed in, calls
 * b() on the loading dialog and starts playback.
 */
package app.ui2;

import cn.bmob.v3.BmobUser;

import org.litepal.LitePalApplication;
import org.litepal.Operator;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.View.DetailsActivity;

public class DetailsLoadTask2 implements Runnable {
    private final DetailsLoadTask3 owner;

    public DetailsLoadTask2(DetailsLoadTask3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The getIsvodinfo guard makes the history lookup and header text happen once. Later
        // runs start at parseEpisodes.
        if (!DetailsActivity.getIsvodinfo(owner.activity)) {
            DetailsActivity.setIsvodinfo(owner.activity, true);
            //初始化当前集数和当前线路
            DetailsActivity.setHistoryList(owner.activity, Operator.select("bj", "pt").where("vod_pic = ?", DetailsActivity.getVodPic(owner.activity)).find(HistoryBean.class));
            if (DetailsActivity.getHistoryList(owner.activity).size() == 0) {
                DetailsActivity.setCurrentItem(owner.activity, 0);
                DetailsActivity.setIndexSource(owner.activity, 0);
            } else {
                DetailsActivity.setCurrentItem(owner.activity, DetailsActivity.getHistoryList(owner.activity).get(0).getBj());
                DetailsActivity.setIndexSource(owner.activity, DetailsActivity.getHistoryList(owner.activity).get(0).getPt());
            }

            // Spaces are removed from the name before it is shown.
            DetailsActivity.getNameView(owner.activity).setText(DetailsActivity.getVodName(owner.activity).replaceAll(" ", ""));
            DetailsActivity.getExpandTextView(owner.activity).setText("清晰度/剧集: " + DetailsActivity.getVodType(owner.activity) + "\n地区: " + DetailsActivity.getVodLang(owner.activity) + "           年份: " + DetailsActivity.getVodActor(owner.activity) + "\n导演: " + DetailsActivity.getVodYear(owner.activity) + "\n主演: " + DetailsActivity.getVodArea(owner.activity));
            DetailsActivity.getPlaySourceView(owner.activity).setText("切换线路 (" + DetailsActivity.getPlayServerArray(owner.activity).length + ")");
        }

        DetailsActivity.parseEpisodes(owner.activity);

        // Without history, the time label comes from the first parsed entry; otherwise it comes
        // from the entry at the current item, so the list must reach that index.
        if (DetailsActivity.getHistoryList(owner.activity).size() == 0) {
            DetailsActivity.getTimeView(owner.activity).setText(DetailsActivity.getDetailsBeanArrayList(owner.activity).get(0).getSharpnes().replace("\n", ""));
        } else {
            DetailsActivity.getTimeView(owner.activity).setText(DetailsActivity.getDetailsBeanArrayList(owner.activity).get(DetailsActivity.getCurrentItem(owner.activity)).getSharpnes().replace("\n", ""));
        }

        DetailsActivity.getDetailsAdapter(owner.activity).a_4.a();

        //加载是否收藏此电影
        if (BmobUser.getCurrentUser(LitePalApplication.getContext()) != null) {
            DetailsActivity.callQueryCollection(owner.activity);
        }

        DetailsActivity.getLoadingDialog(owner.activity).b();

        // Playback is started last, after the adapter update and the dialog call.
        DetailsActivity.playVideo(owner.activity);
    }
}
