/*
 * Dismisses its dialog on click; the LogoutClickListener given to the constructor is not kept.
 */
package app.ui2;

import android.content.DialogInterface;

//取消退出登录，关闭对话框
public class AccountCancelListener implements DialogInterface.OnClickListener {
    public AccountCancelListener(LogoutClickListener logoutClickListener){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
