// Stand-in for the Bmob SDK's AbsBaseListener: base of the query listeners.
package cn.bmob.v3.listener;

public abstract class AbsBaseListener {
    public void onStart() {
    }

    public void onFinish() {
    }
}
