/*
 * Shows a web page for adding a bank card inside a WebView. onCreate reads the page address from
 * the "add_bank" extra, then initView finds the views and initInfo configures the WebView and
 * loads the page, in that order. Network images stay blocked until WebClient reports the page
 * finished, which also hides the progress bar. A load error shows the error frame, and page script
 * can close the screen through the "hiszone" bridge.
 */
package com.obveria.cityonhand.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;

public class AddBankCardActivity extends BaseActivity {
    private Context context;
    private WebSettings webSettings;
    private WebView activity_webview;
    private ProgressBar activity_webview_progress;
    /**
     * The initial value is always replaced in onCreate by the "add_bank" extra.
     */
    private String URL = "URL";
    private LinearLayout mErrorFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_bank_card);

        // Must be read before initInfo, which loads URL as its last step.
        URL = getIntent().getStringExtra("add_bank");
        context = this;
        // initView has to run first, because initInfo dereferences activity_webview and
        // onPageFinished uses the progress bar.
        initView();
        initInfo();
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void initInfo() {
        bindExit();
        // 步骤一：实现webSettings对象
        webSettings = activity_webview.getSettings();

        // 优先使用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        // 离线缓存是W3C中提出来的，就是说当你的web应用程序不在线的时候，你依然可以访问应用程序，等到processing事件被触发时，也就是
        // 用户重新上线时，你的请求会被传到服务器。
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);// 设置缓冲大小，我设的是50M
        // getDir gives an app-private directory named "cache" (prefixed "app_" on disk) and
        // creates it if it is absent.
        String cacheDirPath = getApplicationContext()
                .getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);// 设置缓存路径
        webSettings.setSupportZoom(false);      //不支持缩放
        webSettings.setJavaScriptEnabled(true); // 支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //设置这个属性
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片

        webSettings.setBuiltInZoomControls(false);
        // Paired with onPageFinished, which unblocks images, so text renders before network images
        // download.
        webSettings.setBlockNetworkImage(true); //在加载完成之前 ，则禁止页面从网络上加载图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //设置渲染的优先级
        activity_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 取消滚动条白边效果
        //步骤二，设置WebClient使得页面跳转均在本WebView中
        activity_webview.setWebViewClient(new WebClient());
        // Page script reaches the bridge as window.hiszone, and only its @JavascriptInterface
        // methods are callable.
        activity_webview.addJavascriptInterface(new androidinterface(), "hiszone");//添加js监听
        //步骤三,加载url
        activity_webview.loadUrl(URL);
    }


    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = ((LinearLayout) findViewById(R.id.activity_erro_page));
        setHeadName("添加银行卡");
    }

    /**
     * Holds the page-lifecycle reactions. It reads the outer activity's webSettings, progress bar
     * and error frame, so it depends on initView and initInfo having run.
     */
    public class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //当页面全部加载完成后就可以从网络中加载图片啦。
            webSettings.setBlockNetworkImage(false);
            Log.d("TAG", view.getTitle());
            goneProgress();
        }


        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription="
                    + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Page script calls goback_last() to close this activity.
     */
    class androidinterface {//给js提供的接口
        @JavascriptInterface
        public void goback_last() {
            finish();
        }
    }
}
