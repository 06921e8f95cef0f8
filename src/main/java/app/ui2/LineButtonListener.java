/*
 * Opens a centered popup titled 线路列表, built from the getPlayServerArray entries and the current
 * getIndexSource; LineSelectListener receives the choice.
 */
package app.ui2;

import android.view.View;

import top.caldevex.jumao.View.DetailsActivity;

public class LineButtonListener implements View.OnClickListener {
    final DetailsActivity activity;

    public LineButtonListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override
    public void onClick(View view) {
        e.i.b.b.q popupInfo = new e.i.b.b.q();
        popupInfo.j = 500;
        popupInfo.a = e.i.b.c.e_2.Center;
        // The current index is read on each tap, so the popup follows the last chosen line.
        e.i.b.b.l dialog = new e.i.b.d.c_2(activity).a("线路列表", DetailsActivity.getPlayServerArray(activity), null).a(DetailsActivity.getIndexSource(activity)).a(new LineSelectListener(this));
        dialog.a = popupInfo;
        dialog.m();
    }
}
