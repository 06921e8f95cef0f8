/*
 * Opens DetailsActivity for one watch-history entry when its row is tapped, passing that entry's
 * vod_id. The context for creating and starting the intent comes from the owning HistoryAdapter.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.View.DetailsActivity;

public class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final HistoryBean bean;
    public HistoryClickListener(HistoryAdapter adapter, HistoryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HistoryAdapter.intentContextOf(adapter), DetailsActivity.class);
        intent.putExtra("vod_id", bean.getVod_id());
        HistoryAdapter.startContextOf(adapter).startActivity(intent);
    }
}
