/*
 * Opens DetailsActivity for the tapped video, passing its vod_id. The intent uses the adapter's
 * context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.View.DetailsActivity;

public class VodClickListener implements View.OnClickListener {
    public final VodAdapter adapter;
    public final JuMaoBean.ListBean bean;
    public VodClickListener(VodAdapter adapter, JuMaoBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(VodAdapter.intentContextOf(adapter), DetailsActivity.class);
        intent.putExtra("vod_id", bean.getVod_id());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when that context is not an Activity,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VodAdapter.startContextOf(adapter).startActivity(intent);
    }
}
