/*
 * Binds each Collection item into a grid cell with its title, remarks text and poster image, and
 * registers the delete icon as a click view. A tap on the cell container goes to
 * CollectionClickListener. That listener reads this adapter's context through the two static
 * accessors and opens the details screen.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import imageload.ImageLoader;
import itemlist.adapter.BaseItemAdapter;
import itemlist.adapter.ItemViewHolder;
import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.R;

public class CollectionAdapter extends BaseItemAdapter {
    public CollectionAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, Object item) {
        Collection collection = (Collection) item;
        helper.setText(R.id.tv_title, collection.getVod_name());
        helper.setText(R.id.tv_episode, collection.getVod_remarks());
        // The delete icon gets no listener of its own here; it is only handed to the base
        // adapter's click-view mechanism.
        helper.addClickViews(new int[]{R.id.iv_delete});
        ImageLoader.load(collection.getVod_pic(), (ImageView) helper.getView(R.id.iv_grid));
        RelativeLayout rlGrid = (RelativeLayout) helper.getView(R.id.rl_grid);
        // A new listener is created on every bind, so a recycled cell always opens the item it
        // currently shows.
        rlGrid.setOnClickListener(new CollectionClickListener(this, collection));
    }

    public static Context intentContextOf(CollectionAdapter adapter) {
        return adapter.context;
    }

    public static Context startContextOf(CollectionAdapter adapter) {
        return adapter.context;
    }
}
