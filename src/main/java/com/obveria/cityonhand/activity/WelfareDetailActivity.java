/*
 * Shows a welfare detail page in a WebView and lets the page's script trigger native screens and
 * actions. onCreate reads the page URL, share URL and share title from the launching intent,
 * appends the stored user id and loads the page; onResume reloads it the same way unless callLock
 * is set. Page script reaches the androidinterface bridge under three names to open login, the
 * dialer, order, payment, chat, image, video and vote screens. Chat runs as a chain of requests:
 * goTalk stores the target, then a blacklist or service-account request is sent, and its success
 * callback asks for a chat user id before ChatActivity opens. WebClient releases blocked images,
 * sets the header title and shows the share button only on the detail page.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.umeng.socialize.media.UMImage;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.welfare.AffirmOrderActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.ServiceBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.WebSocketUtils;

import okhttp3.FormBody;

public class WelfareDetailActivity extends BaseShareActivity implements View.OnClickListener {
    public static final String TAG = "WelfareDetailActivity";

    private WebView activity_webview;

    private WebSettings webSettings;

    /**
     * Holds the page URL taken from the intent extra "url"; the "URL" literal is only the value
     * before onCreate replaces it. It is also the base URL passed to UrlUtils.openOtherHost.
     */
    private String URL = "URL";
    private ImageView mImageView;
    private LinearLayout mErrorFrame;

    private ProgressBar activity_webview_progress;

    private Context context;
    UserPF pf = CityOnHandApplication.UserPF;
    /**
     * Set by call() once the dialer opens, so that coming back from the dialer does not make
     * onResume reload the page.
     */
    boolean callLock = false;
    /**
     * Share target and title for the header share button, filled from intent extras in onCreate.
     */
    String share_url = "";
    String share_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        initView();
        initInfo();
        URL = getIntent().getExtras().getString("url");

        share_url = getIntent().getExtras().getString("share_url");
        // The isshare flag is appended with "&", so the extra is expected to already carry a query
        // string, e.g. "d?id=7" becomes "d?id=7&isshare=1".
        share_url = share_url + "&isshare=1";
        share_title = getIntent().getExtras().getString("share_title");

        String uid = CityOnHandApplication.UserPF.readUserId();
        // The user id is appended the same way, e.g. "detail?w=3" with uid 42 loads
        // "detail?w=3&uid=42"; onResume builds the identical string.
        String loadUrl = URL + "&uid=" + uid;
        activity_webview.loadUrl(loadUrl);
    }

    private void initInfo() {
        bindExit();
        mImageView = (ImageView) findViewById(R.id.window_head_right_image_one);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mImageView.setImageResource(R.drawable.button_share);
        // The share button starts hidden; onPageFinished shows it only when the loaded page's
        // title matches the fixed welfare detail title.
        mImageView.setVisibility(View.GONE);
        mImageView.setOnClickListener(this);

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
        // Network images stay blocked until onPageFinished lifts the block, so they load only
        // after the page itself has finished.
        webSettings.setBlockNetworkImage(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());
        // Three separate androidinterface instances are exposed under the names the different
        // pages call. Each keeps its own toId and talkName, and network callbacks return to the
        // instance that sent the request.
        activity_webview.addJavascriptInterface(new androidinterface(), "welfareDetail");
        activity_webview.addJavascriptInterface(new androidinterface(), "detail");
        activity_webview.addJavascriptInterface(new androidinterface(), "indexDetail");
    }

    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);

        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
    }

    class androidinterface implements MyOkHttp.OkResultInterface {

        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(WelfareDetailActivity.this.context, "请登录后操作");
            Intent intent = new Intent(WelfareDetailActivity.this, LoginActivity.class);
            WelfareDetailActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void call(String phone) {
            // ACTION_DIAL only fills the dialer with the number; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            WelfareDetailActivity.this.startActivity(intent);
            callLock = true;
        }

        @JavascriptInterface
        public void back() {
            WelfareDetailActivity.this.finish();
        }


        @JavascriptInterface
        public void buy(String w_id) {
            // Stops when isNeedLogin reports that the user must log in first; otherwise opens
            // order confirmation with the welfare id.
            if (LoginActivity.isNeedLogin(WelfareDetailActivity.this)) {
                return;
            }
            Intent itent = new Intent(WelfareDetailActivity.this, AffirmOrderActivity.class);
            itent.putExtra("w_id", w_id);
            startActivity(itent);
        }


        @JavascriptInterface
        public void goEpay() {
            ToastUtil.Show(WelfareDetailActivity.this.context, "余额不足");
            Intent intent = new Intent(WelfareDetailActivity.this, MyPayActivity.class);
            WelfareDetailActivity.this.startActivity(intent);
        }

        private String toId;
        private String talkName;

        /**
         * Stores the target before the login check so that the later success callback can name the
         * chat. A toId of "-1" stands for the customer-service account, whose id is fetched from
         * getadmin. Any other id is compared with the user's own uid and then checked against the
         * blacklist before a chat user id is requested.
         */
        @JavascriptInterface
        public void goTalk(String toId, String talkName) {
            this.toId = toId;
            this.talkName = talkName;
            if (LoginActivity.isNeedLogin(WelfareDetailActivity.this)) {
                return;
            }
            if ("-1".equals(toId)) {
                getKefuInfo();
            } else {
                if (toId.equals(CityOnHandApplication.UserPF.readUid())) {
                    com.obveria.cityonhand.utils.ToastUtil.showShort("不能跟自己聊天");
                    return;
                }
                getBlackList(toId);
            }

        }


        private void getBlackList(String uId) {
            FormBody body = new FormBody.Builder()
                    .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                    .add("to_uid", uId)
                    .build();
            // The reply comes back to success() or onFailure() of this instance; success()
            // recognises it by its request URL ending in getblacklist.
            MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getblacklist", body, this, new BaseBean());

        }

        @JavascriptInterface
        public void tupian(String img) {
            if (TextUtils.isEmpty(img)) {
                com.obveria.cityonhand.utils.ToastUtil.showShort("url为空");
                return;
            }
            Intent intent = new Intent();
            // Addresses that contain the app's API base open in the in-app WebActivity; any other
            // address goes to whatever app handles ACTION_VIEW for it.
            if (img.contains(Api.getURL())) {
                intent.setClass(WelfareDetailActivity.this, WebActivity.class);
                intent.putExtra("URL", img);
                startActivity(intent);
            } else {
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(img);
                intent.setData(content_url);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void toupiao(String url, String share_url, String title, String img) {

            Log.v("TAG", ".................................." + url);
            Intent intent = new Intent(WelfareDetailActivity.this, NewIndexDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share_url", share_url);
            intent.putExtra("title", title);
            intent.putExtra("img", img);
            startActivity(intent);
        }

        @JavascriptInterface
        public void opentel(String phone) {
            callPhone(phone);
        }

        /**
         * Unlike call(), this adds FLAG_ACTIVITY_NEW_TASK and leaves callLock unset, so returning
         * from the dialer reloads the page.
         */
        public void callPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WelfareDetailActivity.this.startActivity(intent);
        }

        private void getKefuInfo() {
            // The loading view shown here is dismissed in success() for the next non-ServiceBean
            // result, or in onFailure().
            showLoadingView(R.string.loading, 1);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("type", "2");
            MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getadmin", builder.build(), this, new ServiceBean());
        }

        @JavascriptInterface
        public void playVideo(String url) {
            Intent intent = new Intent();
            intent.setClass(context, PlayVideoActivity.class);
            intent.putExtra("video_url", url);
            startActivity(intent);
        }

        @Override
        public void success(BaseBean bean) {
            // Results are told apart by type and request URL. A ServiceBean from getadmin leads to
            // a chat-id request for the service account's u_id. A getblacklist result leads to the
            // same request for the stored toId. A getChat result finally opens ChatActivity with
            // the returned user id and the stored talkName.
            if (bean instanceof ServiceBean) {
                ServiceBean serviceBean = (ServiceBean) bean;
                ServiceBean.ServiceInfo info = serviceBean.getObj();

                WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", serviceBean.getObj().getU_id(), this);
            } else {
                // The loading view stays up through the ServiceBean step and is dismissed when the
                // following result arrives.
                dismissLoadingView();
                if ((Api.getURL() + "action/ac_user/getChat").equals(bean.getRequestUrl())) {
                    Intent intent = new Intent(WelfareDetailActivity.this, ChatActivity.class);
                    intent.putExtra("is_constraint", true);
                    intent.putExtra("toId", bean.getmUserId());
                    intent.putExtra("titleName", talkName);
                    startActivity(intent);
                } else if ((Api.getURL() + "action/ac_user/getblacklist").equals(bean.getRequestUrl())) {
                    WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", toId, this);
                }
            }
        }

        @Override
        public void onFailure(String code, String msg, String url) {

            dismissLoadingView();

            // Only blacklist failures show the server message; other failures just close the
            // loading view.
            if ((Api.getURL() + "action/ac_user/getblacklist").equals(url)) {
                com.obveria.cityonhand.utils.ToastUtil.showShort(msg);

            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Re-reads the user id on each resume, so the page gets the id currently stored; it is
        // skipped while callLock is set. On the first start this runs right after onCreate, so the
        // page is requested a second time.
        if (!callLock) {
            String uid = pf.readUserId();
            activity_webview.loadUrl(URL + "&uid=" + uid);
            callLock = false;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result stops the WebView from loading the URL itself; the decision is left to
            // UrlUtils.openOtherHost, given this page's base URL.
            return UrlUtils.openOtherHost(WelfareDetailActivity.this, url, URL);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Lifts the image block set in initInfo now that the page has finished.
            webSettings.setBlockNetworkImage(false);
            if ("福利详情".equals(view.getTitle())) {
                mImageView.setVisibility(View.VISIBLE);
            } else {

                mImageView.setVisibility(View.GONE);
            }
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
            // Loading an empty URL replaces the failed page before the error frame is shown over
            // it.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            Log.e("slg",
                    "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.window_head_right_image_one:
                // The share image comes from the intent extra "img" and is sent with the share URL
                // carrying isshare=1 and the share title.
                UMImage umImage = new UMImage(context, getIntent().getStringExtra("img"));
                beginShare(share_url, share_title, umImage);

                break;
        }
    }


}
