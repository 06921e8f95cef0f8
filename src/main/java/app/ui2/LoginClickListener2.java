/*
 * Login button handler for MeFragment's LoginPopup. It checks that both fields are filled, builds
 * a 登录中... popup, and starts a Bmob login that LoginResultListener answers. That listener calls
 * b() on the popup stored in dialog.dialog, so the popup must be stored before login starts.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

public class LoginClickListener2 implements View.OnClickListener {

    public final MeFragment.LoginPopup dialog;
    public final EditText usernameField;
    public final EditText passwordField;

    public LoginClickListener2(MeFragment.LoginPopup dialog, EditText usernameField, EditText passwordField) {
        this.dialog = dialog;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        // Only empty text is rejected; a field holding just spaces counts as filled and is sent as
        // it is.
        if (usernameField.getText().length() == 0 || passwordField.getText().length() == 0) {
            a.b.h.a.C.c(MyApplication.getInstance(), "您的账号或密码为空!");
        } else {
            //登陆
            Context context = dialog.getContext();
            e.i.b.b.q popupInfo = new e.i.b.b.q();
            popupInfo.a = e.i.b.c.e_2.Center;
            e.i.b.b.l loadingPopup = new e.i.b.d.e_2(context).a("登录中...");
            loadingPopup.a = popupInfo;
            // Kept in the LoginPopup so both result branches of LoginResultListener can reach it.
            dialog.dialog = loadingPopup.m();
            BmobUser bmobUser = new BmobUser();
            bmobUser.setUsername(usernameField.getText().toString());
            bmobUser.setPassword(passwordField.getText().toString());
            // Passing this object lets the result listener read usernameField again after a
            // successful login.
            bmobUser.login(dialog.getContext(), new LoginResultListener(this));
        }
    }
}
