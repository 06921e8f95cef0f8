/*
 * Bmob login callback. Both outcomes call b() on the popup saved in dialog.dialog. Failure posts a
 * wrong-credentials message, while success shows the typed username in MeFragment, posts a message
 * and calls b() on the LoginPopup.
 */
package app.ui2;

import cn.bmob.v3.listener.SaveListener;

import top.caldevex.jumao.MyApplication;

public class LoginResultListener extends SaveListener {

    public final LoginClickListener2 holder;

    public LoginResultListener(LoginClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(int i, String s) {
        holder.dialog.dialog.b();
        a.b.h.a.C.c(MyApplication.getInstance(), "账号或密码错误");
    }

    @Override
    public void onSuccess() {
        holder.dialog.dialog.b();
        // The name shown is whatever text is in the field when the callback runs, not a value
        // saved at submit time.
        MeFragment.getUserNameText(holder.dialog.meFragment).setText(holder.usernameField.getText().toString());
        a.b.h.a.C.d(MyApplication.getInstance(), "登录成功");
        holder.dialog.b();
    }
}
