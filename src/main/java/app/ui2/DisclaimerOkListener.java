/*
 * Positive-button handler for the disclaimer dialog; it ignores its constructor argument and only
 * dismisses the dialog.
 */
package app.ui2;

import android.content.DialogInterface;

public class DisclaimerOkListener implements DialogInterface.OnClickListener {

    public DisclaimerOkListener(DisclaimerClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
