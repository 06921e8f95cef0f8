/*
 * Runs on the UI thread after ConfigFetchTask has saved the configuration. It starts the next
 * screen from the task's activity, applies the transition animations and finishes that activity,
 * so the starting screen leaves the back stack.
 */
package app.ui;

import android.content.Intent;

import top.caldevex.jumao.MainActivity;
import top.caldevex.jumao.R;
import top.caldevex.jumao.StartADActivity;

public class AdRouteRunnable implements Runnable {
    public final ConfigFetchTask fetchTask;
    public final String target;

    public AdRouteRunnable(ConfigFetchTask t, String target2) {
        this.fetchTask = t;
        this.target = target2;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intent mainIntent;
        // Only the exact string "1" opens StartADActivity; any other value, such as "0" or " 1",
        // goes straight to MainActivity.
        if (this.target.equals("1")) {
            mainIntent = new Intent(this.fetchTask.activity, StartADActivity.class);
        } else {
            mainIntent = new Intent(this.fetchTask.activity, MainActivity.class);
        }
        this.fetchTask.activity.startActivity(mainIntent);
        this.fetchTask.activity.overridePendingTransition(R.anim.out, R.anim.in);
        this.fetchTask.activity.finish();
    }
}
