/*
 * Shows a web page in a pull-to-refresh WebView, taking the address from the "url" extra. If that
 * extra is missing, it shows the error frame and never configures or loads the WebView. Otherwise
 * initInfo configures the WebView and then the page loads. WebClient ends the refresh, hides the
 * progress bar and copies the page title into the header when a load finishes, or shows the error
 * frame if loading fails. Pages can open IndexDetailActivity through the "myzone" JavaScript
 * bridge. The back key steps through the WebView history before it closes the activity.
 */
package com.obveria.cityonhand.activity;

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

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.UrlUtils;

public class UserZoneActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>, View.OnClickListener {
    private String mUrl;
    private PullToRefreshWebView mPullToRefreshWebView;
    private WebView mWebView;
    /**
     * Set in initInfo and read by WebClient.onPageFinished. It stays null on the no-url path, but
     * then no WebClient is installed, so nothing reads it.
     */
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzone_webview);
        initView();
        // The extra key is the lowercase "url". When it is null, initInfo is skipped, so no
        // client, bridge or key listener is attached.
        mUrl = getIntent().getStringExtra("url");
        if (mUrl==null) {
            mErrorFrame.setVisibility(View.VISIBLE);
        }else {
            initInfo();
            mWebView.loadUrl(mUrl);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView=mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        // Pull-down gestures are delivered to onPullDownToRefresh below.
        mPullToRefreshWebView.setOnRefreshListener(this);
        //允许下拉刷新
        mPullToRefreshWebView.setPullRefreshEnabled(true);


    }

    /**
     * 初始化WebView设置
     */
    private void initInfo() {
        bindExit(mWebView);
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 1024 * 1024 * 50 = 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        String appCachePath = getDir("cache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images stay blocked while a page loads. WebClient.onPageFinished lifts the block
        // once the document is done.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebClient());
        // This replaces the INSIDE_OVERLAY style set a few lines above, because the last call
        // wins.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This listener acts only on ACTION_DOWN of back while the WebView has history.
                // Returning false otherwise lets the event reach the activity's onKeyDown.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)&&mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
        // Page scripts reach androidinterface as window.myzone. Its methods run on the WebView's
        // JavaScript bridge thread, not the UI thread.
        mWebView.addJavascriptInterface(new androidinterface(),"myzone");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, by stepping back in history or by finishing. Only other
        // keys reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // Hides any earlier error frame and reloads the current address. The refresh indicator is
        // stopped in WebClient.onPageFinished.
        mErrorFrame.setVisibility(View.GONE);
        mWebView.loadUrl(mWebView.getUrl());
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // UrlUtils decides using the first-loaded mUrl as reference. A true result stops the
            // WebView from loading the link itself.
            return UrlUtils.openOtherHost(UserZoneActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // This also runs after the first load and after back navigation, not only after a
            // pull.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            setHeadName(view.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error frame is shown over the blanked WebView, and the header switches to the
            // notice string.
            view.loadUrl("");//去掉系统自带的错误页面
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }
    class androidinterface{
        @JavascriptInterface
        public void forumDetail(String url,String shareUrl,String title,String img){
            Intent intent = new Intent(UserZoneActivity.this, IndexDetailActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("share_url",shareUrl);
            intent.putExtra("title",title);
            intent.putExtra("img",img);
            startActivity(intent);
        }
        @JavascriptInterface
        public void gonext(String url,String shareUrl,String title,String img,String extra){
            Intent intent = new Intent(UserZoneActivity.this, IndexDetailActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("share_url",shareUrl);
            intent.putExtra("title",title);
            intent.putExtra("img",img);
            startActivity(intent);
        }


    }
}
