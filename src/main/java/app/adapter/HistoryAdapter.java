/*
 * Renders watch-history rows from HistoryBean items: the name, a progress caption, the sharpness
 * label, a progress bar and a poster. Tapping the row container opens the details screen through
 * HistoryClickListener. That listener gets its context from this adapter's static accessors.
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

public class HistoryAdapter extends BaseItemAdapter {

    public HistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        HistoryBean bean = (HistoryBean) item;
        helper.setText(R.id.tv_history_name,bean.getVod_name());
        // A progress of 0 shows the "below 1%" caption; any other value, for example 37, becomes
        // "观看至：37%".
        helper.setText(R.id.tv_progress, bean.getProgress() == 0 ? "当前进度 < 1%":new StringBuilder("观看至：").append(bean.getProgress()).append("%").toString());
        helper.setText(R.id.tv_js,bean.getSharpnes());
        // The same progress value drives the bar, so the bar and the caption always agree.
        helper.setProgress(R.id.pb,bean.getProgress());
        ImageLoader.load(bean.getVod_pic(), (ImageView) helper.getView(R.id.iv_history));
        RelativeLayout rlHistory = (RelativeLayout) helper.getView(R.id.rl_history);
        rlHistory.setOnClickListener(new HistoryClickListener(this, bean));
    }

    public static Context intentContextOf(HistoryAdapter adapter) {
        return adapter.context;
    }

    public static Context startContextOf(HistoryAdapter adapter) {
        return adapter.context;
    }
}
