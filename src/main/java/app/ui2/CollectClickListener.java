/*
 * Toggles whether the current video is in the signed-in user's Bmob collection from the details
 * screen. With no current user it only passes a request to log in to a.b.h.a.C.c. Otherwise
 * getCollectionState chooses between deleting the stored Collection by its object id and saving a
 * new one built from the activity's video fields. Both paths first store a loading popup in the
 * activity, and CancelFavoriteListener or CollectSaveListener handle the result.
 */
package app.ui2;

import android.view.View;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import org.litepal.LitePalApplication;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class CollectClickListener implements View.OnClickListener {
    /**
     * 收藏按钮监听
     */
    final DetailsActivity activity;

    public CollectClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        if (BmobUser.getCurrentUser(LitePalApplication.getContext()) != null) {
            if (DetailsActivity.getCollectionState(activity)) {
                e.i.b.b.q popupInfo = new e.i.b.b.q();
                popupInfo.a = e.i.b.c.e_2.Center;
                e.i.b.b.l loadingPopup = new e.i.b.d.e_2(activity).a("取消收藏中...");
                loadingPopup.a = popupInfo;
                DetailsActivity.setLoadingDialog(activity, loadingPopup.m());
                BmobObject bu = new Collection();
                // The object id comes from getCollectionData, so only that record is deleted; the
                // new Collection carries nothing but the id.
                bu.setObjectId(DetailsActivity.getCollectionData(activity));
                bu.delete(activity, new CancelFavoriteListener(this));
            } else {
                e.i.b.b.q popupInfo = new e.i.b.b.q();
                popupInfo.a = e.i.b.c.e_2.Center;
                e.i.b.b.l loadingPopup = new e.i.b.d.e_2(activity).a("收藏中...");
                loadingPopup.a = popupInfo;
                DetailsActivity.setLoadingDialog(activity, loadingPopup.m());

                BmobUser bu = BmobUser.getCurrentUser(activity, BmobUser.class);

                // The remarks field is filled from getVodType, and the author is set to the
                // current user so the record belongs to them.
                Collection collection = new Collection();
                collection.setVod_name(DetailsActivity.getVodName(activity));
                collection.setVod_id(DetailsActivity.getId(activity));
                collection.setVod_pic(DetailsActivity.getVodPic(activity));
                collection.setVod_remarks(DetailsActivity.getVodType(activity));
                collection.setAuthor(bu);
                collection.save(activity, new CollectSaveListener(this));
            }
        } else {
            a.b.h.a.C.c(MyApplication.getInstance(), "请先登录");
        }
    }
}
