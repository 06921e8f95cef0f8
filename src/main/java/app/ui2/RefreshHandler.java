package app.ui2;

import android.os.Handler;
import android.os.Message;

import java.util.Collection;

/**
 * Routes refresh requests to the looper thread: code 0 shows the first page, code 1 a loaded
 * page; other codes are ignored.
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
                // The first page's reply; one that does not parse is only printed.
                try {
                    MovieListFragment.parseResponse(fragment, (String) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MovieListFragment.getAdapter(fragment).notifyDataSetChanged();    //数据刷新
                break;
            // Follows each VarietyPageLoadTask: its page is shown and the next pull-up may load.
            case 1:
                MovieListFragment.getAdapter(fragment).a((Collection) MovieListFragment.getCollectionList(fragment));
                MovieListFragment.getCollectionList(fragment).clear();
                MovieListFragment.getAdapter(fragment).j();
                break;
            default:
                break;
        }

    }

}
