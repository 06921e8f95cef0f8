/*
 * Fills grid cells from JuMaoBean.ListBean items with the title, the remarks text and a poster.
 * Tapping the cell container opens the details screen through VodClickListener, which gets its
 * context from this adapter's static accessors.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import imageload.ImageLoader;
import itemlist.adapter.BaseItemAdapter;
import itemlist.adapter.ItemViewHolder;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.R;

public class VodAdapter extends BaseItemAdapter {
    public VodAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(ItemViewHolder helper, Object item) {
        JuMaoBean.ListBean bean = (JuMaoBean.ListBean) item;
        helper.setText(R.id.tv_title, bean.getVod_name());
        helper.setText(R.id.tv_episode, bean.getVod_remarks());
        ImageLoader.load(bean.getVod_pic(), (ImageView) helper.getView(R.id.iv_grid));
        RelativeLayout rlGrid = (RelativeLayout) helper.getView(R.id.rl_grid);
        // The listener is rebuilt on every bind, so a recycled cell always points at the bean it
        // currently displays.
        rlGrid.setOnClickListener(new VodClickListener(this, bean));
    }

    public static Context intentContextOf(VodAdapter adapter) {
        return adapter.context;
    }

    public static Context startContextOf(VodAdapter adapter) {
        return adapter.context;
    }
}
