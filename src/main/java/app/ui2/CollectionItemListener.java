/*
 * Handles an event on an item of the collection list. It builds a popup with the text 删除中...,
 * keeps the result of m() in activity.loadingDialog, and deletes the matching Collection in Bmob.
 */
package app.ui2;

import android.view.View;

import cn.bmob.v3.BmobObject;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.View.CollectionActivity;

public class CollectionItemListener implements e.e.a.a.a.f_2.a_2 {

    public final CollectionActivity activity;

    public CollectionItemListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.a.a.a.f_2 adapter, View view, int position) {
        e.i.b.b.q popupInfo = new e.i.b.b.q();
        popupInfo.a = e.i.b.c.e_2.Center;
        e.i.b.b.l loadingPopup = new e.i.b.d.e_2(activity).a("删除中...");
        loadingPopup.a = popupInfo;
        activity.loadingDialog = loadingPopup.m();
        // A new Collection that carries only the selected row's objectId is enough to name the
        // server row to delete.
        BmobObject bu = new Collection();
        bu.setObjectId(activity.collections.get(position).getObjectId());
        // position and adapter go to the callback, so the same index is removed locally only after
        // the server confirms.
        bu.delete(activity, new DeleteCollectionListener(this, position, adapter));
    }
}
