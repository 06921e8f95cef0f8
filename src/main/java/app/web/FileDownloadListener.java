/*
 * Starts a DownloadTask for every WebView download request, using only the URL and LitePal's
 * application context. The constructor's activity is ignored.
 */
package app.web;

import android.webkit.DownloadListener;

import org.litepal.LitePalApplication;

import app.download.DownloadTask;
import top.caldevex.jumao.AD.ADActivity;

public class FileDownloadListener implements DownloadListener {
	public FileDownloadListener(ADActivity adActivity) {
		
	}

	@Override
	public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new DownloadTask(LitePalApplication.getContext(), url).start();
	}
}
