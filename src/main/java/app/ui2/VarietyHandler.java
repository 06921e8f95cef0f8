package app.ui2;

import android.os.Handler;
import android.os.Message;

import java.util.Collection;

public class VarietyHandler extends Handler {
    public final VarietyFragment fragment;

    public VarietyHandler(VarietyFragment varietyFragment) {
        this.fragment = varietyFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // what == 0 carries VarietyLoadTask's reply. A reply that does not parse is only printed.
        if (message.what == 0) {
            try {
                VarietyFragment.loadPageFromJson(this.fragment, (String) message.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VarietyFragment.getAdapter(this.fragment).a_4.a();
        }
        // what == 1 follows each VarietyLoadMoreTask: its page is shown and the next pull-up may load.
        if (message.what == 1) {
            VarietyFragment.getAdapter(this.fragment).a((Collection) this.fragment.pendingList);
            this.fragment.pendingList.clear();
            VarietyFragment.getAdapter(this.fragment).j();
        }
    }
}
