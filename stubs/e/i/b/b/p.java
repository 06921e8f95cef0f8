// Stands in for XPopup's CenterPopupView (e.i.b.b.p): no max width given means 86% of the screen.
package e.i.b.b;

import android.content.Context;

public class p extends l {
    public p(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int w = super.getMaxWidth();
        return w == 0 ? (int) (getResources().getDisplayMetrics().widthPixels * 0.86f) : w;
    }
}
