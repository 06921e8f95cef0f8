/*
 * Opens CollectionActivity from the Me fragment, but only for a signed-in Bmob user. With no
 * current user it posts a please-log-in message and starts nothing.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.CollectionActivity;

//收藏点击
public class CollectionClickListener implements View.OnClickListener {

    public final MeFragment activity;

    public CollectionClickListener(MeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null current user is treated as logged out, so the collection screen is never opened
        // without one.
        if (BmobUser.getCurrentUser(activity.getActivity()) == null) {
            a.b.h.a.C.c(MyApplication.getInstance(), "请先登陆");
        } else {
            Intent intent = new Intent(MyApplication.getInstance(), CollectionActivity.class);
            activity.startActivity(intent);
        }
    }
}
