/*
 * populateWebview creates the WebView, fills the given container with it, turns on JavaScript and
 * loads the intent's url extra.
 */
package com.tordania.stream.kmp.app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * A screen that shows the page of its "url" extra in a WebView.
 */
public abstract class WebviewBaseActivity extends BaseActivity {
    protected WebView webView;

    protected void populateWebview(FrameLayout container) {
        webView = new WebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so a subclass override of setupWebViewClient also
        // governs the first page; the plain WebViewClient keeps link navigation inside this view.
        setupWebViewClient();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient());
    }
}
