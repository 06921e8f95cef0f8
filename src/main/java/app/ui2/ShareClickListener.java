/*
 * Click handler that sends the fixed message given at construction as a plain-text ACTION_SEND
 * intent. The intent is started through the held MeFragment, with no chooser wrapped around it.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

/**
 * Shares the configured message as plain text.
 */
public class ShareClickListener implements View.OnClickListener {

    public final MeFragment fragment;
    public final String message;

    public ShareClickListener(MeFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        fragment.startActivity(intent);
    }
}
