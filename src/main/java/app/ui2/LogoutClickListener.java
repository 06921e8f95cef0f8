package app.ui2;

import android.support.v7.app.AlertController;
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
        // A null current user means nobody is logged in, so no confirmation dialog is built.
        if (BmobUser.getCurrentUser(activity.h()) == null) {
            a.b.h.a.C.c(MyApplication.getInstance(), "您当前未登录");
        } else {
            a.b.h.a.l.a_2 builder = new a.b.h.a.l.a_2(activity.h());
            AlertController.a_2 params = builder.a_4;
            params.f = "提示";
            params.h = "确认退出当前账号?";
            params.i = "确定";
            // The confirm and cancel actions both receive this listener, which gives them access
            // to the fragment.
            params.k = new LogoutListener(this);
            params.l = "取消";
            params.n = new AccountCancelListener(this);
            params.r = false;
            builder.b();
        }
    }
}
