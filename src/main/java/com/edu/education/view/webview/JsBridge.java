/*
 * Exposes native methods to page scripts. MyWebView registers an instance under the name android,
 * and scripts call the annotated methods on WebView's bridge thread. Calls that need the UI either
 * post a Message to MessageHandler, which runs on the thread that built the bridge, or act on the
 * activity that App.activityTracker reports as current. The token is handed out only while
 * pageUrl, set by MyWebView as each page starts, points at the host and port of ApiPaths.baseUrl.
 */
package com.edu.education.view.webview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.edu.education.ApiPaths;
import com.edu.education.App;
import com.edu.education.HeaderManager;
import com.google.gson.Gson;
import com.edu.education.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.edu.education.UserSessionManager;
import com.edu.education.http.pojo.entity.PictureUrlListEntity;
import com.edu.education.ui.home.MainActivity;

/** 网页中的JS通过桥接的方式调用的本地方法 */
public class JsBridge {

    /**
     * Created together with the bridge, so it binds to the Looper of the constructing thread; in
     * MyWebView that is the view's own thread.
     */
    private MessageHandler handler = new MessageHandler();

    /** The page the web view shows, set as each page starts (MyWebView). */
    volatile String pageUrl;

    /** Whether url is on the app's own server: the host and port of ApiPaths.baseUrl. */
    static boolean isAppPage(String url) {
        Uri page = Uri.parse(String.valueOf(url)), base = Uri.parse(ApiPaths.baseUrl);
        return TextUtils.equals(page.getHost(), base.getHost()) && page.getPort() == base.getPort();
    }

    @JavascriptInterface
    public void webViewInvite() {
        // The bridge thread must not touch views, so the call is handed to MessageHandler as what
        // 0.
        handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void webViewShareUrl(String title, String text, String url, boolean needPhone) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        bundle.putString("url", url);
        bundle.putBoolean("needPhone", needPhone);
        Message message = new Message();
        message.setData(bundle);
        message.what = 1;

        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void webViewLogout(String url) {

        FragmentActivity activity = App.activityTracker.getCurrentActivity();
        if (activity != null) {
            // The session is cleared only when a current activity is known; a MainActivity stays
            // open, and any other activity is closed.
            UserSessionManager.getInstance().logout();
            if (!(activity instanceof MainActivity))
                activity.finish();
        }
    }

    @JavascriptInterface
    public String webViewGetToken() {
        // Pages of other sites, reached by their links, get no token.
        if (!isAppPage(pageUrl)) return "";
        String token = UserSessionManager.getInstance().getToken();

        // An empty or null token also closes the current activity unless it is MainActivity, and
        // the page still gets an empty string back.
        if (TextUtils.isEmpty(token))
        {
            FragmentActivity activity =  App.activityTracker.getCurrentActivity();
            if(activity != null && !(activity instanceof MainActivity))
                activity.finish();
        }

        return token == null ? "" : token;
    }

    @JavascriptInterface
    public void webViewProtocolModel() {
        FragmentActivity activity = App.activityTracker.getCurrentActivity();
        if (activity != null) {
        }
    }

    @JavascriptInterface
    public String webViewDeviceInfo() {
        // Serialises the shared header map, the same headers sent with page loads, to a JSON
        // object string.
        return new Gson().toJson(HeaderManager.getInstance().getHeaders());
    }

    @JavascriptInterface
    public void webViewPicture(String jsonStr) {

        PictureUrlListEntity pictureUrlListEntity = new Gson().fromJson(jsonStr, new TypeToken<PictureUrlListEntity>() {
        }.getType());
        FragmentActivity activity = App.activityTracker.getCurrentActivity();
        // Gson returns null for empty input, so an empty string, a missing list or an empty list
        // all end in the failure toast when an activity is current.
        if (activity != null && (pictureUrlListEntity == null || ListUtils.isEmpty(pictureUrlListEntity.getList())))
            Toast.makeText(activity, "查看大图失败", Toast.LENGTH_SHORT).show();

    }

    @JavascriptInterface
    public void webViewRiskEvaluation() {

        FragmentActivity activity = App.activityTracker.getCurrentActivity();
        if(activity != null && !(activity instanceof MainActivity))
            activity.finish();

    }

    @JavascriptInterface
    public void webViewOnClick() {

        FragmentActivity activity =  App.activityTracker.getCurrentActivity();
        if(activity != null && !(activity instanceof MainActivity))
            activity.finish();
    }

    @JavascriptInterface
    public void webViewToInvest() {
        FragmentActivity activity =  App.activityTracker.getCurrentActivity();
        if(activity != null){
        }
    }

    @JavascriptInterface
    public void webViewToRewards() {
        FragmentActivity activity =  App.activityTracker.getCurrentActivity();
        if(activity != null){
        }
    }

    private static class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            App.activityTracker.getCurrentActivity();

            switch (msg.what) {

                case 0:
                    break;

                case 1:

                    Bundle bundle = msg.getData();
                    bundle.getString("title");
                    bundle.getString("text");
                    bundle.getString("url");
                    bundle.getBoolean("needPhone");
                    break;
                default:
                    break;
            }
        }
    }

}
