/*
 * Logout handler for MeFragment. With no current Bmob user it only posts a not-logged-in message.
 * Otherwise it opens a confirm dialog whose buttons go to LogoutListener and
 * AccountCancelListener; this class logs nobody out itself.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

public class LogoutClickListener implements View.OnClickListener {

    public final MeFragment activity;

    public LogoutClickListener(MeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null current user is treated as logged out, so the confirm dialog only opens for a
        // signed-in user.
        if (BmobUser.getCurrentUser(activity.getActivity()) == null) {
            a.b.h.a.C.c(MyApplication.getInstance(), "您当前未登录");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
            AlertController.AlertParams params = builder.P;
            params.mTitle = "提示";
            params.mMessage = "确认退出当前账号?";
            params.mPositiveButtonText = "确定";
            params.mPositiveButtonListener = new LogoutListener(this);
            params.mNegativeButtonText = "取消";
            params.mNegativeButtonListener = new AccountCancelListener(this);
            // With mCancelable false the two buttons are the only way to close the dialog, so one
            // of the two listeners always runs.
            params.mCancelable = false;
            builder.show();
        }
    }
}
