package app.ui2;

import android.os.Handler;
import android.os.Message;

public class DramaHandler extends Handler {
    public final DramaFragment fragment;

    public DramaHandler(DramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 0 triggers the adapter call, and the load task sends no other.
        if (msg.what == 0){
            DramaFragment.getAdapter(fragment).a_4.a();
        }
    }
}
