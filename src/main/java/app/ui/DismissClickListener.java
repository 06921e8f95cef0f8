/*
 * Dismisses whichever dialog it is attached to when a button is pressed; the constructor ignores
 * its MainActivity argument.
 */
package app.ui;

import android.content.DialogInterface;

import top.caldevex.jumao.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity activity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
