package app.ui2;

import android.os.Handler;
import android.os.Message;

public class VarietyHandler extends Handler {
    public final VarietyFragment fragment;

    public VarietyHandler(VarietyFragment varietyFragment) {
        this.fragment = varietyFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Only what == 0, which VarietyLoadTask sends, is acted on; other messages are ignored.
        if (message.what == 0) {
            VarietyFragment.getAdapter(this.fragment).a_4.a();
        }
    }
}
