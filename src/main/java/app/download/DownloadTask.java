/*
 * Downloads a URL into the app's private files directory on a new thread, then opens the result on
 * the main thread. start() spawns a thread that runs run(), which does the blocking HTTP copy.
 * Only when the copy succeeds does run() post open(). open() acts only on names ending in .apk,
 * and launches the package installer with a content URI and a read grant.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the app's files off the main thread. A downloaded .apk is then handed to the
 * installer through AppUpdaterFileProvider.
 */
public class DownloadTask implements Runnable {
    public final Context context;
    public final String url;

    public DownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        // The name is guessed from the URL alone, with no content disposition or MIME type, so a
        // URL ending in /app.apk gives app.apk. A file already stored under that name is truncated
        // and rewritten.
        final File file = new File(context.getFilesDir(), URLUtil.guessFileName(url, null, null));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure is only printed, and open() is never posted, so the user sees
            // nothing.
            return;
        }
        // open() starts an activity, so it is posted to the main looper instead of running on the
        // download thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                open(file);
            }
        });
    }

    public final void open(File file) {
        if (file.getName().endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(context, "top.caldevex.jumao.fileprovider", file),
                    "application/vnd.android.package-archive");
            // NEW_TASK lets a non-activity context start the installer, and the read grant lets
            // the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
