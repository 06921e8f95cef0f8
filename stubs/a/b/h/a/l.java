// Stand-in for the support library's AlertDialog (a.b.h.a.l) and its Builder (l.a_2), on android.app.AlertDialog.
package a.b.h.a;

import android.content.Context;
import android.support.v7.app.AlertController;

public class l extends android.app.AlertDialog {
    l(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.a_2 a_4 = new AlertController.a_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public l b() {
            l dialog = new l(context);
            dialog.setTitle(a_4.f);
            dialog.setMessage(a_4.h);
            if (a_4.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a_4.i, a_4.k);
            }
            if (a_4.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a_4.l, a_4.n);
            }
            dialog.setCancelable(a_4.r);
            dialog.show();
            return dialog;
        }
    }
}
