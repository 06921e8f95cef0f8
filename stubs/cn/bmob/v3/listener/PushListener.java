// Stand-in for the Bmob SDK's PushListener.
package cn.bmob.v3.listener;

public abstract class PushListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String message);
}
