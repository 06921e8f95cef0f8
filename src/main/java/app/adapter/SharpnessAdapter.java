/*
 * Lists the sharpness options of a DetailsBean-backed item as plain text rows.
 */
package app.adapter;

import java.util.List;

import itemlist.adapter.BaseItemAdapter;
import itemlist.adapter.ItemViewHolder;
import top.caldevex.jumao.Bean.DetailsBean;
import top.caldevex.jumao.R;

public class SharpnessAdapter extends BaseItemAdapter {
    public SharpnessAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        DetailsBean detailsBean = (DetailsBean) item;
        // Newlines are removed so a label that spans lines shows on one line.
        helper.setText(R.id.tv_sharpnes,detailsBean.getSharpnes().replace("\n", ""));
    }
}
