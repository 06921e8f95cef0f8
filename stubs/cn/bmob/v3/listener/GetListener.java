// Stand-in for the Bmob SDK's GetListener: the one object a query got.
package cn.bmob.v3.listener;

public abstract class GetListener<T> extends AbsBaseListener {
    public abstract void onSuccess(T object);

    public abstract void onFailure(int code, String message);
}
