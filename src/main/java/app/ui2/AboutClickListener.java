/*
 * Opens AboutActivity from the Me fragment. The intent is built on the application context but
 * started through the fragment, so the fragment's host launches it.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.AboutActivity;

public class AboutClickListener implements View.OnClickListener {

    public final MeFragment activity;

    public AboutClickListener(MeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyApplication.getInstance(), AboutActivity.class);
        activity.startActivity(intent);
    }
}
