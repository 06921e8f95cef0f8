// Stand-in for ExpandableTextView: its text collapsed to a few lines; a tap expands or collapses it.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final TextView text;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The library instead finds its text view and toggle button among the layout's children by
        // id and animates the change.
        text = new TextView(context);
        text.setMaxLines(COLLAPSED_LINES);
        text.setOnClickListener(v -> text.setMaxLines(text.getMaxLines() == COLLAPSED_LINES ? Integer.MAX_VALUE : COLLAPSED_LINES));
        addView(text, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence content) {
        text.setText(content);
    }
}
