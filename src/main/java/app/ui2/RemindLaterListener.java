/*
 * Negative-button handler for the update dialog; it ignores its constructor argument and only
 * dismisses.
 */
package app.ui2;

import android.content.DialogInterface;

public class RemindLaterListener implements DialogInterface.OnClickListener {

    public RemindLaterListener(UpdateCheckListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
