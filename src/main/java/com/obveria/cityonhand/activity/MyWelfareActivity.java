/*
 * Shows a web page inside a pull-to-refresh WebView and lets that page's script open the phone
 * dialer or a welfare detail screen. The page comes from the "url" intent extra, with the current
 * user's id appended as a uid parameter. onCreate finds the views and shows the error frame and
 * stops if no url was passed; otherwise initInfo configures the WebView and the page is loaded.
 * The inner WebClient reacts to page events: when a page finishes it lets network images load,
 * ends the refresh animation, sets the title from the page and hides the progress bar. On a load
 * error it shows the error frame instead.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.UrlUtils;

import java.io.File;

public class MyWelfareActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView> {
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    private PullToRefreshWebView mPullToRefreshWebView;
    private LinearLayout mErrorFrame;
    private WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
        // The url extra decides the whole screen; when it is absent, initInfo never runs, so no
        // WebViewClient, script bridge or back-key handling is installed.
        mUrl = getIntent().getStringExtra("url");
        Log.v("TAG","你是什么样的链接？-------------------------------------------"+mUrl);
        if (mUrl == null){
           mErrorFrame.setVisibility(View.VISIBLE);
           bindExit(mWebView);
           return;
        }
        mUrl += "?uid="+CityOnHandApplication.UserPF.readUserId();
        initInfo();
        mWebView.loadUrl(mUrl);
    }

    private void initInfo() {
        bindExit(mWebView);
        // Before API 19 automatic image loading starts off, and onPageFinished turns it back on if
        // it is still off.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // The app cache is capped at 1024 * 1024 * 50 = 52,428,800 bytes and lives in the
        // app-private "cache" directory returned by getDir.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        final File cacheDir = this.getDir("cache", Context.MODE_PRIVATE);
        String cacheDirPath = cacheDir.getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images stay blocked until onPageFinished clears this flag, so each page's text
        // is laid out before its remote images are fetched.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
        mWebView.setWebViewClient(new WebClient());
        // This second call replaces the inside-overlay style set above, so outside-overlay is the
        // style that takes effect.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // On key-down, Back walks back through the WebView's own history; returning false when
        // there is no history lets the key reach the activity.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)
                            && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Page script reaches the androidinterface methods as window.welfareDetail; only its
        // @JavascriptInterface methods are callable.
        mWebView.addJavascriptInterface(new androidinterface(), "welfareDetail");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        // Reloads whatever page is currently shown, which may be a page navigated to after mUrl,
        // and clears any error frame first.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the url itself; openOtherHost decides
            // this by comparing the target with mUrl.
            return UrlUtils.openOtherHost(MyWelfareActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically())
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            // Called after every finished load, not only pull-triggered ones, so the refresh
            // header is always reset.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            setHeadName(webView.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the failed page with an empty load before the error frame and the notice
            // title are shown.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \n" + "description=" + description + " \n" + "failingUrl=" + failingUrl);

        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    class androidinterface {
        @JavascriptInterface
        public void call(String hotline) {// 拨打电话
            // ACTION_DIAL only opens the dialer with "tel:" plus the given number filled in; the
            // user still has to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
            startActivity(intent);
            callLock = true;
        }

        @JavascriptInterface
        public void welfareDetail(String url) {
            // Hands the page-supplied url unchanged to WelfareDetailActivity under the "url"
            // extra.
            Intent mIntent = new Intent(MyWelfareActivity.this, WelfareDetailActivity.class);
            mIntent.putExtra("url", url);
            Log.e("============9",url);
            startActivity(mIntent);
        }
    }

    private boolean callLock = false;


}
