// Stand-in for the Bmob SDK's Result: code (200 = success) and message of a reply.
package cn.bmob.v3.requestmanager;

public class Result {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
