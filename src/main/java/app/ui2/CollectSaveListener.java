/*
 * Handles the result of saving a Collection that CollectClickListener started. On success it marks
 * the activity as collected, switches the icon to collection_1, sets the checked flag, queries the
 * collections again and calls b() on the loading dialog. On failure it passes a message to
 * a.b.h.a.C.a and calls b(), leaving the collected state unchanged.
 */
package app.ui2;

import cn.bmob.v3.listener.SaveListener;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.View.DetailsActivity;

public class CollectSaveListener extends SaveListener {
    /**
     * 收藏视频
     */
    private final CollectClickListener clickListener;

    public CollectSaveListener(CollectClickListener collectClickListener) {
        super();
        this.clickListener = collectClickListener;
    }

    @Override
    public void onSuccess() {
        DetailsActivity.setCollectionState(clickListener.activity, true);
        DetailsActivity.getCollectionView(clickListener.activity).setImageResource(R.mipmap.collection_1);
        DetailsActivity.setCheckedNet(clickListener.activity, true);
        DetailsActivity.callQueryCollection(clickListener.activity);
        a.b.h.a.C.d(MyApplication.getInstance(), "收藏成功");
        DetailsActivity.getLoadingDialog(clickListener.activity).b();
    }

    @Override
    public void onFailure(int i, String s) {
        a.b.h.a.C.a(MyApplication.getInstance(), "收藏失败");
        DetailsActivity.getLoadingDialog(clickListener.activity).b();
    }
}
