/*
 * Chooses what the details screen does next from whether C.a() returns null: non-null calls
 * callLoadEpisodesIfAllowed, null calls callRetryEpisodesLater.
 */
package app.ui2;

import top.caldevex.jumao.View.DetailsActivity;

public class AuthCheckTask implements Runnable {
    public final DetailsActivity activity;

    public AuthCheckTask(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (a.b.h.a.C.a() == null) {
            DetailsActivity.callRetryEpisodesLater(activity);
        } else {
            DetailsActivity.callLoadEpisodesIfAllowed(activity);
        }
    }
}
