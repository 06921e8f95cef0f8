// Stand-in for the Bmob SDK's upload CompletionCallback: success and the reply (or the error text).
package cn.bmob.v3.datatype.upload;

public interface CompletionCallback {
    void onComplete(boolean ok, String response);
}
