/*
 * Runs when the cache-clear dialog is confirmed. It passes the directory data/data/<package name>
 * of the settings activity to C.a, dismisses the dialog, closes every activity in the task with
 * finishAffinity and ends the process with System.exit(0).
 */
package app.ui2;

import android.content.DialogInterface;

import java.io.File;

public class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    public final ClearCacheClickListener activity;

    public ClearCacheConfirmListener(ClearCacheClickListener clearCacheClickListener) {
        this.activity = clearCacheClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        a.b.h.a.C.a(new File(new StringBuilder().append("data/data/").append(this.activity.activity.getPackageName()).toString()));
        dialogInterface.dismiss();
        this.activity.activity.finishAffinity();
        System.exit(0);
    }
}
