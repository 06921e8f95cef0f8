// Stand-in for the Bmob SDK's BmobHttpManager$3: after /8/secret, runs /8/init (or fails the waiting requests).
package cn.bmob.v3.requestmanager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;

public final class BmobHttpManager$3 extends InternalListener {
    public final BmobHttpManager this$0;

    public BmobHttpManager$3(BmobHttpManager manager) {
        this$0 = manager;
    }

    @Override
    public final void done(Object secretKey, BmobException e) {
        if (e == null) BmobHttpManager.requestInit(this$0, new BmobHttpManager$3$1(this));
        else this$0.failPending(e);
    }
}
