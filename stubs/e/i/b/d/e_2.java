// Stands in for XPopup's LoadingPopupView (e.i.b.d.e_2): a spinner and a title on a dark box.
package e.i.b.d;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 extends e.i.b.b.p {
    String title;

    public e_2(Context context) {
        super(context);
    }

    public e_2 a(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void j() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(60, 40, 60, 40);
        box.setBackgroundColor(0xDD333333);
        box.addView(new ProgressBar(getContext()));
        TextView t = new TextView(getContext());
        // The title view is added and set even when title is null or empty, unlike XPopup, which
        // hides its title view in that case.
        t.setText(title);
        t.setTextColor(Color.WHITE);
        box.addView(t);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
