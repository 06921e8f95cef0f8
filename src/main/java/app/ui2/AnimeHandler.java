package app.ui2;

import android.os.Handler;
import android.os.Message;

public class AnimeHandler extends Handler {
    public final AnimeFragment fragment;

    public AnimeHandler(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 0 is acted on, and AnimeUrlLoadTask sends no other.
        if (msg.what == 0){
            AnimeFragment.getAdapter(fragment).a_4.a();
        }
    }
}
