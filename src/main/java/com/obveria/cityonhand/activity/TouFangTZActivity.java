/*
 * Shows the current user's placement-notice web page inside a pull-to-refresh WebView with pulling
 * turned off. onCreate loads the URL, built from the server-supplied Advertising_push base plus
 * the stored user id, then configures the WebView, its client and a JavaScript bridge. The client
 * passes link clicks to UrlUtils, unblocks images and hides the progress bar when a page finishes,
 * and shows an error frame when a load fails. Page script can call tz_url on the hiszone bridge to
 * open the earnings screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

public class TouFangTZActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<WebView> {

    private WebView mWebView;
    private PullToRefreshWebView mPullToRefreshWebView;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_fang_tz);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView.setOnRefreshListener(this);
        // With pull refresh disabled, the two refresh callbacks below are left empty.
        mPullToRefreshWebView.setPullRefreshEnabled(false);
        getUrl();
        initInfo();
    }

    private void initInfo() {

        bindExit(mWebView);
        setHeadName("投放通知");
        context = this;
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 50 MB: 1024 * 1024 * 50 = 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        // getDir with mode 0 (MODE_PRIVATE) creates or returns a private directory under the app's
        // data folder.
        String path = this.getDir("cache", 0).getPath();
        webSettings.setAppCachePath(path);//设置  Application Caches 缓存目录,需要给path值才能存入缓存
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images stay blocked until onPageFinished unblocks them, so the page text and
        // layout load first.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebClient());
        // Page scripts reach androidinterface as window.hiszone, and only its methods marked
        // @JavascriptInterface are visible to them.
        mWebView.addJavascriptInterface(new androidinterface(), "hiszone");
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press delivers both ACTION_DOWN and ACTION_UP; acting only on down keeps
                // one press from going back two pages. Returning false when there is no history
                // lets the activity handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }

                    }
                }
                return false;
            }
        });
    }

    private WebSettings webSettings;

    private void getUrl() {
        // When the map has no Advertising_push entry, only a toast appears and the WebView stays
        // blank. Example: base B and user id 42 load B/42.
        if (Api.requestUrlMap.get("Advertising_push") != null) {

            mWebView.loadUrl(Api.requestUrlMap.get("Advertising_push") + "/" + CityOnHandApplication.UserPF.readUserId());

        } else {
            Toast.makeText(this, "链接异常", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    public class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself.
            // UrlUtils.openOtherHost makes that decision, given the Advertising_push base.
            return UrlUtils.openOtherHost(TouFangTZActivity.this, url, Api.requestUrlMap.get("Advertising_push"));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            mPullToRefreshWebView.onPullDownRefreshComplete();
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * The four-argument callback reports failures of the main page load. It shows the error
         * frame over the page and logs the code, description and URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);

        }

        /**
         * 隐藏进度条
         */
        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    class androidinterface {

        /**
         * Called from page script on a WebView background thread, not the UI thread. It opens
         * MyEarningsActivity with toufang set to "1".
         */
        @JavascriptInterface
        public void tz_url(String url) {
            Intent intent=new Intent(context,MyEarningsActivity.class);
            intent.putExtra("toufang","1");
            startActivity(intent);

        }
    }

}
