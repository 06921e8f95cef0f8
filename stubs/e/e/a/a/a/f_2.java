// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (e.e.a.a.a.f_2): data list kept by
// reference, empty view, header layout s, footers, load-more item and click listeners.
package e.e.a.a.a;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class f_2 extends RecyclerView.a_2 {
    static final int HEAD = 1, EMPTY = 2, FOOT = 3, MORE = 4;
    public boolean c, d, e_4, w;
    public d_2 g;
    public b_2 i;
    public c_2 j;
    public a_2 k;
    public LinearLayout s;
    protected List data;
    FrameLayout empty;
    LinearLayout foot;
    TextView more;

    protected f_2(List data) {
        this.data = data;
    }

    protected abstract RecyclerView.x item(ViewGroup parent);

    protected abstract void bind(RecyclerView.x holder, int index);

    public void b(int layoutResId, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        if (empty == null) empty = new FrameLayout(v.getContext());
        empty.removeAllViews();
        empty.addView(v);
        a_4.a();
    }

    public void a(List list) {
        data = list == null ? new ArrayList() : list;
        c = d = true;
        e_4 = false;
        a_4.a();
    }

    public void a(Collection items) {
        data.addAll(items);
        a_4.a();
    }

    public void a(View footer) {
        if (foot == null) {
            foot = new LinearLayout(footer.getContext());
            foot.setOrientation(LinearLayout.VERTICAL);
        }
        foot.addView(footer);
        a_4.a();
    }

    public int b() {
        return empty != null && data.isEmpty() ? 1 : 0;
    }

    public void j() {
        e_4 = false;
        c = true;
        a_4.a();
    }

    public void k() {
        e_4 = false;
        c = false;
        a_4.a();
    }

    int heads() {
        return b() == 1 && !w || s == null || s.getChildCount() == 0 ? 0 : 1;
    }

    int more() {
        return g != null && d && !data.isEmpty() ? 1 : 0;
    }

    @Override
    public int a() {
        // While the empty view shows, the count is that view plus the header at most, so footers
        // never appear with it, unlike BRVAH, which can show them there when footer-and-empty is
        // set.
        return heads() + (b() == 1 ? 1 : data.size() + (foot == null ? 0 : 1) + more());
    }

    @Override
    protected int itemType(int p) {
        p -= heads();
        return p < 0 ? HEAD : b() == 1 ? EMPTY : p < data.size() ? 0 : p == data.size() && foot != null ? FOOT : MORE;
    }

    @Override
    public RecyclerView.x b(ViewGroup parent, int type) {
        if (type == 0) return item(parent);
        if (type == MORE && more == null) {
            more = new TextView(parent.getContext());
            more.setGravity(Gravity.CENTER);
            more.setPadding(0, 30, 0, 30);
        }
        return new RecyclerView.x(type == HEAD ? s : type == EMPTY ? empty : type == FOOT ? foot : more);
    }

    @Override
    public void b(RecyclerView.x holder, int position) {
        // the holder's view tells its type: a loader thread may grow the data list meanwhile
        View own = holder.itemView;
        int n = position - heads();
        if (own == more) more.setText(c ? "正在加载..." : "没有更多了");
        if (own == s || own == empty || own == foot || own == more) return;
        if (i != null) holder.itemView.setOnClickListener(v -> i.a(this, v, n));
        bind(holder, n);
    }

    @Override
    protected void endShown() {
        if (more() == 1 && c && !e_4) {
            e_4 = true;
            new Handler(Looper.getMainLooper()).post(g::a);
        }
    }

    public interface a_2 {
        void a(f_2 adapter, View view, int position);
    }

    public interface b_2 {
        void a(f_2 adapter, View view, int position);
    }

    public interface c_2 {
    }

    public interface d_2 {
        void a();
    }
}
