package app.ui2;

import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class SortOrderListener  implements View.OnClickListener{
    private final DetailsActivity activity;

    public SortOrderListener(DetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        // Order can only be switched while getIszjd is false. Otherwise a toast explains that
        // the grid cannot switch.
        if (!DetailsActivity.getIszjd(activity)) {
            // getPlayState holds the order here: true goes with the 正序 label and both layout flags
            // set true. Each tap flips all three together.
            if (DetailsActivity.getPlayState(activity)) {
                DetailsActivity.getDxView(activity).setText("倒序");
                DetailsActivity.getLinearLayoutManager(activity).b(false);
                DetailsActivity.getLinearLayoutManager(activity).a(false);
                DetailsActivity.setPlayState(activity, false);
            } else {
                DetailsActivity.getDxView(activity).setText("正序");
                DetailsActivity.getLinearLayoutManager(activity).b(true);
                DetailsActivity.getLinearLayoutManager(activity).a(true);
                DetailsActivity.setPlayState(activity, true);
            }
        } else {
            a.b.h.a.C.c(MyApplication.getInstance(),"网格显示不可切换正倒序");
        }
    }
}
