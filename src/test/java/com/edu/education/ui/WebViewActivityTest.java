/*
 * Checks WebViewActivity against the stub server's pages. Each test opens the screen through
 * open(): a main screen calls Navigation.toWebView, and the screen is built from the Intent that
 * call queued. No real engine runs, so the checks read the ShadowWebView's record of loaded URLs,
 * extra headers, history and installed clients. The page lifecycle is driven by calling the
 * WebViewClient and WebChromeClient callbacks by hand.
 */
package com.edu.education.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edu.education.ApiPaths;
import com.edu.education.HeaderManager;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.view.webview.JsBridge;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Web pages: WebViewActivity opened through Navigation.toWebView on the server's pages. Under
 * Robolectric the WebView is a shadow, so the checks read what it was asked to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * One server for the whole class; its port goes into ApiPaths.baseUrl, from which every
     * expected URL below is built.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void titledPageWithProgressHeadersAndHistory() {
        // The server's about page as a full URL; the same string must come back as the last loaded
        // URL.
        String about = ApiPaths.baseUrl + ApiPaths.aboutPath;
        // A title with autoTitle false: the title bar is shown and keeps the passed title.
        Activity web = open("关于我们", about, false);
        WebView webView = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        // The title's parent is the bar, so its visibility, not the TextView's, tells whether the
        // bar is shown.
        assertEquals(View.VISIBLE, ((View) web.findViewById(R.id.tv_title).getParent()).getVisibility());
        assertEquals("关于我们", ((TextView) web.findViewById(R.id.tv_title)).getText());
        assertEquals(about, shadow.getLastLoadedUrl());
        // The page loads with HeaderManager's headers as its extra HTTP headers; equality means
        // none were added or dropped on the way.
        assertEquals(HeaderManager.getInstance().getHeaders(), shadow.getLastAdditionalHttpHeaders());
        assertEquals("1.0", shadow.getLastAdditionalHttpHeaders().get("app-version"));
        // The screen also stores a cookie for the page's URL that contains plat=app.
        assertTrue(CookieManager.getInstance().getCookie(about).contains("plat=app"));

        ProgressBar progress = web.findViewById(R.id.progress_bar);
        // Calls the installed chrome client the way the engine would mid-load: at 40 the bar shows
        // and holds 40.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100 the bar hides with INVISIBLE, which keeps its space, rather than GONE.
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // back walks the history; one step from the server's first page closes the screen
        shadow.pushEntryToHistory(about);
        // History is now about, page/1, page/2, with page/2 current.
        shadow.pushEntryToHistory(ApiPaths.baseUrl + "page/1");
        shadow.pushEntryToHistory(ApiPaths.baseUrl + "page/2");
        // First back, from page/2: the WebView can go back, so the key is handled and goBack runs
        // once.
        assertTrue(back(web));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Now on page/1, one step above the first page: instead of a second goBack the screen
        // finishes, and the key still counts as handled.
        assertTrue(back(web));
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void untitledPageHidesTheBarAndTakesThePageTitle() {
        String contact = ApiPaths.baseUrl + ApiPaths.contactPath;
        // An empty title with autoTitle true: the bar starts GONE and waits for the page's own
        // title.
        Activity web = open("", contact, true);
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals(View.GONE, ((View) web.findViewById(R.id.tv_title).getParent()).getVisibility());
        // the engine reports the finished page (the shadow's title is the page's url)
        shadowOf(webView).getWebViewClient().onPageFinished(webView, contact);
        // After onPageFinished the title view holds whatever the WebView reports as its title.
        assertEquals(webView.getTitle(), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(contact, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tokenOnlyForTheServersPagesAndLinksLoadOnce() {
        // Logs in so the session has a token; the session singleton keeps it after this test.
        StubServer.logIn("110101199001011234");
        String about = ApiPaths.baseUrl + ApiPaths.aboutPath;
        WebView webView = open("关于我们", about, false).findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The bridge registered under the JavaScript name android; what webViewGetToken returns
        // depends on the page that started last.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("android");
        // A started page on the stub server gets the session's token from the bridge.
        client.onPageStarted(webView, about, null);
        assertEquals(UserSessionManager.getInstance().getToken(), bridge.webViewGetToken());

        // a link to another site: the app loads it itself, and neither its page nor its server
        // gets the token
        String other = "http://other.example/page";
        // True means the client handled the link itself rather than letting the engine follow it;
        // the next check shows it loaded the URL in this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, other));
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
        client.onPageStarted(webView, other, null);
        // For a page on another host the bridge returns the empty string.
        assertEquals("", bridge.webViewGetToken());
        // The cookie store holds no token for the other host's URL.
        assertFalse(CookieManager.getInstance().getCookie(other).contains("token"));
    }

    /** Opens the page the way the app does: from the main screen, through Navigation.toWebView. */
    private static Activity open(String title, String url, boolean autoTitle) {
        // A new main screen is the starting screen, as in the app.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.toWebView(from, title, url, autoTitle);
        // follow takes the queued Intent, checks that it targets WebViewActivity and builds the
        // screen from it, so the extras arrive unchanged.
        return StubServer.follow(from, WebViewActivity.class);
    }

    private static boolean back(Activity activity) {
        // Sends a BACK key-down straight to onKeyDown; the return value tells whether the screen
        // handled the key.
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
