/*
 * Shows the user service agreement page in the WebView provided by BaseWebActivity and lets that
 * page call back into the app. onCreate starts loading BaseUrl plus "/privacy" and sets the title.
 * It then finds the WebView and exposes a bridge under the name detail. The back key closes the
 * activity whether or not the page has history.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseWebActivity;

public class FuWuActivity extends BaseWebActivity {
    public static final String URL = "URL";
    public static final String WEB_URL = "WEB_URL";
    public static final String WEB_TITLE = "WEB_TITLE";
    public static FuWuActivity instance = null;
    private Context context = this;
    private WebView mWebView;
    private String webUrl;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInfo();

        // Static reference to the most recently created instance, so other code can reach this
        // screen.
        instance = this;
       initView();
        mWebView = (WebView) findViewById(R.id.activity_webview);

         mWebView.addJavascriptInterface(new androidinterface(), "detail");

    }

    private void initView() {
        bindExit();

    }

    private void initInfo() {
        url = getIntent().getStringExtra(URL);
        loadUrl(CityOnHandApplication.BaseUrl + "/privacy");
        setHeadName("0452e用户服务协议");

    }

    @Override
    protected void OnLoadFinish() {
        goneProgress();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both branches call finish, so back closes the screen even when the page has history.
            // Returning true consumes the key.
            if (mWebView.canGoBack()) {
                finish();
            }else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    class androidinterface {
        // 跳转登录
        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(context, "请登录后操作");
            Intent mIntent = new Intent(context, LoginActivity.class);
            startActivity(mIntent);
        }

        // 带链接跳转到添加页面
        @JavascriptInterface
        public void tojump(String str) {

            // The string from the page is passed to AddTicketActivity unchanged under the "UURL"
            // key.
            Intent mIntent = new Intent(FuWuActivity.this, AddTicketActivity.class);
            mIntent.putExtra("UURL", str);
            Log.e("========", str);
            startActivity(mIntent);
        }
    }
 }
