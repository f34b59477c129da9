/*
 * Steers in-page navigation for the app's web views: links with an http or https scheme are
 * reloaded by the view itself with the shared headers, any other scheme is dropped, and an SSL
 * error stops the load. MyWebView subclasses it to add page tracking and error handling.
 */
package com.edu.education.view.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edu.education.HeaderManager;
import com.edu.education.UserSessionManager;
import com.edu.education.WebAnalytics;

import java.util.HashMap;
import java.util.Map;

public class AppWebViewClient extends WebViewClient {

    private final String tag = "WebViewClient";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        // Returning true without loading drops any link whose scheme does not start with http, so
        // custom schemes never reach the view.
        if (!scheme.startsWith("http")) return true;
        /** 添加头数据 */
        Map<String, String> map = new HashMap<>();
        map.put("plat", "app");
        if (UserSessionManager.getInstance().isLoggedIn() && JsBridge.isAppPage(url))
            map.put("token", UserSessionManager.getInstance().getToken());
        WebAnalytics.syncParams(view.getContext(), url, map);
        // The view loads the URL itself, and true stops WebView from also loading it without these
        // headers.
        view.loadUrl(url, HeaderManager.getInstance().getHeaders());
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时取消加载
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
