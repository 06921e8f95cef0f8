/*
 * Runnable built from a DetailsLoadTask; it reaches that task's activity and calls a() on its rv
 * adapter's a_4 member.
 */
package app.ui2;

import top.caldevex.jumao.View.DetailsActivity;

public class DetailsRefreshTask implements Runnable {
    public final DetailsLoadTask task;

    public DetailsRefreshTask(DetailsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DetailsActivity.getRvAdapter(task.activity).a_4.a();
    }
}
