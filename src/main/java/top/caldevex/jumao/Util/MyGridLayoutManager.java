/*
 * Grid layout manager whose b() result can be switched off through a public flag.
 */
package top.caldevex.jumao.Util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to true; while false, b() returns false whatever s holds.
     */
    public boolean scrollable=true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean b() {
        // orientation 1 is vertical
        return scrollable && (s == 1);
    }
}
