/*
 * Click handler bound to one StartADActivity. Each click builds an ADActivity intent from the
 * application context and puts the URL from StartADActivity.getAdUrl under the "url" extra. The
 * intent is started from the held activity, so no new-task flag is needed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.StartADActivity;

/**
 * Opens the splash ad's kptz URL in ADActivity.
 */
public class AdClickListener implements View.OnClickListener {
    public final StartADActivity activity;

    public AdClickListener(StartADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyApplication.getInstance(), ADActivity.class);
        intent.putExtra("url", StartADActivity.getAdUrl(activity));
        activity.startActivity(intent);
    }
}
