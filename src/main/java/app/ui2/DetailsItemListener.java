/*
 * Keeps a reference to the details screen for use as an f_2.c_2 callback, and adds nothing else.
 */
package app.ui2;

import top.caldevex.jumao.View.DetailsActivity;

public class DetailsItemListener implements e.e.a.a.a.f_2.c_2 {
    public final DetailsActivity activity;

    public DetailsItemListener(DetailsActivity activity) {
        this.activity = activity;
    }

}
