// Stand-in for the dueeeke StandardVideoController: an overlay showing the title over the VideoView.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only the title is drawn, while the library's controller also shows play, pause and seek
 * controls.
 */
public class StandardVideoController extends TextView {
    public StandardVideoController(Context context) {
        super(context);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.TOP);
        setPadding(16, 16, 16, 16);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
