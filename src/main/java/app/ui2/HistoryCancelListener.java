/*
 * Dismisses its dialog on click; the ClearHistoryClickListener passed to the constructor is not
 * kept.
 */
package app.ui2;

import android.content.DialogInterface;

//点击取消
public class HistoryCancelListener implements DialogInterface.OnClickListener {
    public HistoryCancelListener(ClearHistoryClickListener clearHistoryClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
