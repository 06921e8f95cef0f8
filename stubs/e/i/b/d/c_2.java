// Stands in for XPopup's CenterListPopupView (e.i.b.d.c_2): a title and one row per item; the checked
// row is marked, and a tap calls the select listener and dismisses.
package e.i.b.d;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class c_2 extends e.i.b.b.p {
    String title;
    String[] data;
    int checked = -1;
    e.i.b.e.c_2 listener;

    public c_2(Context context) {
        super(context);
    }

    /**
     * iconIds is ignored, so rows show text only, where XPopup puts the given icons beside the
     * items.
     */
    public c_2 a(String title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        return this;
    }

    public c_2 a(int checkedPosition) {
        checked = checkedPosition;
        return this;
    }

    public c_2 a(e.i.b.e.c_2 listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void j() {
        LinearLayout box = new LinearLayout(getContext()), rows = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        rows.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.addView(row(title, Color.BLACK));
        ScrollView sv = new ScrollView(getContext());
        sv.addView(rows);
        box.addView(sv);
        for (int n = 0; n < data.length; n++) {
            final int at = n;
            TextView r = row(n == checked ? data[n] + "  ✓" : data[n], n == checked ? 0xFF1E88E5 : 0xFF555555);
            r.setOnClickListener(v -> {
                listener.a(at, data[at]);
                b();
            });
            rows.addView(r);
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    TextView row(String text, int color) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(40, 28, 40, 28);
        return t;
    }
}
