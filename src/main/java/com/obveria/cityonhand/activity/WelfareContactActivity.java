/*
 * Loads a page from the "url" extra with the user id added, and lets that page start a
 * customer-service chat. The page calls lxkf through the "welfarecontact" bridge, which posts to
 * the getadmin endpoint. That response yields a name and a u_id, which WebSocketUtils uses to
 * query getChat. When getChat returns a non-empty user id, ChatActivity opens. Both responses come
 * back to the same success method, which tells them apart by request URL. WebClient hides the
 * progress bar and sets the header title when a page finishes, or shows the error frame on
 * failure.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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

public class WelfareContactActivity extends BaseActivity {
    public static final String TAG = "WelfareContact";
    /**
     * Holds the placeholder "URL" until onCreate sets the real address. WebClient reads it when a
     * link is clicked, so it then sees the full address.
     */
    private String URL = "URL";
    private Context context;

    private WebView activity_webview;
    private ProgressBar activity_webview_progress;
    private WebSettings webSettings;

    private LinearLayout mErrorFrame;
    boolean callLock = false;
    /**
     * Set from the getadmin response and used later as the chat title once getChat answers.
     */
    private String kefuName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        initView();
        initInfo();
        // Requires the intent to carry extras with "url". A value P becomes P?u_id=<user id>, so P
        // must not already have a query.
        URL = getIntent().getExtras().getString("url") + "?u_id=" + CityOnHandApplication.UserPF.readUserId();
        activity_webview.loadUrl(URL);
    }

    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
    }

    /**
     * 初始化WebView设置
     */
    private void initInfo() {
        bindExit(activity_webview);
        webSettings = activity_webview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 1024 * 1024 * 50 = 52,428,800 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        String appCachePath = getApplicationContext().getDir("cache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Images are blocked while loading and unblocked in WebClient.onPageFinished.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());
        activity_webview.addJavascriptInterface(new androidinterface(), "welfarecontact");
        // Handles back inside the WebView only on ACTION_DOWN with history. Otherwise it returns
        // false so the activity handles the key.
        activity_webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)&&activity_webview.canGoBack()) {
                    activity_webview.goBack();
                    return true;
                }
                return false;
            }
        });
    }





    class androidinterface implements MyOkHttp.OkResultInterface{
        /**
         * 在线客服
         */
        @JavascriptInterface
        public void lxkf(String first,String second,String third) {
            // The three arguments from the page are not used. The request always sends type=2.
            showLoadingView(R.string.loading,1);
            FormBody.Builder params = new FormBody.Builder();
            params.add("type","2");
            String url = Api.getURL()+"action/ac_user/getadmin";
            // The bridge object is also the callback, so the response comes back to success below.
            MyOkHttp.postForAsync(url, params.build(), this, new BaseBean());
        }

        @Override
        public void success(BaseBean bean) {
            // A null bean is ignored.
            if (bean == null){
            }else if ((Api.getURL()+"action/ac_user/getadmin").equals(bean.getRequestUrl())){
                dismissLoadingView();
                //客服的名称
                kefuName = FastJsonUtils.getStr(bean.getObj().toString(), "kf_name");
                // Passing this again sends the getChat result back into success, to the next
                // branch.
                WebSocketUtils.getMUserId(Api.getURL()+"action/ac_user/getChat",FastJsonUtils.getStr(bean.getObj().toString(), "u_id"), this);
            }else if ((Api.getURL()+"action/ac_user/getChat").equals(bean.getRequestUrl())){
                //客服Id
                String  mUserId = bean.getmUserId();
                // An empty id opens nothing, and the loading view was already dismissed in the
                // getadmin branch.
                if(!TextUtils.isEmpty(mUserId)){
                    //跳转到聊天界面去
                    Intent intent = new Intent(WelfareContactActivity.this,ChatActivity.class);
                    intent.putExtra("is_constraint",true);
                    intent.putExtra("toId",mUserId);
                    intent.putExtra("titleName",kefuName);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onFailure(String requestUrl, String resultMsg, String exception) {
            dismissLoadingView();
            // The loading view is dismissed on any failure. The toast appears only when a message
            // exists.
            if (!TextUtils.isEmpty(resultMsg)) {
                Toast.makeText(context, resultMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }



    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uses the full address built in onCreate as reference. Returning true keeps the
            // WebView from loading the link itself.
            return UrlUtils.openOtherHost(WelfareContactActivity.this, url, URL);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
            setHeadName(view.getTitle());
            Log.d("TAG",view.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Blanks the WebView, then shows the error frame and sets the header to the notice
            // string.
            view.loadUrl("");//去掉系统自带的错误页面
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);
        }
    }
}
