// Stands in for the project-facing BaseQuickAdapter wrapper: one layout per item, bound through convert.
package itemlist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseItemAdapter extends e.e.a.a.a.f_2 {
    protected Context context;
    final int layoutResId;

    public BaseItemAdapter(int layoutResId, List data) {
        super(data);
        this.layoutResId = layoutResId;
    }

    public abstract void convert(ItemViewHolder helper, Object item);

    @Override
    protected RecyclerView.x item(ViewGroup parent) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false), this);
    }

    @Override
    protected void bind(RecyclerView.x holder, int index) {
        ItemViewHolder h = (ItemViewHolder) holder;
        h.index = index;
        convert(h, data.get(index));
    }
}
