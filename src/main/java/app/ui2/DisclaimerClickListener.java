/*
 * Shows the disclaimer from the Me fragment in an AlertDialog. The dialog is configured by writing
 * AlertParams fields straight into the builder's P object, and DisclaimerOkListener handles its
 * single button.
 */
package app.ui2;

import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DisclaimerClickListener implements View.OnClickListener {

    public final MeFragment activity;

    public DisclaimerClickListener(MeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getContext());
        AlertController.AlertParams params = builder.P;
        params.mTitle = "免责声明";
        // The message is three paragraphs separated by blank lines, built by joining string
        // literals.
        params.mMessage = "在使用本应用“猎豹影视”前，请务必仔细阅读本声明。您若不认可申明内容，可以选择不使用本软件，但您继续使用本应用的行为，则被视为对本声明全部内容的认可。此外未经允许，任何单位或个人不得将本站内容或服务用于商业目的。\n" +
                "\n" +
                "本应用为网络视频聚合平台，提供的视频资源均来自于互联网，内容的版权均归版权方及原作者所有。本应用不会保存、也不会修改节目内容。本应用对内容概不负责，亦不承担任何法律责任。因网络状况、通讯线路、第三方网站的任何原因而导致您不能正常观看视频，本应用亦不承担任何责任。\n" +
                "\n" +
                "如有原作者或版权所有方对本站所提供的视频归属有异议，请及时联系我们，我们将在第一时间予以删除。";
        params.mPositiveButtonText = "确定";
        params.mPositiveButtonListener = new DisclaimerOkListener(this);
        // Not cancelable, so the back key and taps outside the dialog leave it open; the 确定 button
        // is the only way out.
        params.mCancelable = false;

        builder.show();
    }
}
