/*
 * Shows a web page, loaded from the "cate_url" argument, inside a pull-to-refresh WebView with app
 * cache and JavaScript turned on. Network images are blocked until WebClient reports the page
 * finished; load errors show an error frame, and pulling down hides it and reloads the current
 * URL. The back key steps back through web history first. Pages can call jumpWelfareInfo through
 * the "indexDetail" bridge, which opens WelfareDetailActivity only when the current page's scheme
 * and host match mUrl or Api.getURL().
 */
package com.obveria.cityonhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obveria.cityonhand.activity.WelfareDetailActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.network.Api;

public class WelfareFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<WebView> {

    private Context mContext;

    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;

    //下拉刷新webView
    private PullToRefreshWebView mPullToRefreshWebView;
    //internal web view
    private WebView mWebView;

    private WebSettings webSettings;

    private String mUrl;

    //当前加载页面地址
    private volatile String mPageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare, container, false);
        mContext = getActivity();
        initView(view);
        initInfo(view);
        initLis(view);

        // The arguments bundle must exist and hold "cate_url"; this runs after initView, which
        // sets mWebView.
        Bundle bundle = getArguments();
        mUrl = bundle.getString("cate_url");
        mWebView.loadUrl(mUrl);
        return view;
    }

    private void getUrl() {
        // Loads the "welfare_list" address from Api.requestUrlMap, or shows a toast when that key
        // has no value.
        if (Api.requestUrlMap.get("welfare_list") != null) {
            mWebView.loadUrl(Api.requestUrlMap.get("welfare_list"));
        } else {
            Toast.makeText(mContext, "链接异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.welfare_webview_progress);
        mErrorFrame = (LinearLayout) view.findViewById(R.id.activity_erro_page);

        mPullToRefreshWebView = (PullToRefreshWebView) view.findViewById(R.id.welfare_refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();

    }

    @Override
    protected void initInfo(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        // 使用缓存机制
        webSettings.setAppCacheEnabled(true);
        // 加载完所有的内容后缩放显示全部内容
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 50 * 1024 * 1024 gives 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(50 * 1024 * 1024);// 缓存最多50M
        String appCacheDir = mContext.getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 自动加载图片
        webSettings.setBuiltInZoomControls(false);// 不显示缩放按钮
        // Lets the text render first; WebClient.onPageFinished lifts this block.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.setWebViewClient(new WebClient());
        // Replaces the style set a few lines above, so outside overlay scrollbars apply.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //监听返回键，返回上一层
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false when there is no history lets the back key reach the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // 添加js交互接口类，并起别名 indexDetail
        mWebView.addJavascriptInterface(new androidinterface(), "indexDetail");
    }

    @Override
    protected void initLis(View view) {
        //下拉刷新
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        // Reloads whatever page is showing now, which may differ from mUrl after in-page
        // navigation.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    public class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Stops the pull-down spinner that onPullDownToRefresh started.
            mPullToRefreshWebView.onPullDownRefreshComplete();

            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // The error frame stays up until the user pulls down to reload.
            mErrorFrame.setVisibility(View.VISIBLE);
            Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);

        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    class androidinterface {
        public androidinterface() {
        }

        @JavascriptInterface
        public void jumpWelfareInfo(String url) {
            // Reads the volatile field once so both origin checks use the same value.
            String pageUrl = mPageUrl;
            if (!isSameOrigin(pageUrl, mUrl) && !isSameOrigin(pageUrl, Api.getURL())) {
                return;
            }
            // Appends the user id as an extra query parameter, so url must already have a query; a
            // url ending in "?id=5" becomes "?id=5&u_id=" plus the uid.
            String url_2 = url + "&u_id=" + CityOnHandApplication.UserPF.readUid();
            Intent intent = new Intent(mContext, WelfareDetailActivity.class);
            intent.putExtra("url", url_2);
            startActivity(intent);
        }
    }

    /**
     * Compares only scheme and host, ignoring case; path and port are not compared. A null page
     * host fails, because equalsIgnoreCase(null) returns false.
     */
    private static boolean isSameOrigin(String pageUrl, String baseUrl) {
        if (pageUrl == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
