/*
 * Shows the details screen's empty view only while the focused index is the last position of
 * datas.
 */
package app.ui2;

import android.view.View;

import ccy.focuslayoutmanager.FocusLayoutManager;

import top.caldevex.jumao.View.DetailsActivity;

public class LastItemVisibilityListener implements FocusLayoutManager.b_2 {
    public final DetailsActivity activity;

    public LastItemVisibilityListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int index, int i) {
        // With 5 items, index 4 shows the view and 0 to 3 hide it; an empty list gives -1, so no
        // real index shows it. The second argument is unused.
        if (index == DetailsActivity.getDatas(activity).size() - 1) {
            DetailsActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        } else {
            DetailsActivity.getEmptyView(activity).setVisibility(View.GONE);
        }
    }
}
