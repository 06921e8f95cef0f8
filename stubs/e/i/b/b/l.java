// Stands in for XPopup's BasePopupView (e.i.b.b.l): shown centred over a dim layer added to the
// Activity's content frame; the impl layout is inflated and j() called once.
package e.i.b.b;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class l extends FrameLayout {
    public q a;
    boolean made;

    public l(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        // Taps on the dim layer are swallowed but never dismiss it, whereas XPopup dismisses on an
        // outside touch by default.
        setClickable(true);
        setElevation(1000);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void j() {
    }

    protected int getMaxWidth() {
        return a.j;
    }

    protected int getMaxHeight() {
        return a.k;
    }

    protected e.i.b.a.a_2 getPopupAnimator() {
        return null;
    }

    public l m() {
        if (!made) {
            made = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            j();
            ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = Gravity.CENTER;
        }
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (getParent() == null) ((Activity) c).<ViewGroup>findViewById(android.R.id.content).addView(this);
        return this;
    }

    /**
     * Removes the view at once with no dismiss animation; getPopupAnimator is never consulted.
     */
    public void b() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void measureChildWithMargins(View child, int ws, int wUsed, int hs, int hUsed) {
        int mw = getMaxWidth(), mh = getMaxHeight();
        if (mw > 0) ws = MeasureSpec.makeMeasureSpec(Math.min(mw, MeasureSpec.getSize(ws)), MeasureSpec.EXACTLY);
        if (mh > 0) hs = MeasureSpec.makeMeasureSpec(Math.min(mh, MeasureSpec.getSize(hs)), MeasureSpec.EXACTLY);
        super.measureChildWithMargins(child, ws, wUsed, hs, hUsed);
    }
}
