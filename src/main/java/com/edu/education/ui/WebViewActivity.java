/*
 * Shows one web page or a block of HTML in a MyWebView under a title bar, with a progress bar that
 * follows loading. onCreate reads the title, URL, HTML and auto-title extras, wires the back
 * arrow, the progress and title callbacks, then loads the URL or the HTML. The web view is
 * resumed, paused and destroyed together with the activity, and both the back arrow and the back
 * key step back through page history before closing the screen.
 */
package com.edu.education.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;

import com.edu.education.ActivityWebViewBinding;
import com.edu.education.ApiPaths;
import com.edu.education.R;
import com.edu.education.ui.base.BaseActivity;
import com.edu.education.view.webview.MyWebView;

/**
 * 用于显示简单的网页
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Keys shared by createIntent and onCreate; both sides must use the same constants.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_DESCRIBE = "extra_describe";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_HTML_DATA = "extra_html_data";
    private static final String EXTRA_AUTO_TITLE = "extra_auto_title";

    private ActivityWebViewBinding binding;
    private String title, describe, url, htmlData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so binding is already assigned when
        // BaseActivity's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        describe = intent.getStringExtra(EXTRA_DESCRIBE);
        url = intent.getStringExtra(EXTRA_URL);
        htmlData = intent.getStringExtra(EXTRA_HTML_DATA);
        boolean autoTitle = intent.getBooleanExtra(EXTRA_AUTO_TITLE, false);

        // Only an empty, non-null title hides the whole title bar; a null title keeps the bar with
        // blank text.
        if (title != null && "".equals(title)) {
            binding.titleBar.rootLayout.setVisibility(View.GONE);
        } else {
            binding.titleBar.tvTitle.setText(title);
        }
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        binding.webView.setProgressListener(new MyWebView.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // At 100 the bar is hidden; any lower value makes it visible again, so a later
                // page load shows progress again.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == binding.progressBar.getVisibility()) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setProgress(progress);
                }
            }
        });

        if (autoTitle) {
            // Registered only on request, so by default the title from the intent stays.
            binding.webView.setOnTitleChangeListener(new MyWebView.TitleChangeListener() {
                @Override
                public void onTitleReceived(String title) {
                    binding.titleBar.tvTitle.setText(title);
                }
            });
        }

        // isEmpty covers both null and "", so without a URL the HTML extra is loaded as UTF-8
        // text/html.
        if (TextUtils.isEmpty(url)) {
            binding.webView.loadData(htmlData, "text/html; charset=UTF-8", null);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        binding.webView.onResume();
        binding.webView.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binding.webView.onPause();
        // WebView timers are global to the process, so pausing them here affects every WebView in
        // the app until resumeTimers runs again.
        binding.webView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }

    private void goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            WebBackForwardList bl = binding.webView.copyBackForwardList();

            // At current index 1, one step back lands on entry 0. If that first page shares host
            // and port with ApiPaths.baseUrl the screen finishes instead of going back; if either
            // differs it goes back. E.g. entry 0 on another host means goBack.
            if (bl.getCurrentIndex() == 1) {
                Uri baseUrl = Uri.parse(ApiPaths.baseUrl);
                Uri fristUrl = Uri.parse(bl.getItemAtIndex(0).getOriginalUrl());
                if (!baseUrl.getHost().equals(fristUrl.getHost()) ||
                        baseUrl.getPort() != fristUrl.getPort()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            } else {
                binding.webView.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is taken over only when there is history; otherwise the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the intent onCreate reads from title, URL and the auto-title flag; no describe or
     * HTML extra is added here.
     */
    public static Intent createIntent(Context context, String title, String url, boolean autoTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_AUTO_TITLE, autoTitle);
        return intent;
    }
}
