/*
 * Keeps links inside the same WebView by loading each URL itself and returning true.
 */
package app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import top.caldevex.jumao.AD.ADActivity;

public class LoadUrlWebViewClient extends WebViewClient {

	public LoadUrlWebViewClient(ADActivity adActivity) {
		
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);//不使用内核导航
		return true;
	}
}
