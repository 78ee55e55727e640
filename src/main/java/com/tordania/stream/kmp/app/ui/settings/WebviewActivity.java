/*
 * Shows a web page under a toolbar whose title comes from the starting intent, with a loading
 * indicator that follows page loads. onCreate sets the layout, binds the views, sets up the
 * toolbar, then hands the container to populateWebview. setupWebViewClient installs
 * MyWebLegalClient plus a plain WebChromeClient; the client shows the loading view when a page
 * starts and hides it when the page finishes.
 */
package com.tordania.stream.kmp.app.ui.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordania.stream.kmp.app.R;
import com.tordania.stream.kmp.app.ui.WebviewBaseActivity;
import com.tordania.stream.kmp.app.widget.HasBasicToolbar;
import com.tordania.stream.kmp.app.widget.LoadingView;
import com.tordania.stream.kmp.app.widget.ToolbarBasicView;

import timber.log.Timber;

public class WebviewActivity extends WebviewBaseActivity implements HasBasicToolbar {

    /**
     * Intent key for the toolbar title. If the extra is missing, the title is null.
     */
    public static final String EXTRA_TITLE = "title";

    @Bind(R.id.toolbar)
    ToolbarBasicView toolbar;
    @Bind(R.id.webview_container)
    FrameLayout webViewContainer;
    @Bind(R.id.loading_view)
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_toolbar);
        // Binding must come before setupToolbar, which needs the bound toolbar.
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra(EXTRA_TITLE);

        setupToolbar(toolbar);

        toolbar.setTitleLabel(title);
        // Registers this activity, a HasBasicToolbar, as the toolbar's callback.
        toolbar.setHasToolbarCallback(this);

        populateWebview(webViewContainer);
    }

    /**
     * Throws IllegalStateException if no support action bar exists after setSupportActionBar.
     * Otherwise it turns off the built-in home, up and title, since the title is shown through
     * setTitleLabel instead.
     */
    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            throw new IllegalStateException("Action bar must not be null.");
        }
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void setupWebViewClient() {
        // webView is a field of WebviewBaseActivity.
        webView.setWebViewClient(new MyWebLegalClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    public class MyWebLegalClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Timber.i("Load url : %s", url);
            loadingView.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Timber.i("Overloading url : %s", url);
            // Do nothing, so webview can load own url
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.i("Load finished, url : %s", url);
            // Hides the loading view that onPageStarted showed.
            loadingView.hide();
            super.onPageFinished(view, url);
        }
    }

}
