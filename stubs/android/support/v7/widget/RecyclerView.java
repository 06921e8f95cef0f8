// Stands in for the support library's RecyclerView (v7, inner names as the app's build has them).
// Every item is created and bound (no recycling) into LinearLayouts inside a ScrollView or
// HorizontalScrollView; a notify rebuilds and rebinds all items on the next main-loop turn.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    static final Handler H = new Handler(Looper.getMainLooper());
    final List<x> holders = new ArrayList<>();
    i m;
    a_2 ad;
    ViewGroup box;
    boolean queued;
    int goTo = -1, goOff;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(i manager) {
        m = manager;
        // A manager already set on another RecyclerView is simply re-pointed here; the library
        // throws IllegalArgumentException for that.
        manager.rv = this;
        update();
    }

    public void setAdapter(a_2 adapter) {
        ad = adapter;
        adapter.a_4.r = this;
        holders.clear();
        update();
    }

    void update() {
        if (!queued) {
            queued = true;
            H.post(this::fill);
        }
    }

    void fill() {
        queued = false;
        if (m == null || ad == null) return;
        Context c = getContext();
        boolean hor = m.s == 0;
        ViewGroup nb = hor ? new HorizontalScrollView(c) : m.b() ? new ScrollView(c) : new FrameLayout(c);
        if (box == null || box.getClass() != nb.getClass()) {
            removeAllViews();
            addView(box = nb);
            box.setOnScrollChangeListener((v, x, y, ox, oy) -> seen());
        }
        int n = ad.a();
        for (int p = 0; p < n; p++) {
            int t = ad.itemType(p);
            x h = p < holders.size() ? holders.get(p) : null;
            if (h == null || h.t != t) {
                h = ad.b(this, t);
                h.t = t;
                if (p < holders.size()) holders.set(p, h); else holders.add(h);
            }
            h.p = p;
            ad.b(h, p);
        }
        holders.subList(n, holders.size()).clear();
        LinearLayout list = new LinearLayout(c), row = null;
        list.setOrientation(hor ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        box.removeAllViews();
        box.addView(list);
        for (int q = 0; q < n; q++) {
            x h = holders.get(m.rev ? n - 1 - q : q);
            View v = h.itemView;
            // An item view that already has a parent is silently detached here; RecyclerView
            // throws IllegalStateException when a newly created holder's view is already attached.
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            if (m.span == 1 || h.t != 0) {
                row = null;
                list.addView(v);
                continue;
            }
            if (row == null || row.getChildCount() == m.span) {
                row = new LinearLayout(c);
                row.setWeightSum(m.span);
                list.addView(row);
            }
            FrameLayout cell = new FrameLayout(c);
            cell.addView(v);
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        m.laidOut(holders);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (queued) return;
        if (goTo >= 0 && goTo < holders.size()) {
            Rect at = new Rect();
            box.offsetDescendantRectToMyCoords(holders.get(goTo).itemView, at);
            box.scrollTo(m.s == 0 ? at.left - goOff : 0, m.s == 0 ? 0 : at.top - goOff);
        }
        goTo = -1;
        seen();
    }

    void seen() {
        if (!queued && !holders.isEmpty() && holders.get(holders.size() - 1).itemView.getGlobalVisibleRect(new Rect())) ad.endShown();
    }

    public static class j extends ViewGroup.MarginLayoutParams {
        public j(int width, int height) {
            super(width, height);
        }
    }

    public static class x {
        public final View itemView;
        int t, p;

        public x(View itemView) {
            this.itemView = itemView;
        }

        public int c() {
            return p;
        }
    }

    public static class b {
        RecyclerView r;

        public void a() {
            if (r != null) r.update();
        }
    }

    public static abstract class a_2 {
        public final b a_4 = new b();

        public abstract int a();

        public abstract x b(ViewGroup parent, int viewType);

        public abstract void b(x holder, int position);

        public void notifyDataSetChanged() {
            a_4.a();
        }

        public void d(int position) {
            a_4.a();
        }

        // view type 0 takes one grid cell; any other type spans the whole row
        protected int itemType(int position) {
            return 0;
        }

        protected void endShown() {
        }
    }

    // LayoutManager: s = orientation (1 vertical, 0 horizontal)
    public static class i {
        public int s = 1;
        int span = 1;
        boolean rev;
        RecyclerView rv;

        public boolean b() {
            return s == 1;
        }

        protected void laidOut(List<x> items) {
        }

        void changed() {
            if (rv != null) rv.update();
        }
    }
}
