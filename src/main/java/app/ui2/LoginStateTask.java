/*
 * Chooses what the details screen does next from whether C.a() returns null: non-null calls
 * callLoadDetailData, null calls callRetryDetailLater.
 */
package app.ui2;

import top.caldevex.jumao.View.DetailsActivity;

public class LoginStateTask implements Runnable {
    public final DetailsActivity activity;

    public LoginStateTask(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (a.b.h.a.C.a() == null) {
            DetailsActivity.callRetryDetailLater(activity);
        } else {
            DetailsActivity.callLoadDetailData(activity);
        }
    }
}
