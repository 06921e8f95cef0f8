// Stand-in for the Bmob SDK's FindListener: the rows a query found.
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> extends AbsBaseListener {
    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String message);
}
