/*
 * Confirm-button handler for a dialog: it starts a DownloadTask for the stored URL and then posts
 * a notice. The activity argument is ignored.
 */
package app.ui;

import a.b.h.a.C;

import android.content.DialogInterface;

import app.download.DownloadTask;

import org.litepal.LitePalApplication;

import top.caldevex.jumao.MainActivity;
import top.caldevex.jumao.MyApplication;

public class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final String downloadUrl;

    public DownloadConfirmListener(MainActivity activity, String url) {
        this.downloadUrl = url;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The task gets LitePal's application context, so the activity that showed the dialog is
        // never handed to it.
        new DownloadTask(LitePalApplication.getContext(), this.downloadUrl).start();
        C.d(MyApplication.getInstance(), "后台下载中...");
    }
}
