/*
 * Shows a web page in a WebView and lets that page open native screens: login, label selection, a
 * detail screen and a user zone. onCreate reads the launch intent, finds the views and configures
 * the WebView. Only then does it load the URL passed as the "url" extra, so the page starts with
 * its client and JavaScript bridge already attached. The WebClient leaves navigation decisions to
 * UrlUtils. When a page finishes it unblocks network images and hides the progress bar, and on a
 * load failure it shows an error panel.
 */
package com.obveria.cityonhand.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.UrlUtils;

public class FriendInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "UserInfoWebActivity";
    private WebView activity_webview;
    private android.widget.ProgressBar activity_webview_progress;
    private WebSettings webSettings;
    private String username = "";
    private LinearLayout mErrorFrame;
    private ImageView mImageView;
    private Context mContext;
    private ProgressDialog progressDialog;
    private String nick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mContext = this;
        CityOnHandApplication.UserPF.readUserName();
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // launched with at least the "username" extra.
        username = getIntent().getExtras().getString("username");
        // initView must run before initInfo, because initInfo dereferences activity_webview while
        // configuring it.
        initView();
        initInfo();
        // Loading comes last so that the WebViewClient and the hiszone interface set in initInfo
        // apply from the first page on.
        activity_webview.loadUrl(getIntent().getStringExtra("url"));

    }
    private void initInfo() {
        bindExit();
        mImageView = (ImageView) findViewById(R.id.window_head_right_image_one);
        mImageView.setVisibility(View.GONE);
        mImageView.setOnClickListener(this);

        // Renders the WebView in software rather than on a hardware layer.
        activity_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings = activity_webview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Caps the cache at 1024 * 1024 * 50 = 52,428,800 bytes, kept in the app-private "cache"
        // directory resolved below.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        String appCachePath = this.getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 打开JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //  打开js可以打开window支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 隐藏WebView缩放比例工具
        webSettings.setBuiltInZoomControls(false);
        // 先阻止加载网络图片，页面加载完成后再放开
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        activity_webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());
        // Page scripts reach androidinterface through the global name hiszone. Only methods marked
        // @JavascriptInterface are exposed, and they run on a WebView thread, not the UI thread.
        activity_webview.addJavascriptInterface(new androidinterface(), "hiszone");
   }
    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Bridge called from page JavaScript. Each method turns a call into an activity launch and
     * passes its string arguments unchanged as intent extras.
     */
    class androidinterface {

        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(mContext,"请登录后操作");
            Intent mIntent = new Intent(mContext, LoginActivity.class);
            startActivity(mIntent);
        }

        // 跳转到标签页面 用户选择自己不同的类型
        @JavascriptInterface
        public void tobq(String url) {
            Intent mIntent = new Intent(mContext, GoLabelActivity.class);
            mIntent.putExtra("url", url);
            startActivity(mIntent);

        }
        @JavascriptInterface
        public void tobz(String nextUrl,String id,String panduan,String isadd) {
            Intent mIntent = new Intent(mContext, NextViewActivity.class);
            mIntent.putExtra("nextUrl", nextUrl);
            mIntent.putExtra("id", id);
            mIntent.putExtra("isadd", isadd);

            mIntent.putExtra("panduan", panduan);
            startActivity(mIntent);

        }


        // 打开用户空间页面
        @JavascriptInterface
        public void gozone(String url) {
            Intent mIntent = new Intent(mContext, UserZoneActivity.class);
            mIntent.putExtra("url", url);
            startActivity(mIntent);

        }

    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    private void moveToBlacklist(String username) {
        final ProgressDialog pd = new ProgressDialog(mContext);
        String st1 = getResources().getString(R.string.Is_moved_into_blacklist);
        final String st2 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st3 = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading url itself. The decision is handed to
            // UrlUtils along with the tapped url and the starting url from the intent.
            return UrlUtils.openOtherHost(FriendInfoActivity.this, url, getIntent().getStringExtra("url"));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //结束加载页面
            webSettings.setBlockNetworkImage(false);
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //开始加载页面
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // Shows the error panel, switches the header to the notice string, and logs the error
            // code, description and failing URL.
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \n" + "description=" + description + " \nfailingUrl=" + failingUrl);
        }

        /**
         * 隐藏加载进度条
         */
        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View v) {
    }
}
