// Stand-in for the dueeeke StandardVideoController: an overlay showing the title over the VideoView.
package e.f.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class f_2 extends TextView {
    public f_2(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.TOP);
        setPadding(16, 16, 16, 16);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
