/*
 * Applies a chosen play line: the line index becomes position, the episode resets to 0, the video
 * view is released, and callLoadEpisodesIfAllowed reloads the episodes.
 */
package app.ui2;

import top.caldevex.jumao.View.DetailsActivity;

public class LineSelectListener implements e.i.b.e.c_2 {

    private final LineButtonListener owner;

    public LineSelectListener(LineButtonListener lineButtonListener) {
        this.owner = lineButtonListener;
    }

    @Override
    public void a(int position, String text) {
        DetailsActivity.setIndexSource(owner.activity, position);
        DetailsActivity.setCurrentItem(owner.activity, 0);
        DetailsActivity.getVideoView(owner.activity).release();
        DetailsActivity.callLoadEpisodesIfAllowed(owner.activity);
    }
}
