// Stand-in for the Bmob SDK's DeleteListener.
package cn.bmob.v3.listener;

public abstract class DeleteListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String message);
}
