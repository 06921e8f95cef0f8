/*
 * Closes the dialog on whichever button is pressed; the constructor argument is not kept.
 */
package app.ui2;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(SearchClearClickListener searchDialogHost) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
