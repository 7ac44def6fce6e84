/*
 * Sets up a WebView with JavaScript and DOM storage on, and with pages zoomed out to the screen
 * width. loadUrl shows the progress view and remembers the page; followed links go to
 * UrlUtils.openOtherHost first. A load error shows the error page and hides the progress, and the
 * next page start hides the error page again. A subclass hides the progress itself with
 * goneProgress after OnLoadFinish.
 */
package com.obveria.cityonhand.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.utils.UrlUtils;

/**
 * A titled web page (layout activity_webview: header, WebView, load progress, error page).
 * Subclasses load their page with loadUrl and hear of its end through OnLoadFinish.
 */
public abstract class BaseWebActivity extends BaseActivity {

    private WebView webView;
    private View progress;
    private View errorPage;
    /**
     * The address last passed to loadUrl, which is handed to openOtherHost along with every link
     * followed.
     */
    private String pageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.activity_webview);
        progress = findViewById(R.id.activity_webview_progress);
        errorPage = findViewById(R.id.activity_erro_page);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the link itself; returning false
                // lets it load here.
                return UrlUtils.openOtherHost(BaseWebActivity.this, url, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears an earlier error so that a retry after a failure shows the page again.
                errorPage.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress view is not hidden here; only onReceivedError, or the subclass
                // through goneProgress, hides it.
                OnLoadFinish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                errorPage.setVisibility(View.VISIBLE);
                goneProgress();
            }
        });
    }

    protected void loadUrl(String url) {
        // Must be called after onCreate, because the WebView and progress views are looked up
        // there.
        pageUrl = url;
        progress.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /**
     * Called when the page has finished loading.
     */
    protected abstract void OnLoadFinish();

    protected void goneProgress() {
        progress.setVisibility(View.GONE);
    }
}
