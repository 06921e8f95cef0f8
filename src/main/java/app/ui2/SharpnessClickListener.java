/*
 * Switches playback to the tapped quality entry and shows its label.
 */
package app.ui2;

import android.view.View;

import top.caldevex.jumao.Bean.DetailsBean;
import top.caldevex.jumao.View.DetailsActivity;

public class SharpnessClickListener implements e.e.a.a.a.f_2.b_2 {
    public final DetailsActivity activity;

    public SharpnessClickListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.a.a.a.f_2 adapter, View v, int position) {
        // The new position is stored before the old playback is released and playVideo is called.
        DetailsActivity.setCurrentItem(activity, position);
        DetailsActivity.getVideoView(activity).release();
        DetailsActivity.playVideo(activity);
        // The label is the sharpness text of the entry at position, with newlines removed so it
        // stays on one line.
        DetailsActivity.getTimeView(activity).setText(((DetailsBean) DetailsActivity.getDetailsBeanArrayList(activity).get(position)).getSharpnes().replace("\n", ""));
    }

}
