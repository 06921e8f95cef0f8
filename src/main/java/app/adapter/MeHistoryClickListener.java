/*
 * Opens DetailsActivity with the entry's vod_id when a compact watch-history item is tapped. Both
 * building and starting the intent use the context of the MeHistoryAdapter that created the
 * listener.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.View.DetailsActivity;

public class MeHistoryClickListener implements View.OnClickListener {
    public final MeHistoryAdapter adapter;
    public final HistoryBean bean;
    public MeHistoryClickListener(MeHistoryAdapter adapter, HistoryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MeHistoryAdapter.intentContextOf(adapter), DetailsActivity.class);
        intent.putExtra("vod_id", bean.getVod_id());
        MeHistoryAdapter.startContextOf(adapter).startActivity(intent);
    }
}
