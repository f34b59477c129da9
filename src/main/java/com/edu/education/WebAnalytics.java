/*
 * Turns a map of parameters into cookies for a page's url through the process-wide CookieManager.
 */
package com.edu.education;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Map;

/**
 * 把plat、token等参数以Cookie形式交给网页
 */
public class WebAnalytics {

    public static void setup(WebView webView) {
        // Cookies are switched on for the whole app, not only for the given WebView.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * Each entry becomes a cookie of the url's site, set before the page loads.
     */
    public static void syncParams(Context context, String url, Map<String, String> params) {
        CookieManager cookieManager = CookieManager.getInstance();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each cookie is a bare key=value with no path or expiry, so plat and android give
            // plat=android.
            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        // flush writes the cookie store to persistent storage now, instead of waiting.
        cookieManager.flush();
    }
}
