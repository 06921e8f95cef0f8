/*
 * Shows each past search as a single text row holding the bean's stored text. It sets no click
 * listener and loads no image.
 */
package app.adapter;

import java.util.List;

import itemlist.adapter.BaseItemAdapter;
import itemlist.adapter.ItemViewHolder;
import top.caldevex.jumao.Bean.SearchHistoryBean;
import top.caldevex.jumao.R;

public class SearchHistoryAdapter extends BaseItemAdapter {
    public SearchHistoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        SearchHistoryBean bean = (SearchHistoryBean) item;
        helper.setText(R.id.tv_search_history,bean.getText());
    }
}
