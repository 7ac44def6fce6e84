/*
 * Shows welfare pages in a WebView. When the view is built, getcate posts for a category list, and
 * its callback stores the first category's URL in mUrl and loads it. The page reaches back into
 * the app through the JavaScript object "indexDetail", which opens detail and browse activities.
 * Tapping the left header image opens a search screen; its result is appended as a title parameter
 * to the URL that is currently shown. Tapping the right header text runs a two-step chain:
 * getadmin returns the customer-service name and id, then getChat resolves a chat id. Both replies
 * arrive in success(), which tells them apart by request URL and finally opens ChatActivity.
 */
package com.obveria.cityonhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.trinea.android.common.util.ToastUtils;

import com.pullrefresh.ui.PullToRefreshBase;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.activity.FuLiSearchActivity;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.activity.WelfareDetailActivity;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.CateEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.WebSocketUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * The fragment itself receives both the getadmin and the getChat replies through
 * OkResultInterface.
 */
public class FuliFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<WebView>, MyOkHttp.OkResultInterface {

    private Context mContext;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;
    private WebView mWebView;
    private WebSettings webSettings;
    /**
     * Null until getcate succeeds. After that it is the base for pull-down reloads, the fallback
     * base for searches, and the reference URL passed to UrlUtils.openOtherHost.
     */
    private String mUrl;
    private ImageView window_head_left_image;

    /**
     * Written when the getadmin reply arrives and read later, when the getChat reply opens
     * ChatActivity.
     */
    private String kefuName;

