/*
 * Shows watch-history entries in a compact layout with the sharpness label, the name, a progress
 * bar and a poster. Tapping the entry container opens details through MeHistoryClickListener,
 * which uses this adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import imageload.ImageLoader;
import itemlist.adapter.BaseItemAdapter;
import itemlist.adapter.ItemViewHolder;
import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.R;

public class MeHistoryAdapter extends BaseItemAdapter {
    public MeHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        HistoryBean bean = (HistoryBean) item;
        helper.setText(R.id.tv_me_jj, bean.getSharpnes());
        helper.setText(R.id.tv_me_name, bean.getVod_name());
        // Only the bar shows progress here; there is no text caption and no special case for a
        // progress of 0.
        helper.setProgress(R.id.pb_1, bean.getProgress());
        ImageLoader.load(bean.getVod_pic(), (ImageView) helper.getView(R.id.iv_me_hist));
        RelativeLayout rlMeHist = (RelativeLayout) helper.getView(R.id.rl_me_hist);
        rlMeHist.setOnClickListener(new MeHistoryClickListener(this, bean));
    }

    public static Context intentContextOf(MeHistoryAdapter adapter) {
        return adapter.context;
    }

    public static Context startContextOf(MeHistoryAdapter adapter) {
        return adapter.context;
    }
}
