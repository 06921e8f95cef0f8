/*
 * Negative-button handler for the cache-clear dialog. It only dismisses the dialog and does not
 * keep its constructor argument.
 */
package app.ui2;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(ClearCacheClickListener clearCacheClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
