/*
 * Opens a link when the view is clicked, in one of two ways chosen by type.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.DetailsActivity;

public class ExternalLinkClickListener implements View.OnClickListener {
    public final DetailsActivity activity;
    public final String type;
    public final String url;

    public ExternalLinkClickListener(DetailsActivity activity, String type, String url) {
        this.activity = activity;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // type must not be null. "2" opens ADActivity in the app with the url as the "url" extra,
        // "3" passes the url to whichever app handles ACTION_VIEW, and any other value does
        // nothing.
        if (type.equals("2")) {
            intent = new Intent(MyApplication.getInstance(), ADActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else if (type.equals("3")) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // If no installed app can handle the URI, the ActivityNotFoundException is only
            // printed.
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
