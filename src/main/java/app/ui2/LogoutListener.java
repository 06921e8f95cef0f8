/*
 * On the confirm button, logs the Bmob user out, sets the user name text back to the login label,
 * and passes a logged-out message to C.d.
 */
package app.ui2;

import android.content.DialogInterface;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

//点击退出按钮
public class LogoutListener implements DialogInterface.OnClickListener {
    public final LogoutClickListener dialog;

    public LogoutListener(LogoutClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BmobUser.logOut(dialog.activity.getActivity());    //清除缓存用户对象
        MeFragment.getUserNameText(dialog.activity).setText("登录账号");
        a.b.h.a.C.d(MyApplication.getInstance(),"已退出登陆");//退出登陆，清除信息
    }
}
