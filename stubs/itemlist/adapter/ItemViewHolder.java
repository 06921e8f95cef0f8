// Stands in for BRVAH's BaseViewHolder: cached child views, setters and child-click registration.
package itemlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.x {
    final SparseArray<View> views = new SparseArray<>();
    final e.e.a.a.a.f_2 adapter;
    int index;

    public ItemViewHolder(View itemView, e.e.a.a.a.f_2 adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    public View getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) views.put(viewId, v = itemView.findViewById(viewId));
        return v;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setProgress(int viewId, int progress) {
        ((ProgressBar) getView(viewId)).setProgress(progress);
    }

    public void addClickViews(int... viewIds) {
        for (int id : viewIds)
            getView(id).setOnClickListener(v -> {
                // Reports the index stored at the last bind, whereas BRVAH works out the position
                // from the holder's layout position at click time.
                if (adapter.k != null) adapter.k.a(adapter, v, index);
            });
    }
}
