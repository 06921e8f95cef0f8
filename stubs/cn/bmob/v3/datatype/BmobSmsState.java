// Stand-in for the Bmob SDK's BmobSmsState: send and verify state of an SMS.
package cn.bmob.v3.datatype;

public class BmobSmsState {
    public final String smsState;
    public final String verifyState;

    public BmobSmsState(String smsState, String verifyState) {
        this.smsState = smsState;
        this.verifyState = verifyState;
    }
}
