/*
 * Handles the sign-up result for RegisterClickListener2. On success it calls b() on the loading
 * popup and on the registration popup and writes the entered account into the "me" screen's user
 * label. On failure it calls b() only on the loading popup, so the form stays open for another
 * try.
 */
package app.ui2;

import cn.bmob.v3.listener.SaveListener;

import top.caldevex.jumao.MyApplication;

public class RegisterSaveListener extends SaveListener {
    private final RegisterClickListener2 registerClick;

    public RegisterSaveListener(RegisterClickListener2 registerClickListener) {
        super();
        this.registerClick = registerClickListener;
    }

    @Override
    public void onSuccess() {
        registerClick.dialog.dialog.b();
        MeFragment.getUserNameText(registerClick.dialog.fragment).setText(registerClick.accountInput.getText().toString());
        registerClick.dialog.b();
        a.b.h.a.C.d(MyApplication.getInstance(), "注册成功");
    }

    @Override
    public void onFailure(int i, String s) {
        registerClick.dialog.dialog.b();
        // Code 202 is a taken user name; any other failure shows the server's message.
        a.b.h.a.C.c(MyApplication.getInstance(), i == 202 ? "该账号已注册" : s);
    }
}
