/*
 * Shows a web page from the "nextUrl" extra in a pull-to-refresh WebView, with a header back image
 * and a right-side "加入" (join) action for the label whose id comes from the "id" extra. onCreate
 * finds the views, then initInfo sets up the WebView settings, the JavaScript bridge and both
 * click handlers, and only then is the URL loaded. WebClient keeps network images blocked until a
 * page finishes, then unblocks them, takes the header title from the page and ends any pull-down
 * refresh; a load error shows an error frame instead. The back image and the back key both walk
 * WebView history before finishing. The activity's pause, resume and destroy are passed on to the
 * WebView.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.fenrilio.android.widget.util.ToastUtil;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

import okhttp3.FormBody;

/**
 * The activity is its own refresh listener, but only pull-down refresh does any work.
 */
public class NextViewActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView> {
    private Context mContext;
    private String mUrl;
    private Button cacle_button, sure_button;
    private EditText text_shenqing;
    /**
     * Used as the join handler when the user is logged out at setup time; it is created with the
     * activity so initInfo can attach it.
     */
    private TostClickLis mTClickLis = new TostClickLis();
    Dialog dlg;
    private WebSettings webSettings;
    private PullToRefreshWebView mPullToRefreshWebView;
    private WebView mWebView;
    private LinearLayout mErrorFrame;
    private ProgressBar mProgressBar;
    private ImageView back;
    /**
     * Header text on the right, reused here as the join button.
     */
    private TextView right_text;
    /**
     * Label id from the "id" extra, sent both to addLabel and to InformationSettingActivity as
     * "label_id".
     */
    private String label_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        mContext = this;
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        // Loading goes through this inner WebView, while refresh state lives on the
        // PullToRefreshWebView that wraps it.
        mWebView = mPullToRefreshWebView.getRefreshableView();
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        back = findViewById(R.id.window_head_left_image);
        right_text = findViewById(R.id.window_head_right_textview);
        right_text.setVisibility(View.VISIBLE);
        right_text.setText("加入");
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);//设置可以刷新
        label_id = getIntent().getStringExtra("id");
        // initInfo runs before loadUrl so the client, the "goLabel" bridge and the image block
        // already apply to the first page.
        initInfo();
        mUrl = getIntent().getStringExtra("nextUrl");
        mWebView.loadUrl(mUrl);
    }

    /**
     * Can run again from TostClickLis after a login, which re-applies every setting and replaces
     * the join listener with the logged-in one.
     */
    private void initInfo() {

        webSettings = mWebView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Application cache cap of 1024 * 1024 * 50 = 52,428,800 bytes, kept in the app-private
        // "cache" directory returned by getDir.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        String cacheDirPath = getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        //支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Network images are held back until WebClient.onPageFinished lifts this block, so the
        // page text can show first.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Page scripts reach the androidinterface methods under the JavaScript name "goLabel".
        mWebView.addJavascriptInterface(new androidinterface(), "goLabel");

        back.setImageResource(R.drawable.head_return_btn);
        // Same rule as onKeyDown: step back in the WebView history while possible, otherwise close
        // the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Login state is read only once, here; if it is false, mTClickLis later decides what a tap
        // does.
        if (CityOnHandApplication.UserPF.readIsLogin()) {
            right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "panduan" of "1" means the "isadd" extra decides the outcome; any other
                    // value posts the join request at once through addLabel.
                    if (getIntent().getStringExtra("panduan").equals("1")) {

                        // Values "1", "2" and "3" only show a toast (under review, label already
                        // joined, three labels already joined); any other value opens
                        // InformationSettingActivity with the label id and the "name" extra.
                        if (getIntent().getStringExtra("isadd").equals("1")) {
                            Toast.makeText(mContext, "正在审核中", Toast.LENGTH_SHORT).show();
                        } else if (getIntent().getStringExtra("isadd").equals("2")) {
                            Toast.makeText(mContext, "您已加入该标签", Toast.LENGTH_SHORT).show();
                        }else if (getIntent().getStringExtra("isadd").equals("3")) {
                            Toast.makeText(mContext, "您已加入了3个标签", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(mContext, InformationSettingActivity.class);
                            intent.putExtra("label_id", label_id);
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            startActivity(intent);
                        }
                    } else {
                        addLabel(mContext, CityOnHandApplication.UserPF.readUserId(), label_id);

                    }
                }
            });
        } else {
            right_text.setOnClickListener(mTClickLis);
        }

    }

    /**
     * Posts label_id and u_id as form fields to "action/tag/add_biaoqian" under Api.getURL()
     * through postShowToast. The success and fail callbacks take no action, so this screen does
     * not change after the reply.
     */
    public void addLabel(Context mContext, String uid, String label_id) {
        FormBody body = new FormBody.Builder()
                .add("label_id", label_id)
                .add("u_id", uid)
                .build();

        MyOkHttp.getInstance().postShowToast(mContext, Api.getURL() + "action/tag/add_biaoqian", body, new MyOkHttp.CallBack() {

            @Override
            public void success(Object t) {

            }

            @Override
            public void fail(String errCode, String errMessage) {

            }
        });
    }

    /**
     * On tap, if a login has happened since setup, initInfo re-runs and swaps the listener on
     * right_text for the logged-in one. performClick on the same view then reaches that new
     * listener, and the return stops the login screen from opening as well. Otherwise it opens
     * LoginActivity and shows a "请登录后操作" toast.
     */
    public class TostClickLis implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (CityOnHandApplication.UserPF.readIsLogin()) {
                initInfo();
                v.performClick();
                return;
            }
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            ToastUtils.show(mContext, "请登录后操作");
        }
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return UrlUtils.openOtherHost(NextViewActivity.this, url, mUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面完全加载后开启自动载入图片
            webSettings.setBlockNetworkImage(false);
            // initInfo already set this flag to true, so this only restores it if something has
            // cleared it since.
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Runs on every page finish, so a refresh started in onPullDownToRefresh ends once the
            // reloaded page is done.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            view.getTitle();
            // The header shows the title of the page that just finished.
            setHeadName(view.getTitle());
            // Hides the top progress bar on the first finished page; nothing in this class shows
            // it again.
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
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // Hides the error frame first so the reloaded page can be seen, then reloads.
        mErrorFrame.setVisibility(View.GONE);
        // Reloads whatever page the WebView now shows, which after link navigation may differ from
        // mUrl.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView paused and resumed together with the activity.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        mWebView.destroy();
    }

    class androidinterface {
        public androidinterface() {
        }

        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(mContext, "请登录后操作");
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void userInfo(String url, String uid) {
            Intent intent = new Intent(mContext, FriendDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }

        //轮播图跳转
        @JavascriptInterface
        public void Carousel(String url, String share_url, String title, String flag, String img) {
            Log.v("TAG", ".............................................." + flag);

            // A flag of "1" opens LunboIndexDetailActivity with key "url" and a fixed "panduan" of
            // "0". Any other flag opens BannerDetailActivity with the upper-case key "URL" and
            // passes the flag on, so the two targets read the link under different keys.
            if (flag.equals("1")) {
                Intent intent = new Intent(mContext, LunboIndexDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("share_url", share_url);
                intent.putExtra("title", title);
                intent.putExtra("img", img);
                intent.putExtra("panduan", "0");
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, BannerDetailActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("share_url", share_url);
                intent.putExtra("title", title);
                intent.putExtra("img", img);
                intent.putExtra("flag", flag);
                startActivity(intent);
            }
        }

    }
}
