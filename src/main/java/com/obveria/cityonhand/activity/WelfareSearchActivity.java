/*
 * Shows the welfare search page in a WebView and opens WelfareDetailActivity when the page's
 * script picks a result. onCreate builds the page URL from a fixed search address plus the stored
 * user id, loads it and keeps it as the base for UrlUtils.openOtherHost. The Back key steps
 * through the WebView's history before leaving the activity. WebClient unblocks images, sets the
 * header to the page title and shows an error frame when loading fails.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

public class WelfareSearchActivity extends BaseActivity {
    public static final String TAG = "WelfareSearch";

    private WebView activity_webview;

    private WebSettings webSettings;

    /**
     * The loaded page URL, built in onCreate as url plus "?uid=" and the user id.
     */
    private String URL;
    /**
     * Search page address passed through Api.host; onCreate joins it to the uid with "?", so it
     * carries no query string of its own.
     */
    private String url = Api.host("https://app.host-one.example/hecheng/action/welfare/Search_fili");
    private LinearLayout mErrorFrame;

    private ProgressBar activity_webview_progress;

    private Context context;
    boolean callLock = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        initView();
        initInfo();

        String uid = CityOnHandApplication.UserPF.readUserId();
        // For example, uid 42 gives url + "?uid=42".
        URL = url + "?uid=" + uid;
        activity_webview.loadUrl(URL);
    }

    private void initInfo() {
        bindExit(activity_webview);
        webSettings = activity_webview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheMaxSize(50 * 1024 * 1024);
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Images stay blocked until onPageFinished lifts the block.
        webSettings.setBlockNetworkImage(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());
        activity_webview.addJavascriptInterface(new androidinterface(), "searchfuli");
        activity_webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of Back is handled. While the WebView has history it goes back
                // one page and consumes the event; with no history, returning false lets the key
                // reach the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (activity_webview.canGoBack()) {
                            activity_webview.goBack();
                            return true;
                        }
                    }

                }
                return false;
            }
        });


    }

    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
    }

    /**
     * Bridge exposed to page script as "searchfuli".
     */
    class androidinterface {

        @JavascriptInterface
        public void welfareSearchDetail(String url, String share_url, String title, String img) {
            Intent intent = new Intent(context, WelfareDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share_url", share_url);
            intent.putExtra("share_title", title);
            intent.putExtra("img", img);
            startActivity(intent);
        }
    }


    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result stops the WebView loading the URL itself; UrlUtils.openOtherHost
            // decides, using the search page URL as the base.
            return UrlUtils.openOtherHost(WelfareSearchActivity.this, url, URL);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Releases the image block set in initInfo.
            webSettings.setBlockNetworkImage(false);
            setHeadName(view.getTitle());
            Log.d("TAG", view.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clears the failed page, shows the error frame and replaces the header title with the
            // notice string.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg",
                    "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);

        }

    }


}
