/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript enabled, after
 * asking for permissions with request code 102. Page navigation callbacks go to a
 * LoadUrlWebViewClient and download requests to a FileDownloadListener, both given this activity.
 * The layout must contain a view with id webView.
 */
package top.caldevex.jumao.AD;

import a.b.h.a.C;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import app.main.core.util.helper.AppPermissionHelper;
import app.web.FileDownloadListener;
import app.web.LoadUrlWebViewClient;

import top.caldevex.jumao.R;

public class ADActivity extends AppCompatActivity {

    public WebView webView;
    public String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        C.a(this, true);
        url = getIntent().getStringExtra("url");
        AppPermissionHelper.INSTANCE.request(this, 102);
        webView=findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new LoadUrlWebViewClient(this));
        webView.setDownloadListener(new FileDownloadListener(this));
    }
}
