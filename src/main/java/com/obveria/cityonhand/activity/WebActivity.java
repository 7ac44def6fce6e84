/*
 * Shows a web page from the "URL" extra in a WebView with a back button in the header; pull
 * refresh is turned off. onCreate starts loading the page before initInfo applies settings, the
 * Chrome and view clients, and the "hiszone" JavaScript bridge. WebClient reacts to page finish
 * and error the same way as in the other web screens. The bridge lets a page close the screen
 * after posting an EventBus MyEvent, or open MyPayActivity. The header back button and the
 * hardware back key both step back through WebView history, then finish.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.utils.UrlUtils;

import de.greenrobot.event.EventBus;

public class WebActivity extends BaseActivity  {

    private String mUrl;
    /**
     * Defaults to "" so the equals checks in the back handlers never run on null when the extra is
     * absent.
     */
    private String type = "";
    private PullToRefreshWebView mPullToRefreshWebView;
    private WebView mWebView;
    private xWebChromeClient xwebchromeclient;
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;
    private android.webkit.WebChromeClient.CustomViewCallback xCustomViewCallback;
    private Context mContext;
   private ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        // Uppercase key "URL", unlike the lowercase "url" read by UserZoneActivity.
        mUrl = getIntent().getStringExtra("URL");
        if(getIntent().getStringExtra("type")!=null){
            type=getIntent().getStringExtra("type");
        }else{
            type="";
        }
        Log.e("TAG","murl"+"="+mUrl);
        mContext = this;
        initView();
        // The load starts before initInfo runs, so settings, clients and the bridge are applied to
        // a WebView that is already loading.
        mWebView.loadUrl(mUrl);
        initInfo();

    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        back=(ImageView)findViewById(R.id.window_head_left_image);
        // Pull refresh is disabled, but WebClient still calls onPullDownRefreshComplete after
        // every load.
        mPullToRefreshWebView.setPullRefreshEnabled(false);
    }

    private void initInfo() {
        // Fetches the same view already stored by initView.
        mWebView = mPullToRefreshWebView.getRefreshableView();
        webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
         xwebchromeclient = new xWebChromeClient();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebChromeClient(xwebchromeclient);
        mWebView.setWebViewClient(new WebClient());
        // LOAD_NO_CACHE makes every load go to the network rather than reuse cached responses.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Scripts call window.hiszone.goback2(), Recharge() or success(message).
        mWebView.addJavascriptInterface(new androidinterface(), "hiszone");
         back.setImageResource(R.drawable.head_return_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history left, every type value ends in finish().
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    if(type.equals("0")){
                        finish();
                    }else if(type.equals("1")){
                        finish();
                    }
                    else if(type.equals("2")){
                        finish();
                    }else {
                        finish();
                    }
                }
            }
        });
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links go to UrlUtils with the launch URL as reference. Returning true keeps the
            // WebView from loading the link itself.
            return UrlUtils.openOtherHost(WebActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // webSettings is assigned in initInfo, which has run by the time any page finishes.
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            mPullToRefreshWebView.onPullDownRefreshComplete();
            // This call's return value is discarded; the next line reads the title again.
            view.getTitle();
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
            // After blanking, the error frame covers the WebView and the header shows the notice
            // string.
            view.loadUrl("");//去掉系统自带的错误页面
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back returns true only when it steps back in history. After finish() the key still
            // falls through to super.onKeyDown.
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
                return true;
            } else {
                if(type.equals("0")){
                    finish();
                }else if(type.equals("1")){
                    finish();
                }
                else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both custom-view hooks are empty, so a page's request for a full-screen custom view, such as
     * video, puts nothing on screen. The two fields are never assigned.
     */
    public class xWebChromeClient extends WebChromeClient {

        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        }

        @Override
        public void onHideCustomView() {
        }
    }
    class androidinterface{
        @JavascriptInterface
        public void goback2(){
            // The event is posted before finish(), so subscribers elsewhere get it while this
            // screen closes.
            EventBus.getDefault().post(new MyEvent("加载页面"));
           finish();
        }
        @JavascriptInterface
        public void Recharge(){
      startActivity(new Intent(WebActivity.this,MyPayActivity.class));
        }
        @JavascriptInterface
        public void success(String message){
            // mContext is this activity, set in onCreate before the bridge exists.
            Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MyEvent("加载统计页面"));
            finish();
        }

    }
}
