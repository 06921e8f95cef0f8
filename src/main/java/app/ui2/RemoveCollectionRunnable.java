/*
 * UI-thread step after a delete succeeds. It removes the row at the stored position, notifies the
 * adapter, and passes the collenulldata_view layout to the adapter's b() once the list is empty.
 * The call to b() on the loading dialog comes last.
 */
package app.ui2;

import android.view.ViewGroup;

import top.caldevex.jumao.R;
import top.caldevex.jumao.View.CollectionActivity;

public class RemoveCollectionRunnable implements Runnable {

    public final DeleteCollectionListener holder;

    public RemoveCollectionRunnable(DeleteCollectionListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // remove(int) removes by index and shifts later rows down: removing index 2 of 5 leaves 4
        // rows, and removing the only row leaves the list empty.
        CollectionActivity.getCollections(holder.activityHolder.activity).remove(holder.position);
        holder.adapter.notifyDataSetChanged();
        if (CollectionActivity.getCollections(holder.activityHolder.activity).size() == 0) {
            //自定义loadingview
            holder.adapter.b(R.layout.collenulldata_view
                    , (ViewGroup) CollectionActivity.getRecyclerView(holder.activityHolder.activity).getParent());
        }
        CollectionActivity.getLoadingDialog(holder.activityHolder.activity).b();
    }

}
