// Stand-in for the support library's AlertController; only its AlertParams (a_2) is used.
package android.support.v7.app;

import android.content.DialogInterface;

public class AlertController {
    public static class a_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
    }
}
