// Stand-in for the Bmob SDK's UploadFileListener: progress and result of a file upload.
package cn.bmob.v3.listener;

import android.os.Handler;
import android.os.Looper;

public abstract class UploadFileListener {
    public abstract void onSuccess();

    public abstract void onFailure(int code, String message);

    public void onProgress(Integer percent) {
    }

    public void onFinish() {
    }

    public void postOnFailure(int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure(code, message));
    }
}
