/*
 * Opens HistoryActivity from the Me fragment. The intent uses the application context, while the
 * fragment's startActivity does the launch.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.HistoryActivity;

public class HistoryClickListener implements View.OnClickListener {

    public final MeFragment activity;

    public HistoryClickListener(MeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyApplication.getInstance(), HistoryActivity.class);
        activity.startActivity(intent);
    }
}
