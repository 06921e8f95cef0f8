package app.ui2;

import android.os.Handler;
import android.os.Message;

/**
 * Routes refresh requests to the looper thread. Only message code 0 refreshes the list adapter;
 * other codes are ignored.
 */
public class RefreshHandler extends Handler {

    public final MovieListFragment fragment;

    public RefreshHandler(MovieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                MovieListFragment.getAdapter(fragment).notifyDataSetChanged();    //数据刷新
                break;
            default:
                break;
        }

    }

}
