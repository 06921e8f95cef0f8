// Stands in for ccy's FocusLayoutManager: the cards in one row (a column for focus top/bottom), the
// focused card opaque and the others faded; the listener hears each change of the focused card.
package ccy.focuslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public class FocusLayoutManager extends RecyclerView.i {
    final a_2 builder;
    List<RecyclerView.x> cards = new ArrayList<>();
    int focus = -1;

    public FocusLayoutManager(a_2 builder) {
        this.builder = builder;
        s = builder.b > 2 ? 1 : 0;
    }

    public static float a(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int F() {
        return builder.b;
    }

    public int G() {
        return focus;
    }

    public void a(int position, boolean smooth) {
        int last = focus;
        focus = position;
        for (RecyclerView.x h : cards) h.itemView.setAlpha(h.c() == focus ? 1f : 0.5f);
        if (focus != last && builder.g != null) builder.g.a(focus, last);
    }

    @Override
    protected void laidOut(List<RecyclerView.x> items) {
        cards = items;
        if (!items.isEmpty()) a(Math.min(focus < 0 ? builder.a - 1 : focus, items.size() - 1), false);
    }

    public static class a_2 {
        public int a = 3, b = 1;
        public float c = 60, d = 60;
        public boolean e = true;
        public b_2 g;
    }

    public interface b_2 {
        void a(int focusdPosition, int lastFocusdPosition);
    }
}
