/*
 * Click handler for a card in the details screen's CardAdapter. It compares holder.c() with the
 * focus layout manager's G() and calls a(i, true) when they differ, then calls playEpisode for
 * that position. playEpisode saves and clears isvodinfo. Unless C.c() or C.b() is true, it then
 * sets the activity's id to the item's vod id, releases the video view and calls
 * callLoadEpisodeData.
 */
package app.ui2;

import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class VarietyItemClickListener implements View.OnClickListener {
    public final DetailsActivity.CardAdapter.CardViewHolder holder;

    public VarietyItemClickListener(DetailsActivity.CardAdapter.CardViewHolder cardViewHolder, DetailsActivity.CardAdapter cardAdapter) {
        // The card adapter argument is not kept; the adapter is reached later through
        // holder.adapter.
        this.holder = cardViewHolder;
    }

    @Override
    public void onClick(View view) {
        int i = holder.c();
        if (i != DetailsActivity.getFocusLayoutManager(holder.adapter.activity).G()) {
            DetailsActivity.getFocusLayoutManager(holder.adapter.activity).a(i, true);
        }
        playEpisode(i);
    }

    public final void playEpisode(int i) {
        DetailsActivity.callSave(holder.adapter.activity);
        DetailsActivity.setIsvodinfo(holder.adapter.activity, false);
        if (a.b.h.a.C.c() || a.b.h.a.C.b()) {
            a.b.h.a.C.b(MyApplication.getInstance(), "请关闭您的代理");
            // On this early return, callSave and setIsvodinfo(false) have already run, but the id,
            // the player and the episode data are left unchanged.
            return;
        }
        DetailsActivity.setId(this.holder.adapter.activity, holder.adapter.items.get(i).getVod_id());
        DetailsActivity.getVideoView(this.holder.adapter.activity).release();
        DetailsActivity.callLoadEpisodeData(holder.adapter.activity);
    }
}
