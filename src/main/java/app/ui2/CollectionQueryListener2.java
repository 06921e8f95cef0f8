/*
 * Bmob query callback for the details screen's collection lookup; it moves a successful result
 * onto the UI thread and ignores errors.
 */
package app.ui2;

import cn.bmob.v3.listener.FindListener;

import java.util.List;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.View.DetailsActivity;

public class CollectionQueryListener2 extends FindListener<Collection> {
    public final DetailsActivity activity;

    public CollectionQueryListener2(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Collection> collections) {
        // The list is handed over as is; CollectionUpdateTask decides what an empty result means.
        activity.runOnUiThread(new CollectionUpdateTask(this, collections));
    }

    @Override
    public void onError(int i, String s) {
    }
}
