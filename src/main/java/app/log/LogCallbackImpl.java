/*
 * Implements the start, completion and error task hooks. Each hook prefixes the incoming message
 * with a fixed tag, and the error hook also appends the throwable's message.
 */
package app.log;

import task.callback.TaskCallback;

// The messages are only built; nothing is printed.
public class LogCallbackImpl implements TaskCallback {
    @Override
    public void onCompleted(String msg) {
        String message = "LogCallback------onCompleted-----" + msg;
    }

    @Override
    public void onStart(String msg) {
        String message = "LogCallback------onStart-----" + msg;
    }

    @Override
    public void onError(String msg, Throwable e) {
        String message = "LogCallback------onError-----" + msg + "----" + e.getMessage();
    }
}
