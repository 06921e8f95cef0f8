package app.ui2;

import android.os.Handler;
import android.os.Message;

import java.util.Collection;

public class AnimeHandler extends Handler {
    public final AnimeFragment fragment;

    public AnimeHandler(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 carries the first page's reply from AnimeUrlLoadTask. A reply that does not
        // parse is only printed.
        if (msg.what == 0){
            try {
                AnimeFragment.appendItems(fragment, (String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnimeFragment.getAdapter(fragment).a_4.a();
        }
        // Message 1 follows each AnimePageLoadTask: its page is shown and the next pull-up may load.
        if (msg.what == 1) {
            AnimeFragment.getAdapter(fragment).a((Collection) AnimeFragment.getPendingItems(fragment));
            AnimeFragment.getPendingItems(fragment).clear();
            AnimeFragment.getAdapter(fragment).j();
        }
    }
}
