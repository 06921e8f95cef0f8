package app.ui2;

import android.support.v7.app.AlertController;
import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.AboutActivity;

/**
 * Holds the values for the about screen. The update dialog appears only when currentVersion is
 * greater than latestVersion.
 */
public class UpdateCheckListener implements View.OnClickListener {

    public final AboutActivity aboutActivity;
    public final double currentVersion;
    public final double latestVersion;
    public final String updateMessage;//更新提示信息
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
        // Versions compare as doubles, so 1.10 equals 1.1 and ranks below 1.9. Equal values take
        // the up-to-date branch.
        if (currentVersion > latestVersion) {
            //构造提醒对话框
            a.b.h.a.l.a_2 builder = new a.b.h.a.l.a_2(aboutActivity);
            AlertController.a_2 params = builder.a_4;
            params.f = "检测到更新";
            params.h = updateMessage;
            params.i = "更新";
            // Both buttons receive this listener, but only the confirm action reads downloadUrl
            // from it.
            params.k = new UpdateConfirmListener(this);
            params.l = "下次提醒";
            params.n = new RemindLaterListener(this);
            params.r = false;

            builder.b();
        } else {
            a.b.h.a.C.d(MyApplication.getInstance(), "当前为最新版本!");
        }
    }
}
