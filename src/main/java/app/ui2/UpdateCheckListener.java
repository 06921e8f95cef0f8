/*
 * About-screen click handler that compares two version numbers given at construction. It then
 * either opens an update dialog or posts an up-to-date message. UpdateConfirmListener reads
 * downloadUrl from this object when 更新 is chosen, and RemindLaterListener handles 下次提醒.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.AboutActivity;

public class UpdateCheckListener implements View.OnClickListener {

    public final AboutActivity aboutActivity;
    public final double currentVersion;
    public final double latestVersion;
    public final String updateMessage;//更新提示信息
    /**
     * Kept here for UpdateConfirmListener, which passes it to DownloadTask.
     */
    public final String downloadUrl;


    public UpdateCheckListener(AboutActivity aboutActivity, double currentVersion, double latestVersion, String updateMessage, String downloadUrl) {
        this.aboutActivity = aboutActivity;
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.updateMessage = updateMessage;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        // The dialog opens only when currentVersion is strictly greater. With 1.3 against 1.2 it
        // opens, while 1.2 against 1.2 or 1.1 against 1.2 goes to the else branch. As doubles,
        // 1.10 and 1.1 compare equal.
        if (currentVersion > latestVersion) {
            //构造提醒对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(aboutActivity);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "检测到更新";
            params.mMessage = updateMessage;
            params.mPositiveButtonText = "更新";
            params.mPositiveButtonListener = new UpdateConfirmListener(this);
            params.mNegativeButtonText = "下次提醒";
            params.mNegativeButtonListener = new RemindLaterListener(this);
            // Not cancelable, so the user must press one of the two buttons to close it.
            params.mCancelable = false;

            builder.show();
        } else {
            a.b.h.a.C.d(MyApplication.getInstance(), "当前为最新版本!");
        }
    }
}
