/*
 * Runs on the UI thread after a favorite is removed. It sets the collection icon back to
 * R.mipmap.collection, posts a message, records the state as false and calls b() on the loading
 * dialog. It reaches DetailsActivity through two holder links.
 */
package app.ui2;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.View.DetailsActivity;

public class CancelFavoriteRunnable implements Runnable {

    public final CancelFavoriteListener holder;

    public CancelFavoriteRunnable(CancelFavoriteListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DetailsActivity.getCollectionView(holder.holder.activity).setImageResource(R.mipmap.collection);
        a.b.h.a.C.d(MyApplication.getInstance(), "取消收藏");
        DetailsActivity.setCollectionState(holder.holder.activity, false);
        DetailsActivity.getLoadingDialog(holder.holder.activity).b();
    }
}
