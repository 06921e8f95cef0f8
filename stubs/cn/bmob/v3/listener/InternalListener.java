// Stand-in for the Bmob SDK's InternalListener: an SDK-internal result callback.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class InternalListener<T> {
    public abstract void done(T result, BmobException e);

    public void internalDone(T result, BmobException e) {
        done(result, e);
    }

    public void internalDone(BmobException e) {
        done(null, e);
    }
}
