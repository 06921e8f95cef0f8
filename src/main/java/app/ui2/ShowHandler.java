/*
 * Handler for RecommendFragment, bound to the looper of the thread that creates it. For message 0
 * it calls a() on the adapter's a_4; any other code gets only the base Handler handling.
 */
package app.ui2;

import android.os.Handler;
import android.os.Message;

public class ShowHandler extends Handler {
    public final RecommendFragment fragment;

    public ShowHandler(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 0) {
            RecommendFragment.getAdapter(this.fragment).a_4.a();
        }
    }
}
