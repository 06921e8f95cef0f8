/*
 * Shows a confirmation dialog on the settings screen before the cache is cleared. The positive
 * button goes to ClearCacheConfirmListener, which deletes the app's data directory and exits. The
 * negative button goes to DismissClickListener, which only closes the dialog.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.view.View;

import top.caldevex.jumao.View.SettingActivity;

public class ClearCacheClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertController.AlertParams alertParams = builder.P;
        alertParams.mTitle = "提示";
        alertParams.mMessage = "确认清除缓存？\n\n该操作将关闭软件";
        ClearCacheConfirmListener listener = new ClearCacheConfirmListener(this);
        alertParams.mPositiveButtonText = "确定";
        alertParams.mPositiveButtonListener = listener;
        DismissClickListener cancelListener = new DismissClickListener(this);
        alertParams.mNegativeButtonText = "取消";
        alertParams.mNegativeButtonListener = cancelListener;
        // With mCancelable false, Back and outside taps do not dismiss the dialog, so only the two
        // buttons close it.
        alertParams.mCancelable = false;
        builder.show();
    }
}
