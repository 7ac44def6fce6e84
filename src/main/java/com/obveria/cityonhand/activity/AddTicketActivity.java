/*
 * Loads a ticket page in the shared BaseWebActivity and lets page script drive navigation.
 * initInfo loads the "UURL" extra and sets the header from "WEB_TITLE". onCreate then registers a
 * bridge whose methods open login, payment, user-info or WebViewActivity screens. BaseWebActivity
 * reports the end of a page load through OnLoadFinish, which hides the progress indicator.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseWebActivity;

public class AddTicketActivity extends BaseWebActivity {
    /**
     * WEB_TITLE and UURL are the intent extra keys that initInfo reads.
     */
    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String UURL = "UURL";
    private Context context;
    private WebView mWebView;
    private String url;
    private String pageUrl;
    public static final String WEB_URL = "WEB_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        initView();
        initInfo();

        mWebView = ((WebView) findViewById(R.id.activity_webview));
        mWebView.addJavascriptInterface((new androidinterface()), "detail");//添加js监听
        // Two separate instances of the same bridge class are registered, so script can call any
        // bridge method through either "detail" or "ping".
        mWebView.addJavascriptInterface(new androidinterface(), "ping");

    }

    @Override
    protected void OnLoadFinish() {
        goneProgress();

    }

    private void initView() {
        bindExit();

    }

    /**
     * js交互
     */
    class androidinterface {//给js提供的接口
        @JavascriptInterface
        public void openLogin() {//登录
            ToastUtil.Show(context, "请登录后操作");
            Intent mIntent = new Intent(context, LoginActivity.class);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void pingpay() {
            // Hands this activity to CityOnHandApplication.INSTANCE through addActivity before
            // starting MyPayActivity; tojump skips that step.
            CityOnHandApplication.INSTANCE.addActivity(AddTicketActivity.this);
            Intent intent = new Intent(AddTicketActivity.this, MyPayActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void tojump(String gconfirmno) {

            // Starts MyPayActivity with no extras.
            Intent mIntent = new Intent(AddTicketActivity.this, MyPayActivity.class);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void userInfoDetail(String url) {
            Intent mIntent = new Intent(AddTicketActivity.this, UserInfoWebActivity.class);
            // Passes the page-supplied address on under the extra key "url".
            mIntent.putExtra("url", url);
            startActivity(mIntent);
        }

        /**
         * 方法名和js里写的一样
         */
        @JavascriptInterface
        public void jumpto(String url) {
            // Finishes the existing WebViewActivity, starts a new one with the given address under
            // "URL", then finishes this screen, so Back does not return here.
            WebViewActivity.instance.finish();
            //跳到WebViewActivity页面
            Intent intent = new Intent(AddTicketActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            startActivity(intent);
            finish();
        }
    }

    private void initInfo() {
        url = getIntent().getStringExtra(UURL);
        // A page is loaded only when the UURL extra is present.
        if (url != null) {
            loadUrl(url);
        }
        String WEB_TITLE = getIntent().getStringExtra(AddTicketActivity.WEB_TITLE);
        if (WEB_TITLE != null) {
            setHeadName(WEB_TITLE);
        } else {
            setHeadName("加票");
        }
        // Compares against the raw WEB_TITLE extra, so the default "加票" heading never adds the
        // share button.
        if ("二维码分享".equals(WEB_TITLE)) {
            setHeadBtnClick(R.drawable.button_share, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

}
