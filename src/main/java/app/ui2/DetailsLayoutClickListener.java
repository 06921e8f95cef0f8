/*
 * Switches the details screen's episode list between a four-column grid and a single-column list.
 * DetailsActivity's iszjd flag holds the mode: false means list, so a click builds the grid, and
 * true means grid, so a click builds the list. Each branch looks up rv_hor again and gives it a
 * new layout manager and a new SharpnessAdapter over the same getDetailsBeanArrayList data. It
 * then rebinds the adapter listeners, updates the toggle label and flips iszjd.
 */
package app.ui2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.SharpnessAdapter;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;
import top.caldevex.jumao.View.DetailsActivity;

public class DetailsLayoutClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public DetailsLayoutClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (!DetailsActivity.getIszjd(activity)) {
            DetailsActivity.setRvHor(activity, (RecyclerView) activity.findViewById(R.id.rv_hor));
            DetailsActivity.setLinearLayoutManager(activity, new MyGridLayoutManager(MyApplication.getInstance(), 4));
            DetailsActivity.getRvHor(activity).setLayoutManager(DetailsActivity.getLinearLayoutManager(activity));
            DetailsActivity.getRvHor(activity).setNestedScrollingEnabled(false);
            // The grid uses layout details_item1 and the list uses details_item; both adapters are
            // built on the list returned by getDetailsBeanArrayList.
            DetailsActivity.setDetailsAdapter(activity, new SharpnessAdapter(R.layout.details_item1, DetailsActivity.getDetailsBeanArrayList(activity)));
            DetailsActivity.getRvHor(activity).setAdapter(DetailsActivity.getDetailsAdapter(activity));
            // Both branches call this after setAdapter, because every toggle creates a fresh
            // SharpnessAdapter.
            DetailsActivity.callBindAdapterListeners(this.activity);
            // The label names the mode the next click switches to: in grid mode it reads 列表显示
            // (list view), in list mode 网格显示 (grid view).
            DetailsActivity.getListGrid(this.activity).setText("列表显示");
            DetailsActivity.setIszjd(this.activity, true);
            // Only the grid branch resets the order label to 倒序 and sets play state to false; the
            // list branch leaves both unchanged.
            DetailsActivity.getDxView(this.activity).setText("倒序");
            DetailsActivity.setPlayState(this.activity, false);
        } else {
            DetailsActivity.setRvHor(activity, (RecyclerView) activity.findViewById(R.id.rv_hor));
            DetailsActivity.setLinearLayoutManager(activity, new LinearLayoutManager(activity));
            DetailsActivity.getLinearLayoutManager(this.activity).k(0);
            DetailsActivity.getRvHor(activity).setLayoutManager(DetailsActivity.getLinearLayoutManager(activity));
            DetailsActivity.setDetailsAdapter(this.activity, new SharpnessAdapter(R.layout.details_item, DetailsActivity.getDetailsBeanArrayList(activity)));
            DetailsActivity.getRvHor(activity).setAdapter(DetailsActivity.getDetailsAdapter(activity));
            DetailsActivity.callBindAdapterListeners(this.activity);
            DetailsActivity.getListGrid(this.activity).setText("网格显示");
            DetailsActivity.setIszjd(this.activity, false);
        }
    }
}
