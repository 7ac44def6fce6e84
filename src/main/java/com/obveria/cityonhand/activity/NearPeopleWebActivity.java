/*
 * Lists nearby people in a pull-to-refresh WebView, built from a server-configured base url plus
 * the user id and a latitude and longitude. The coordinates come from intent extras, with fixed
 * defaults when they are missing. onCreate finds the views, configures the WebView, and only then
 * builds and loads the url; nothing loads if Api.requestUrlMap has no "near_people_web" entry. The
 * header's more button opens a popup that reloads the list filtered by sex, or asks to clear the
 * user's stored location on the server. The page's script can open a friend's detail screen
 * through the "nearpeople" bridge.
 */
package com.obveria.cityonhand.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.ActionItem;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.widget.TitlePopup;

import java.io.File;

import okhttp3.FormBody;

public class NearPeopleWebActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>, View.OnClickListener {
    private PullToRefreshWebView webview;
    private WebView activity_webview;
    private ProgressBar activity_webview_progress;
    private LinearLayout mErrorFrame;
    private WebSettings webSettings;
    private double lat, lng;
    private ImageView mImageView;
    private Context context;
    private TitlePopup titlePop;
    /**
     * Holds the base url from requestUrlMap once getUrl finds it; WebClient compares navigations
     * against this base, not the full query url.
     */
    private String URL = "URL";
    /**
     * The base url plus the u_id, lat and lng query; the sex filters append to this value and
     * never change it, so filters do not pile up across taps.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        // Both coordinates fall back to fixed defaults when the caller passes no queryLat or
        // queryLng extra.
        lat = getIntent().getDoubleExtra("queryLat", 47.36261400);
        lng = getIntent().getDoubleExtra("queryLng", 123.95434000);
        // Order matters: initInfo uses the WebView that initView looks up, and getUrl loads only
        // after the client and script bridge are installed.
        initView();
        initInfo();
        getUrl();
    }

    private void getUrl() {
        if (Api.requestUrlMap.get("near_people_web") != null) {
            URL = Api.requestUrlMap.get("near_people_web");
            url = URL + "?u_id=" + CityOnHandApplication.UserPF.readUserId() + "&lat=" + lat + "&lng=" + lng;
            activity_webview.loadUrl(url);
        }
    }

    private void initView() {
        webview = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        activity_webview = webview.getRefreshableView();
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        webview.setOnRefreshListener(this);
        webview.setPullRefreshEnabled(true);
    }

    private void initInfo() {
        bindExit();
        setHeadBtnClick(R.drawable.window_head_more, this);
        setHeadName(R.string.near_people);
        webSettings = activity_webview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Cache cap is 52,428,800 bytes in the "cache" directory, here taken from the application
        // context.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        final File cacheDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
        String cacheDirPath = cacheDir.getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Images are unblocked in onPageFinished; unlike the other web screens, automatic image
        // loading is never toggled by API level here.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
        activity_webview.setWebViewClient(new WebClient());
        // Page script reaches next() through window.nearpeople.
        activity_webview.addJavascriptInterface(new androidinterface(), "nearpeople");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        activity_webview.destroy();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        // Reloads the currently shown url, which keeps any sex filter that was last applied.
        activity_webview.loadUrl(activity_webview.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.window_head_right_image_one) {

            // A new popup with four items is built on every tap of the header button.
            titlePop = new TitlePopup(this, -2, -2);
            titlePop.addAction(new ActionItem(this, "全部", R.drawable.mear_all));
            titlePop.addAction(new ActionItem(this, "只看男生", R.drawable.male));
            titlePop.addAction(new ActionItem(this, "只看女生", R.drawable.female));
            titlePop.addAction(new ActionItem(this, "清除位置信息", R.drawable.near_clear));
            titlePop.show(v);
            titlePop.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                @Override
                public void onItemClick(ActionItem item, int position) {
                    // Item 0 (全部) sends sex=2, item 1 (只看男生) sends sex=1, and item 2 (只看女生) sends
                    // sex=0. Item 3 asks for confirmation before clearing the location.
                    if (position == 0) {
                        activity_webview.loadUrl(url + "&sex=2");
                    } else if (position == 1) {
                        activity_webview.loadUrl(url + "&sex=1");
                    } else if (position == 2) {
                        activity_webview.loadUrl(url + "&sex=0");
                    } else if (position == 3) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NearPeopleWebActivity.this);
                        builder.setTitle("提示").setMessage("是否清除当前位置信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearPositionInfo();
                            }
                        }).setNegativeButton("取消", null);
                        builder.show();
                    }
                }
            });

        }
    }

    public void clearPositionInfo() {
        // Posts u_id and session_key to Api.getURL() + "action/ac_social/clear_user_location".
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_social/clear_user_location", body, new MyOkHttp.CallBack<Object>() {

            @Override
            public void success(Object response) {
                // On success this screen is registered with the application object and then
                // removeActivity is called on it; the list is not reloaded here.
                CityOnHandApplication.INSTANCE.addActivity(NearPeopleWebActivity.this);
                CityOnHandApplication.INSTANCE.removeActivity();
            }

            @Override
            public void fail(String errCode, String errDesc) {
                Toast.makeText(NearPeopleWebActivity.this, "清除失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigations are judged against the base url in URL, so queries the page adds do not
            // affect the comparison.
            return UrlUtils.openOtherHost(NearPeopleWebActivity.this, url, URL);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            webSettings.setBlockNetworkImage(false);
            // Ends the refresh animation after every load, including filter reloads triggered from
            // the popup.
            webview.onPullDownRefreshComplete();
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clears the failed page with an empty load before the error frame and notice title
            // are shown.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \n" + "description=" + description + " \n" + "failingUrl=" + failingUrl);

        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);
        }
    }

    class androidinterface {
        @JavascriptInterface
        public void next(String name, String userid) {  // 好友信息
            // Only the user id is forwarded, under the "uid" extra; the name argument is not used.
            Intent intent = new Intent(NearPeopleWebActivity.this, FriendDetailActivity.class);
            intent.putExtra("uid", userid);
            startActivity(intent);
        }
    }
}
