/*
 * Bmob delete callback used when removing a favorite from the details screen. On failure it posts
 * a failure message and calls b() on the screen's loading dialog. On success it leaves the view
 * changes to CancelFavoriteRunnable.
 */
package app.ui2;

import cn.bmob.v3.listener.DeleteListener;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class CancelFavoriteListener extends DeleteListener {

    public final CollectClickListener holder;

    public CancelFavoriteListener(CollectClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(int i, String s) {
        a.b.h.a.C.a(MyApplication.getInstance(), "取消收藏失败");
        DetailsActivity.getLoadingDialog(holder.activity).b();
    }

    @Override
    public void onSuccess() {
        // The view changes are queued with runOnUiThread, so they run on the activity's main
        // thread whatever thread this callback arrives on.
        holder.activity.runOnUiThread(new CancelFavoriteRunnable(this));
    }
}
