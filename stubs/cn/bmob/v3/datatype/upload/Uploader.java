// Stand-in for the Bmob SDK's Uploader: POSTs a file to <file host from /8/init>/<bucket> with its
// base64 JSON policy (bucket, save-key) and signature in headers; callbacks are posted to the main thread.
package cn.bmob.v3.datatype.upload;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import cn.bmob.v3.util.PrefsStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class Uploader {
    private static final Uploader INSTANCE = new Uploader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Uploader getInstance() {
        return INSTANCE;
    }

    public void upload(File file, Map<String, Object> params, SignatureProvider signer, CompletionCallback done, ProgressCallback progress) {
        boolean ok = false;
        String reply;
        try {
            String policy = Base64.encodeToString(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            String host = new PrefsStore(LitePalApplication.getContext()).get("file");
            HttpURLConnection connection = (HttpURLConnection) new URL(host + "/" + params.get("bucket")).openConnection();
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("X-Policy", policy);
            connection.setRequestProperty("X-Signature", signer.getSignature(policy));
            long written = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    long sent = written += n;
                    main.post(() -> progress.onProgress(sent, file.length()));
                }
            }
            ok = connection.getResponseCode() == 200;
            try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            reply = e.toString();
        }
        boolean success = ok;
        String text = reply;
        main.post(() -> done.onComplete(success, text));
    }
}
