/*
 * A WebView that sets itself up for the app's pages on construction: JavaScript with JsBridge
 * under the name android, a cache mode chosen by network state, and an AppWebViewClient subclass
 * that records the current page and the last failed URL. Every load through loadUrl(String)
 * carries the shared headers and passes through WebAnalytics.syncParams. A failed host lookup
 * swaps in a bundled error page, and either its goBack call or onNetworkStatusChange later retries
 * lastFailingUrl. Static helpers wipe the WebView caches and the cache folder set up here.
 */
package com.edu.education.view.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edu.education.HeaderManager;
import com.edu.education.NetworkUtils;
import com.edu.education.UserSessionManager;
import com.edu.education.WebAnalytics;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyWebView extends WebView {


    private static String TAG = "CaCheWebView";

    private ProgressListener listener;

    private TitleChangeListener onTitleChangeListener;

    public interface TitleChangeListener {
        void onTitleReceived(String title);
    }

    public void setOnTitleChangeListener(TitleChangeListener onTitleChangeListener) {
        this.onTitleChangeListener = onTitleChangeListener;
    }

    /**
     * Appended to the files folder both for the database and app cache path and in
     * clearWebViewCache, so both places must keep the same value.
     */
    private static final String APP_CACHE_DIRNAME = "/webcache";


    public interface ProgressListener {

        void onProgress(int progress);
    }

    /**
     * Set by onReceivedError for any scheme but tcb, and read by goBack and onNetworkStatusChange
     * to retry. Null or empty means there is nothing to retry.
     */
    private String lastFailingUrl;

    private JsBridge bridge;

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public MyWebView(Context context) {
        super(context);
        this.initWebView(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initWebView(context);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initWebView(context);
    }


    @Override
    public void loadUrl(String url) {

        /**
         * 添加头数据
         */
        Map<String, String> map = new HashMap<>();
        map.put("plat", "app");
        // The token goes only to URLs on the ApiPaths.baseUrl host and port, and only while the
        // user is logged in.
        if (UserSessionManager.getInstance().isLoggedIn() && JsBridge.isAppPage(url))
            map.put("token", UserSessionManager.getInstance().getToken());

        WebAnalytics.syncParams(getContext(), url, map);

        super.loadUrl(url, HeaderManager.getInstance().getHeaders());
    }

    private void initWebView(Context context) {

        // In the layout editor preview the view stays a plain WebView with no setup.
        if (isInEditMode()) return;

        WebAnalytics.setup(this);

        this.initWebSettings();
        this.initWebClient();
    }

    private void initWebSettings() {
        WebSettings settings = getSettings();
        /** 设置使用Javascript */
        settings.setJavaScriptEnabled(true);

        /** 设置HTML调用本地方法 */
        addJavascriptInterface(bridge = new JsBridge() {
            /**
             * 错误页重新加载失败的地址
             */
            @JavascriptInterface
            public void goBack() {
                // Called on the bridge's thread: the load runs on the view's own thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through the overridden loadUrl, so the retry follows the same
                        // header and token rules as any other load.
                        loadUrl(lastFailingUrl);
                    }
                });
            }
        }, "android");

        /** 设置渲染优先级 */
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The cache mode is picked once, at construction; a later network change does not switch
        // it.
        if (NetworkUtils.isNetworkAvailable(getContext()))
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 默认模式

        else
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存优先

        // 设置 应用可以有缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String appCacheDir = getContext().getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        settings.setDatabasePath(appCacheDir);
        settings.setAppCachePath(appCacheDir);
        settings.setAppCacheEnabled(true);

        /* 关闭密码保存功能 */
        settings.setSavePassword(false);
        /* 关闭表单数据保存功能 */
        settings.setSaveFormData(false);
    }

    private void initWebClient() {
        setWebViewClient(new AppWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every navigation, the bundled error page included, updates the URL the bridge
                // checks; on error.html, a file URL, webViewGetToken returns an empty string.
                bridge.pageUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                String scheme = Uri.parse(failingUrl).getScheme();
                if (scheme.equals("tcb")) return;

                lastFailingUrl = failingUrl;
                // Other errors still record the URL for a retry, but only a failed host lookup
                // replaces the content with the error page.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    view.loadUrl("file:///android_asset/html/error/error.html");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onTitleChangeListener != null) {
                    onTitleChangeListener.onTitleReceived(view.getTitle());
                }
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (listener != null)
                    listener.onProgress(newProgress);

                super.onProgressChanged(view, newProgress);
            }
        });

    }


    public static void clearWebViewCache(Context context) {
        // This throwaway view exists to call clearCache(true), which clears the resource cache
        // that all of the app's WebViews share. It also runs the full init of any other instance.
        new MyWebView(context).clearCache(true);
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {

        }

        File appCacheDir = new File(context.getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME);
        Log.e(TAG, "appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e(TAG, "appCacheDir path=" + webviewCacheDir.getAbsolutePath());

        // 删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        // 删除应用缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    public static void deleteFile(File file) {
        Log.i(TAG, "delete file path=" + file.getAbsolutePath());

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // Depth first: a folder's children are deleted before the folder, since
                // File.delete cannot remove a folder that still holds files. For a/b/c.txt the
                // order is c.txt, then b, then a.
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
        }
    }

    public void onNetworkStatusChange() {
        if (TextUtils.isEmpty(lastFailingUrl)) return;
        // 网络变化时加载
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadUrl(lastFailingUrl);
            // loadUrl returns before the page loads, so if the retry fails, the error is reported
            // after this line and records the URL again.
            lastFailingUrl = null;
        }
    }


}