    /**
     * Cleared and refilled on each successful category response.
     */
    private List<CateEntity> mCateList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fuli, container, false);
        // Stored here for later use by the JavaScript bridge, the WebViewClient and the click
        // handlers when they build intents.
        mContext = getActivity();
        initView(view);
        initInfo(view);
        initLis(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        window_head_left_image = (ImageView) view.findViewById(R.id.window_head_left_image);
        mProgressBar = (ProgressBar)view.findViewById(R.id.welfare_webview_progress);
        mErrorFrame = (LinearLayout) view.findViewById(R.id.activity_erro_page);
        mWebView = (WebView) view.findViewById(R.id.welfare_refresh_webview);
        // Only starts the category request; the page is loaded later from the request's success
        // callback, not here.
        getcate(getActivity());

    }

    @Override
    protected void initInfo(View view) {

        window_head_left_image.setImageResource(R.drawable.head_seach_btn);
        setHeadName(view, R.string.welfare);
        setHeadTextClick(view, R.string.offer_welfare, this);
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        // Network images stay blocked until WebClient.onPageFinished unblocks them, so the page
        // text appears before its images.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setSupportZoom(false); //支持，缩放页面，默认true
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        webSettings.setDomStorageEnabled(true);//开启 DOM storage（本地储存） API 功能
        // The cache path is set only while the fragment is attached to an activity.
        if (getActivity() != null) {
            String appCacheDir = getActivity().getDir("cache", Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCacheDir);//设置Application Caches 缓存目录
        }
        // Only ACTION_DOWN is handled, so one press of Back moves back one page. When the WebView
        // has no history the listener returns false and the host handles Back.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//只需要处理一次就行了
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // Under the JavaScript name indexDetail, the page can call only the methods marked
        // @JavascriptInterface. WebView runs those calls on its own background thread, not on the
        // UI thread.
        mWebView.addJavascriptInterface(new androidinterface(),"indexDetail");

    }
    class androidinterface{

        @JavascriptInterface
        public void jumpWelfareInfo(String url,String share_url,String share_title,String img){
            // The uid is appended with "&", so the page must pass a URL that already has a query
            // string. For example, "detail?id=5" becomes "detail?id=5&u_id=" followed by the uid.
            String realUrl = url+"&u_id="+ CityOnHandApplication.UserPF.readUid();
            Intent intent = new Intent(mContext, WelfareDetailActivity.class);
            intent.putExtra("url",realUrl);
            intent.putExtra("share_url",share_url);
            intent.putExtra("share_title",share_title);
            intent.putExtra("img",img);
            startActivity(intent);
        }

        @JavascriptInterface
        public void gogongzhonghao(String url){

            Intent intent = new Intent(mContext, WebBrowseActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title", "鹤城商城");
            intent.putExtra("title_img_right", R.mipmap.icon_shared);
            startActivity(intent);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // Pull-down hides the error frame and reloads the first category's URL, not the page
        // currently shown.
        mErrorFrame.setVisibility(View.GONE);
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    @Override
    protected void initLis(View view) {
        window_head_left_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_head_left_image:
                // Nothing happens unless ToolUtil.getIsLogin reports a logged-in user.
                if (!ToolUtil.getIsLogin(mContext)) {
                    return;
                }
                Intent intent = new Intent(mContext, FuLiSearchActivity.class);
                // Request code 1001 is matched in onActivityResult together with result code 1002.
                startActivityForResult(intent, 1001);
                break;
            // This id is the right-hand header text, which setHeadTextClick in initInfo registers
            // with this listener.
            case R.id.window_head_right_textview:
                if (!ToolUtil.getIsLogin(mContext)) {
                    return;
                }
                // The loading view stays up until the getChat reply arrives or either request
                // fails.
                showLoadingView(R.string.loading, 1);
                getKefuInfo();
                break;

        }
    }

    public void getcate(final Context context) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        FormBody formBody = formBuilder.build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_base/welfare_wcate", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                // Only the first category's URL is used; an empty list leaves both mUrl and the
                // page unchanged.
                List<CateEntity> list = FastJsonUtils.getObjectsList(obj.toString(), CateEntity.class);
                mCateList.clear();
                mCateList.addAll(list);
                if (mCateList != null && mCateList.size() > 0) {
                    mUrl = mCateList.get(0).getCate_url();
                    mWebView.loadUrl(mUrl);
                }

            }

            @Override
            public void fail(String message, String eCode) {
                // The error frame shown here is hidden again only by a pull-down refresh.
                mProgressBar.setVisibility(View.GONE);
                mErrorFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1002) {
            // The page currently shown takes priority over mUrl. If both are null, the search
            // result is ignored.
            String baseUrl = mWebView.getUrl() != null ? mWebView.getUrl() : mUrl;
            if (baseUrl != null) {
                // Only the characters that would end or split the query value are escaped.
                String title = data.getStringExtra("fuli_search").replace("%", "%25").replace("&", "%26")
                        .replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
                // "%" is replaced first so that the "%" signs added by the later replacements are
                // not escaped again; for example, "a b&c" becomes "a%20b%26c". When the current
                // URL already carries a title, a second search appends another one:
                // "list?c=1&title=a" becomes "list?c=1&title=a&title=b".
                mWebView.loadUrl(baseUrl+"&title="+title);
            }
        }

    }


    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true return tells the WebView that the app has handled the URL, so the WebView
            // does not load it; false lets the WebView load it itself.
            return UrlUtils.openOtherHost(mContext, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) { //如果没自动加载图片 ，改为自动加载
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // The progress bar is hidden only here and in getcate's failure path.
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");
            // The error frame stays visible until a pull-down refresh hides it.
            mErrorFrame.setVisibility(View.VISIBLE);
            Log.e("slg","customwebActivity的url错误==errorCode="+errorCode+" \ndescription="+description+" \nfailingUrl="+failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Opens LoginActivity and shows a toast asking the user to log in first.
     */
    public class TostClickLis implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            ToastUtils.show(mContext, "请登录后操作");
        }
    }

    private void getKefuInfo() {
        FormBody.Builder builder = new FormBody.Builder();
        // The reply comes back through success() below. success() routes responses by comparing
        // getRequestUrl() with each endpoint URL, so the endpoint strings there must match the
        // ones used here.
        builder.add("type", "3");
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getadmin", builder.build(), this, new BaseBean());
    }

    @Override
    public void success(BaseBean baseBean) {
        if (baseBean != null) {
            // The getadmin reply starts the second step. Its kf_name is saved for the chat title,
            // and its u_id is passed to getChat with this fragment as the callback, so that reply
            // also lands in this method.
            if ((Api.getURL() + "action/ac_user/getadmin").equals(baseBean.getRequestUrl())) {
                //获取客服信息
                kefuName = FastJsonUtils.getStr(baseBean.getObj().toString(), "kf_name");
                WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", FastJsonUtils.getStr(baseBean.getObj().toString(), "u_id"), this);
            } else if ((Api.getURL() + "action/ac_user/getChat").equals(baseBean.getRequestUrl())) {
                String mUserId = baseBean.getmUserId();
                // The loading view is dismissed as soon as the getChat reply arrives. If the chat
                // id is empty, the chain stops here without opening a chat.
                dismissLoadingView();
                if (!TextUtils.isEmpty(mUserId)) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("is_constraint", true);
                    intent.putExtra("toId", mUserId);
                    intent.putExtra("titleName", kefuName);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(String code, String msg, String url) {
        // A failure at either step dismisses the loading view and shows the server message as a
        // toast.
        dismissLoadingView();
        ToastUtils.show(mContext, msg);
    }
}
