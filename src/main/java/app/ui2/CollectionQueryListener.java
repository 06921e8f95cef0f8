/*
 * Bmob find callback that fills CollectionActivity's collections. Results are appended, then
 * QueryResultRunnable refreshes the list on the UI thread. On error a network message is posted
 * and b() is called on the loading dialog.
 */
package app.ui2;

import cn.bmob.v3.listener.FindListener;

import java.util.List;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.CollectionActivity;

public class CollectionQueryListener extends FindListener<Collection> {

    public final CollectionActivity activity;

    public CollectionQueryListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Collection> list) {
        // addAll appends, so running a second query without clearing the list would duplicate
        // rows.
        CollectionActivity.getCollections(activity).addAll(list);
        activity.runOnUiThread(new QueryResultRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        a.b.h.a.C.b(MyApplication.getInstance(), "请检查您的网络");
        CollectionActivity.getLoadingDialog(activity).b();
    }
}
