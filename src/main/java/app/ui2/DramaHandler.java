package app.ui2;

import android.os.Handler;
import android.os.Message;

import java.util.Collection;

public class DramaHandler extends Handler {
    public final DramaFragment fragment;

    public DramaHandler(DramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 carries the first page's reply. A reply that does not parse is only printed.
        if (msg.what == 0){
            try {
                DramaFragment.appendItems(fragment, (String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DramaFragment.getAdapter(fragment).a_4.a();
        }
        // Message 1 follows each load-more task: its page is shown and the next pull-up may load.
        if (msg.what == 1) {
            DramaFragment.getAdapter(fragment).a((Collection) DramaFragment.getPendingItems(fragment));
            DramaFragment.getPendingItems(fragment).clear();
            DramaFragment.getAdapter(fragment).j();
        }
    }
}
