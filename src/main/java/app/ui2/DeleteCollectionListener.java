/*
 * Bmob delete callback for one collection row. It keeps the row's position and the list adapter so
 * RemoveCollectionRunnable can update the list after success. On failure the list is left as it
 * was, a message is posted and b() is called on the loading dialog.
 */
package app.ui2;

import cn.bmob.v3.listener.DeleteListener;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.CollectionActivity;

public class DeleteCollectionListener extends DeleteListener {

    public final CollectionItemListener activityHolder;
    /**
     * Index into CollectionActivity's collections, taken at the time of the click.
     */
    public final int position;
    public final e.e.a.a.a.f_2 adapter;

    public DeleteCollectionListener(CollectionItemListener activityHolder, int position, e.e.a.a.a.f_2 adapter) {
        this.activityHolder = activityHolder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int i, String s) {
        a.b.h.a.C.a(MyApplication.getInstance(), "删除失败");
        CollectionActivity.getLoadingDialog(activityHolder.activity).b();
    }

    @Override
    public void onSuccess() {
        activityHolder.activity.runOnUiThread(new RemoveCollectionRunnable(this));
    }
}
