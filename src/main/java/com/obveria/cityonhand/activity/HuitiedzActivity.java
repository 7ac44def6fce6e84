/*
 * Shows a web page inside a pull-to-refresh WebView, loading the address stored in
 * Api.requestUrlMap under "forum_like" with the current user id appended. onCreate finds the
 * views, initInfo configures the WebView, and getUrl starts the first load. Page JavaScript can
 * open native detail screens through a bridge registered as "notice". WebClient unblocks network
 * images once a page finishes, ends the refresh animation and hides the progress bar. On a load
 * error it shows the error frame, which a pull-down hides again before reloading the current page.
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

/**
 * Implementing OnRefreshListener routes pull gestures from the container back to
 * onPullDownToRefresh and onPullUpToRefresh.
 */
public class HuitiedzActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView> {
    private WebView mWebView;
    private String mUrl = Api.host("http://192.168.1.68/hecheng/action/ac_base/forum_like");
    private ProgressBar mProgressBar;
    private WebSettings webSettings;
    private PullToRefreshWebView mPullToRefreshWebView;
    private LinearLayout mErrorFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = findViewById(R.id.refresh_webview);
        // The WebView lives inside the pull-to-refresh container, so every setting below applies
        // to that inner view.
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
        initInfo();
        getUrl();
    }

    private void initInfo() {
        bindExit(mWebView);
        setHeadName(R.string.ht_notice);
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 52428800 bytes is 50 × 1024 × 1024.
        webSettings.setAppCacheMaxSize(52428800L);// 设置缓冲大小，50M
        // getDir returns an app-private directory, creating it if it does not exist, so cached
        // pages stay inside the app's own storage.
        String appCacheDir = this.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setSupportZoom(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // onPageFinished lifts this block, so images stay blocked if a page never finishes.
        webSettings.setBlockNetworkImage(true);//先阻止加载网络图片，页面加载完成后再放开
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.setWebViewClient(new WebClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The page reaches these methods as notice.goxiangqing(...) and notice.goUserinfo(...).
        mWebView.addJavascriptInterface(new androidinterface(), "notice");
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Back press moves back one page rather than two;
                // returning false with no history lets the activity handle Back itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //表示按返回键 时的操作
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

    private void getUrl() {
        // With no "forum_like" entry nothing is loaded and the page stays blank apart from the
        // toast; otherwise a mapped ".../forum_like" and user id 42 give ".../forum_like?u_id=42".
        if (Api.requestUrlMap.get("forum_like") != null) {
            mWebView.loadUrl(Api.requestUrlMap.get("forum_like")
                    + "?u_id=" + CityOnHandApplication.UserPF.readUserId());
        } else {
            Toast.makeText(HuitiedzActivity.this, "链接异常", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // The error frame is hidden before retrying; if the reload fails again, onReceivedError
        // shows it again.
        mErrorFrame.setVisibility(View.GONE);
        // Reloads whatever page is current, including pages reached by following links, not only
        // the first address.
        mWebView.loadUrl(mWebView.getUrl());
    }

    /**
     * Pull-up does nothing; only pull-down refresh is used.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
    }

    /**
     * Page JavaScript calls these methods on a WebView thread, not the UI thread; they only build
     * intents and start activities.
     */
    class androidinterface {
        @JavascriptInterface
        // Android用@JavascriptInterface,这句很重要
        public void goxiangqing(String url, String share_url, String title, String img, String keyi, String fid) {
            // keyi "2", "4" or "5" opens HousingMarketActivity; any other value, including null,
            // opens IndexDetailActivity. For example, "4" gives the title "车辆详情".
            if ("2".equals(keyi) || "4".equals(keyi) || "5".equals(keyi)) {
                //房产、车辆、相亲
                Intent intent = new Intent(HuitiedzActivity.this, HousingMarketActivity.class);
                intent.putExtra("house_url", url);
                intent.putExtra("share_url", share_url);
                intent.putExtra("house_title", keyi.equals("2") ? "房产详情" : keyi.equals("4") ? "车辆详情" : "相亲详情");
                intent.putExtra("img", img);
                // The page title travels under the "context" key, not "title", for this screen.
                intent.putExtra("context", title);
                intent.putExtra("fid", fid);
                startActivity(intent);
            } else {
                //资讯
                Intent intent = new Intent(HuitiedzActivity.this, IndexDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("share_url", share_url);
                intent.putExtra("title", title);
                intent.putExtra("img", img);
                intent.putExtra("panduan", "0");
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void goUserinfo(String web_url, String uid) {
            Intent intent = new Intent(HuitiedzActivity.this, FriendDetailActivity.class);
            intent.putExtra("url", web_url);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }


    public class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // UrlUtils.openOtherHost decides, using the forum_like address as reference, whether
            // this WebView keeps the navigation (false) or it is handled elsewhere (true).
            return UrlUtils.openOtherHost(HuitiedzActivity.this, url, Api.requestUrlMap.get("forum_like"));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images load only after the page is done, so text renders first.
            webSettings.setBlockNetworkImage(false);// 页面加载完成后放开网络图片
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Ends the refresh animation for the first load as well as for pull-down reloads.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // The error frame stays visible until the next pull-down hides it.
            mErrorFrame.setVisibility(View.VISIBLE);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
