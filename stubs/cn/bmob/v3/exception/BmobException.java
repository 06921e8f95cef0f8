// Stand-in for the Bmob SDK's BmobException: an error code and message.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int code;

    public BmobException(int code, String message) {
        super(message);
        this.code = code;
    }

    public BmobException(Throwable cause) {
        super(cause);
        code = 9015;
    }

    public int getErrorCode() {
        return code;
    }
}
