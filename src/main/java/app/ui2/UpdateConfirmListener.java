/*
 * Positive-button handler for the update dialog. It creates a DownloadTask for the stored download
 * URL using LitePal's application context and starts it, without calling dismiss itself.
 */
package app.ui2;

import android.content.DialogInterface;

import org.litepal.LitePalApplication;

import app.download.DownloadTask;

public class UpdateConfirmListener implements DialogInterface.OnClickListener {

    public final UpdateCheckListener updateCheck;

    public UpdateConfirmListener(UpdateCheckListener updateCheck) {
        this.updateCheck = updateCheck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application context, not the dialog's activity, is handed to the task.
        final DownloadTask updataUtil =
                new DownloadTask(LitePalApplication.getContext(), updateCheck.downloadUrl);
        updataUtil.start();
    }
}
