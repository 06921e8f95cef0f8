/*
 * Chooses the startup path: when C.a() returns null it calls postJumpToMain, otherwise it calls
 * startFetchConfig on the activity.
 */
package app.ui;

import a.b.h.a.C;

import top.caldevex.jumao.StartActivity;

public class StartupDispatcher implements Runnable {
    public final StartActivity activity;

    public StartupDispatcher(StartActivity target) {
        this.activity = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (C.a() == null) {
            StartActivity.postJumpToMain(this.activity);
        } else {
            StartActivity.startFetchConfig(this.activity);
        }
    }
}
