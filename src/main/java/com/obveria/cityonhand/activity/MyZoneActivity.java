/*
 * Shows the user's personal space page in a pull-to-refresh WebView, with a header toggle that
 * opens or closes the space on the server. The page url comes from the "url" intent extra with the
 * user's id appended. initInfo sets up the toggle, the WebView settings, the client and the
 * "myzone" script bridge; it runs only when a url was passed. The bridge lets the page open the
 * publish screen, the post-promotion screen, or a post detail screen chosen by post type. The
 * toggle's image follows the locally stored readGongKai value, "0" or "1". A tap sends the
 * opposite value to the server through KaiGuan and updates the stored value and icon only when the
 * server reports success.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.obveria.cityonhand.activity.mine.MyPushActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

import java.io.File;

import okhttp3.FormBody;

public class MyZoneActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>, View.OnClickListener {
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    private PullToRefreshWebView mPullToRefreshWebView;
    private LinearLayout mErrorFrame;
    private WebView mWebView;
    private String mUrl;
    /**
     * Captured as the activity itself at construction and used as the context for the MyOkHttp
     * request in KaiGuan.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myzone_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
        mUrl = getIntent().getStringExtra("url");
        // With no url only the error frame is shown; initInfo is skipped, so the header toggle
        // gets no click listener.
        if (mUrl == null) {
            mErrorFrame.setVisibility(View.VISIBLE);
        } else {
            mUrl += "?uid=" + CityOnHandApplication.UserPF.readUserId();
            initInfo();
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initInfo() {
        bindExit(mWebView);
        // The toggle is made visible only when the stored value is exactly "0" (kai image) or "1"
        // (guan image). For any other value its visibility is left as the layout sets it, though
        // the click listener is still attached.
        ImageView = (ImageView) findViewById(R.id.window_head_right_image_one);
        if (CityOnHandApplication.UserPF.readGongKai().equals("0")) {
            ImageView.setImageResource(R.drawable.kai);
            ImageView.setVisibility(View.VISIBLE);
        } else if (CityOnHandApplication.UserPF.readGongKai().equals("1")) {
            ImageView.setImageResource(R.drawable.guan);
            ImageView.setVisibility(View.VISIBLE);
        }
        ImageView.setOnClickListener(this);
        // Below API 19 image loading starts off and onPageFinished re-enables it.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Cache cap is 52,428,800 bytes (50 × 1024 × 1024), kept in the app-private "cache"
        // directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        final File cacheDir = this.getDir("cache", Context.MODE_PRIVATE);
        String cacheDirPath = cacheDir.getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images are held back until onPageFinished unblocks them.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条
        mWebView.setWebViewClient(new WebClient());
        // Overrides the inside-overlay style set a few lines earlier.
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Back on the WebView itself steps through page history when possible; returning false
        // lets onKeyDown below handle it.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)
                            && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        // Page script calls these methods through window.myzone.
        mWebView.addJavascriptInterface(new androidinterface(), "myzone");
    }

    /**
     * Back is always consumed here: it goes one page back in the WebView, or finishes the activity
     * when there is no history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();// 返回前一个页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        // Reloads the page currently shown rather than the starting mUrl.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // True means the WebView does not load the url itself; openOtherHost makes that choice
            // relative to mUrl.
            return UrlUtils.openOtherHost(MyZoneActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            webSettings.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically())
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            // Runs after every load, so the pull-down header is reset even for the first load.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            setHeadName(webView.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failed page is replaced by an empty load, then the error frame and notice title
            // are shown.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==" + "errorCode=" + errorCode + " \n" + "description=" + description + " \n" + "failingUrl=" + failingUrl);

        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    class androidinterface {
        @JavascriptInterface
        public void pushbtn(String uid) { //发布
            Intent intent = new Intent(MyZoneActivity.this, MyPushActivity.class);
            intent.putExtra("id", uid);
            startActivity(intent);
        }

        @JavascriptInterface
        public void housetop(String fid) {  // 顶帖
            Intent intent = new Intent(MyZoneActivity.this, ArticleUpActivity.class);
            intent.putExtra("forum_id", fid);
            startActivity(intent);
        }

        @JavascriptInterface
        public void forumDetail(String url, String share_url, String title
                , String img, String type, String fid) {  // 帖子详情
            // Types "2", "4" and "5" open HousingMarketActivity, and the title is picked by type:
            // "2" gives 房产详情, "4" gives 车辆详情, and "5" falls through to 相亲详情. Any other type,
            // including null, opens IndexDetailActivity with the page's own title. The
            // constant-first equals calls keep a null type from throwing.
            if ("2".equals(type) || "4".equals(type) || "5".equals(type)) {
                Intent mIntent = new Intent(MyZoneActivity.this, HousingMarketActivity.class);
                mIntent.putExtra("house_url", url);
                mIntent.putExtra("share_url", share_url);
                String name = "2".equals(type) ? "房产详情" : "4".equals(type) ? "车辆详情" : "相亲详情";
                mIntent.putExtra("house_title", name);
                mIntent.putExtra("img", img);
                mIntent.putExtra("type", type);
                mIntent.putExtra("fid", fid);
                // Both branches mark the detail screen as opened from the personal space with
                // isZone set to true.
                mIntent.putExtra("isZone",true);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(MyZoneActivity.this, IndexDetailActivity.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("share_url", share_url);
                mIntent.putExtra("title", title);
                mIntent.putExtra("img", img);
                mIntent.putExtra("fid", fid);
                mIntent.putExtra("type", type);
                mIntent.putExtra("isZone",true);
                startActivity(mIntent);
            }
        }
    }

    /**
     * The header toggle image, assigned in initInfo; onClick and the KaiGuan callback use it, so
     * they depend on initInfo having run.
     */
    private ImageView ImageView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.window_head_right_image_one) {
            // The requested value is the opposite of the stored one: stored "0" sends "1", stored
            // "1" sends "0". Any other stored value sends nothing.
            if (CityOnHandApplication.UserPF.readGongKai().equals("0")) {
                KaiGuan("1");
            } else if (CityOnHandApplication.UserPF.readGongKai().equals("1")) {
                KaiGuan("0");
            }
        }
    }

    /**
     * Posts u_id and the requested type to Api.getURL() + "action/ac_base/kaiguan". The reply body
     * is not inspected; the callback type is Object.
     */
    public void KaiGuan(String str) {
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("type", str)
                .build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_base/kaiguan", body, new MyOkHttp.CallBack<Object>() {
            @Override
            public void success(Object response) {
                // On success the stored value is flipped from its current local value rather than
                // from str. Going 0→1 shows the guan image with 空间已关闭, and 1→0 shows kai with
                // 空间已开启.
                if (CityOnHandApplication.UserPF.readGongKai().equals("0")) {
                    CityOnHandApplication.UserPF.saveGongKai("1");
                    ImageView.setImageResource(R.drawable.guan);
                    Toast.makeText(MyZoneActivity.this,"空间已关闭",Toast.LENGTH_SHORT).show();
                    ImageView.setVisibility(View.VISIBLE);
                } else if (CityOnHandApplication.UserPF.readGongKai().equals("1")) {
                    CityOnHandApplication.UserPF.saveGongKai("0");
                    ImageView.setImageResource(R.drawable.kai);
                    Toast.makeText(MyZoneActivity.this,"空间已开启",Toast.LENGTH_SHORT).show();
                    ImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errCode, String errDesc) {

            }
        });

    }

}
