// Stand-in for the Bmob SDK's EmailVerifyListener.
package cn.bmob.v3.listener;

public abstract class EmailVerifyListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String message);
}
