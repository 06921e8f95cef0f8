/*
 * Click handler that calls b() on the LoginPopup it was built with and does nothing else.
 */
package app.ui2;

import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {

    public final MeFragment.LoginPopup dialog;

    public DialogCancelClickListener(MeFragment.LoginPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.b();
    }
}
