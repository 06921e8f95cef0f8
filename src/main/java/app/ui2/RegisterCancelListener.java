/*
 * Cancel button of the registration popup; a tap calls b() on that popup.
 */
package app.ui2;

import android.view.View;

public class RegisterCancelListener implements View.OnClickListener {
    private final MeFragment.RegisterPopup dialog;

    public RegisterCancelListener(MeFragment.RegisterPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.b();
    }
}
