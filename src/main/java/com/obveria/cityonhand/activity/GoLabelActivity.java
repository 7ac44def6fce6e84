/*
 * Hosts a pull-to-refresh WebView that loads a page named by the starting intent and lets that
 * page's scripts call into native code through the object registered as "goLabel". onCreate wires
 * the views and runs initInfo to set up settings and clients, then builds mUrl and loads it.
 * WebClient finishes each load by releasing images, ending the refresh and titling the header from
 * the page. The script methods open other activities with their arguments as extras, while lxkf
 * chains two network requests whose replies both arrive in success, told apart by request URL, and
 * ends on a chat screen.
 */
package com.obveria.cityonhand.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshBase.OnRefreshListener;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.WebSocketUtils;

import okhttp3.FormBody;

@SuppressLint("SetJavaScriptEnabled")
public class GoLabelActivity extends BaseActivity implements
        OnRefreshListener<WebView> {
    private Context mContext;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private PullToRefreshWebView mPullToRefreshWebView;
    private LinearLayout mErrorFrame;
    /**
     * Starting URL, kept after the first load because WebClient passes it to
     * UrlUtils.openOtherHost for every navigation.
     */
    private String mUrl;
    private WebSettings webSettings;
    /**
     * Name read from the getadmin reply and held until the later getChat reply, which uses it as
     * the chat screen's title.
     */
    private String kefuName;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        mContext = this;
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
        // initInfo runs before the first loadUrl so the clients, settings and script object are in
        // place for that load.
        initInfo();
        Intent intent = getIntent();
        String mFriendDetails = intent.getStringExtra("friendDetails");
        // With a "friendDetails" extra the url extra is loaded as given; otherwise the current
        // user id is appended, so a url value U for user 7 becomes U?uid=7.
        if(mFriendDetails!=null){
            mUrl = intent.getStringExtra("url");
        }else{
            mUrl = intent.getStringExtra("url")+"?uid="+CityOnHandApplication.UserPF.readUserId();
        }
        mWebView.loadUrl(mUrl);
    }

    @SuppressLint("NewApi")
    private void initInfo() {
        bindExit(mWebView);
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);// 启用缓存
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);// 设置自动加载图片
        // Cache limit of 1024 * 1024 * 50 = 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);// 缓存最大50M
        // getDir with mode 0 (MODE_PRIVATE) returns an app-private directory, created if absent,
        // which becomes the cache location.
        String appCachePath = this.getDir("cache", 0).getPath();// 路径
        webSettings.setAppCachePath(appCachePath);
        webSettings.setSupportZoom(false);
        // 让js可以运行
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images stay blocked while a page loads; WebClient.onPageFinished lifts the
        // block, so images are fetched only after the rest of the page is done.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Page scripts reach androidinterface as window.goLabel; on API 17 and later only its
        // @JavascriptInterface methods are callable, so success and onFailure are reachable only
        // from Java.
        mWebView.addJavascriptInterface(new androidinterface(), "goLabel");

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        // Reloads whatever page is current, not necessarily mUrl; the refresh spinner is stopped
        // later in WebClient.onPageFinished.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    // 监听是返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history and consumes the key; with no history it
            // finishes the activity and still passes the event to the superclass.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge object exposed to page scripts and also the result callback for the requests lxkf
     * starts, so those requests report back to its own success and onFailure.
     */
    class androidinterface implements MyOkHttp.OkResultInterface {

        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(mContext, "请登录后操作");
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);

        }

        @JavascriptInterface
        public void userInfo(String url) {
            Intent intent = new Intent(mContext, UserInfoWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goback(String nextUrl, String backUrl, String id,
                           String panduan, String isadd, String name) {
            // Opens NextViewActivity with a fixed header title plus every argument as a string
            // extra; gosearch below does the same without isadd, panduan and name.
            Intent intent = new Intent(mContext, NextViewActivity.class);
            intent.putExtra("title", "标签");
            intent.putExtra("nextUrl", nextUrl);
            intent.putExtra("backUrl", backUrl);
            intent.putExtra("id", id);
            intent.putExtra("isadd", isadd);
            intent.putExtra("panduan", panduan);
            intent.putExtra("name", name);
            startActivity(intent);
        }

        @JavascriptInterface
        public void gosearch(String nextUrl, String backUrl, String id) {
            Intent intent = new Intent(mContext, NextViewActivity.class);
            intent.putExtra("title", "标签");
            intent.putExtra("nextUrl", nextUrl);
            intent.putExtra("backUrl", backUrl);
            intent.putExtra("id", id);
            startActivity(intent);
        }

        @JavascriptInterface
        public void addapplyTag(String labelId, String name) {
            Intent intent = new Intent(mContext,
                    InformationSettingActivity.class);
            intent.putExtra("label_id", labelId);
            intent.putExtra("name", name);
            startActivity(intent);
        }

        @JavascriptInterface
        public void lxkf(String name, String phone, String us_id) {
            // The loading view shown here is dismissed in success when the getadmin reply arrives,
            // or in onFailure.
            showLoadingView(R.string.loading, 1);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("type", "1");
            // Posts a form holding only type=1 to the getadmin endpoint, handing this object in as
            // the callback.
            MyOkHttp.postForAsync(Api.getURL()
                    + "action/ac_user/getadmin", builder.build(), this, new BaseBean());
        }

        @Override
        public void success(BaseBean baseBean) {
            if (baseBean != null) {
                // Both requests report here, so the reply's request URL, compared with each full
                // endpoint URL, picks the branch; a reply for any other URL is ignored.
                if ((Api.getURL() + "action/ac_user/getadmin").equals(baseBean
                        .getRequestUrl())) {
                    dismissLoadingView();
                    // kefuName has to be stored before the getChat request starts, because that
                    // request's reply reads it for the chat title.
                    kefuName = FastJsonUtils.getStr(baseBean.getObj()
                            .toString(), "kf_name");
                    // Second step: the u_id from the getadmin reply goes to getMUserId together
                    // with the getChat URL, and this object again receives the result.
                    WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat",
                            FastJsonUtils.getStr(baseBean.getObj().toString(),
                                    "u_id"), this);
                }else if((Api.getURL() + "action/ac_user/getChat").equals(baseBean.getRequestUrl())){
                    String toId = baseBean.getmUserId();
                    // An empty or null user id from getChat ends the chain with no screen opened.
                    if(!TextUtils.isEmpty(toId)){
                        // Opens ChatActivity addressed to toId and titled with the name stored
                        // during the getadmin step.
                        Intent intent = new Intent(GoLabelActivity.this, ChatActivity.class);
                        intent.putExtra("is_constraint",true);
                        intent.putExtra("toId",toId);
                        intent.putExtra("titleName",kefuName);
                        startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void onFailure(String url, String requestCode, String mErrorresultCode) {
            // A failure in either step clears the loading view and shows a toast.
            dismissLoadingView();
            ToastUtil.Show(mContext, "网络请求失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Per WebViewClient, returning true stops the WebView from loading url itself; the
            // decision is left to UrlUtils.openOtherHost, given the starting mUrl.
            return UrlUtils.openOtherHost(GoLabelActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in initInfo now that the page has loaded, and turns
            // automatic image loading back on if it was cleared.
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Ends a pull-down refresh started in onPullDownToRefresh; the header then takes the
            // loaded page's title and the progress bar is hidden.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            view.getTitle();
            setHeadName(view.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // Shows the error layout and switches the header to the notice string; a later
            // pull-down hides the layout again before reloading.
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \n"
                    + "description=" + description + " \n" + "failingUrl="
                    + failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

}
