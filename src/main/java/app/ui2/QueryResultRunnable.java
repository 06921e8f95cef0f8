/*
 * UI-thread step after CollectionQueryListener appends results. It notifies the adapter and calls
 * b() on the loading dialog. If the list is still empty, it passes the collenulldata_view layout
 * and the RecyclerView's parent to the adapter's b().
 */
package app.ui2;

import android.view.ViewGroup;

import top.caldevex.jumao.R;
import top.caldevex.jumao.View.CollectionActivity;

public class QueryResultRunnable implements Runnable {

    public final CollectionQueryListener holder;

    public QueryResultRunnable(CollectionQueryListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CollectionActivity.getAdapter(holder.activity).notifyDataSetChanged();
        CollectionActivity.getLoadingDialog(holder.activity).b();
        // A size of 0 here means the query returned no rows and nothing was in the list before.
        if (CollectionActivity.getCollections(holder.activity).size() == 0) {
            //自定义loadingview
            CollectionActivity.getAdapter(holder.activity).b(R.layout.collenulldata_view
                    , (ViewGroup) CollectionActivity.getRecyclerView(holder.activity).getParent());
        }
    }

}
