/*
 * Replaces the splash-ad screen with MainActivity, using the same transition animations as the
 * other launchers. Unlike ConditionalMainLauncher, it does this without any foreground check.
 */
package app.ui;

import android.content.Intent;

import top.caldevex.jumao.MainActivity;
import top.caldevex.jumao.R;
import top.caldevex.jumao.StartADActivity;

public class MainLauncher implements Runnable {
    public final StartADActivity activity;

    public MainLauncher(StartADActivity target) {
        this.activity = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intent mainIntent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(mainIntent);
        this.activity.overridePendingTransition(R.anim.out, R.anim.in);
        this.activity.finish();
    }
}
