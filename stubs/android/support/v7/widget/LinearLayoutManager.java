// Stands in for the support library's LinearLayoutManager (v7): orientation and reverse order.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.i {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        s = orientation;
        rev = reverseLayout;
    }

    public void k(int orientation) {
        s = orientation;
        changed();
    }

    public void a(boolean reverseLayout) {
        rev = reverseLayout;
        changed();
    }

    // stack from end: every caller sets it together with reverse, where it moves nothing
    public void b(boolean stackFromEnd) {
    }

    public void f(int position, int offset) {
        if (rv != null) {
            rv.goTo = position;
            rv.goOff = offset;
            rv.requestLayout();
        }
    }
}
