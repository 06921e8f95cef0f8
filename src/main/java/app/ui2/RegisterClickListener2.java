/*
 * Checks the registration form and signs up a new Bmob user. The checks run in order: all three
 * fields non-empty, password longer than five characters, then both passwords equal. The first
 * failed check passes its message to a.b.h.a.C.c and stops. Only when all pass does it store a
 * loading popup in dialog.dialog and call signUp, with RegisterSaveListener handling the result.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

public class RegisterClickListener2 implements View.OnClickListener {
    public final MeFragment.RegisterPopup dialog;
    public final EditText accountInput;
    public final EditText passwordInput;
    private final EditText passwordConfirmInput;

    public RegisterClickListener2(MeFragment.RegisterPopup dialog, EditText account, EditText password, EditText passwordConfirm) {
        this.dialog = dialog;
        this.accountInput = account;
        this.passwordInput = password;
        this.passwordConfirmInput = passwordConfirm;
    }

    @Override
    public void onClick(View view) {
        if (accountInput.getText().length() != 0 && passwordInput.getText().length() != 0 && passwordConfirmInput.getText().length() != 0) {
            // Length must exceed 5, so "abcde" is refused and "abcdef" passes.
            if (passwordInput.getText().length() > 5) {
                if (passwordInput.getText().toString().equals(passwordConfirmInput.getText().toString())) {
                    e.i.b.b.q popupInfo = new e.i.b.b.q();
                    popupInfo.a = e.i.b.c.e_2.Center;
                    e.i.b.b.l loadingPopup = new e.i.b.d.e_2(dialog.getContext()).a("注册中...");
                    loadingPopup.a = popupInfo;
                    // Stored before signUp so that RegisterSaveListener can call b() on it in both
                    // outcomes.
                    dialog.dialog = loadingPopup.m();
                    BmobUser bu = new BmobUser();
                    bu.setUsername(accountInput.getText().toString());
                    bu.setPassword(passwordInput.getText().toString());
                    bu.signUp(dialog.getContext(), new RegisterSaveListener(this));
                } else {
                    a.b.h.a.C.c(MyApplication.getInstance(), "两次密码不一致");
                }
            } else {
                a.b.h.a.C.c(MyApplication.getInstance(), "密码需大于5位");
            }
        } else {
            a.b.h.a.C.c(MyApplication.getInstance(), "您输入的账号或密码为空");
        }
    }
}
