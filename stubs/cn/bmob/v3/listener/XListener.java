// Stand-in for the Bmob SDK's XListener: callbacks of one request (called on the main thread).
package cn.bmob.v3.listener;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

public abstract class XListener {
    public abstract void onSuccess(JsonElement data);

    public abstract void onFailure(int code, String message);

    public void onStart() {
    }

    public void onFinish() {
    }

    public void internalStart() {
        onStart();
    }

    public void postOnFailure(int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            onFailure(code, message);
            onFinish();
        });
    }
}
