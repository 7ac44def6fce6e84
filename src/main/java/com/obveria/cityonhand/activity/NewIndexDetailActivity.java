/*
 * Shows one forum post inside a pull-to-refresh WebView and lets the page call back into the app
 * through a JavaScript bridge registered under two names. The post url comes from the intent or
 * saved state, and the current user id is appended to it before loading. The fid used for
 * collecting and for the recommend screen is cut out of that url. A header menu offers collect,
 * share and copy link; share buttons post a code to shareHandler, and image downloads run on a
 * worker thread that reports back through a second Handler.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshBase.OnRefreshListener;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.ActionItem;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.widget.TitlePopup;
import com.obveria.cityonhand.widget.TitlePopup.OnItemOnClickListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

public class NewIndexDetailActivity extends BaseShareActivity implements OnRefreshListener<WebView>, OnClickListener {
    private WebView mWebView;
    private Bitmap mBitmap;
    private FrameLayout videoview;
    private xWebChromeClient xwebchromeclient;
    /**
     * Non-null exactly while a fullscreen web video view is attached to videoview; inCustomView
     * and the back key both test this.
     */
    private View xCustomView;
    /**
     * Callback handed over with the fullscreen view; it has to be told when the view is hidden so
     * the WebView can take playback back.
     */
    private CustomViewCallback xCustomViewCallback;
    private WebSettings ws;
    private RelativeLayout title;
    /**
     * True while the screen is portrait; onShowCustomView hides the title bar only when this is
     * true, and onConfigurationChanged keeps it current.
     */
    private Boolean islandport = true;
    /**
     * url is the post address without the user id, load_url is url plus "&u_id=<id>", and
     * share_url is what copy link puts on the clipboard.
     */
    private String url = "", load_url = "", share_url = "";
    private PullToRefreshWebView mPullToRefreshWebView;
    private TitlePopup titlePop;
    private RelativeLayout webviewParent;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame;
    private String shareTitle;
    private UMImage umImage;
    /**
     * Filled from the "panduan" extra; getStringExtra returns null when that extra is absent, so
     * the "0" default is replaced by null in that case.
     */
    String paduan = "0";
    private Context context = this;
    /**
     * Holds the last share choice; the same number is posted as the message code to shareHandler,
     * from 0 to 5.
     */
    private int MSG;
    /**
     * Text after the first "fid=" in url, sent as forum_id when collecting and as f_id to the
     * recommend screen.
     */
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run first because initInfo uses mWebView and initListener uses
        // mPullToRefreshWebView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        initView();
        initInfo();
        initListener();
        BitmapFactory.decodeResource(getResources(), R.drawable.myicon);
        // Restored values replace the ones initInfo just read from the intent, so fid and load_url
        // are rebuilt from the saved url.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            share_url = savedInstanceState.getString("share_url");
            Log.d("", "share_url: " + share_url);
            shareTitle = savedInstanceState.getString("shareTitle");
            Log.d("", "shareTitle: " + shareTitle);
            // Splitting "…?fid=42" on "fid=" gives index 1 = "42"; any later parameters such as
            // "&x=1" stay in fid, and a url without "fid=" throws ArrayIndexOutOfBoundsException
            // here.
            fid = url.split("fid=")[1].toString();
            // The id is appended with "&", so url is expected to already carry a query string, as
            // the fid split above requires.
            load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();

        }

        mWebView.loadUrl(load_url);
        Intent intent = getIntent();
        if (intent != null) {
            // Read after the first load starts; nothing else in this class reads paduan.
            paduan = intent.getStringExtra("panduan");
        }
    }

    /**
     * Stores exactly the three strings onCreate reads back, which is enough to rebuild fid and
     * load_url after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("share_url", share_url);
        outState.putString("shareTitle", shareTitle);

    }

    /**
     * Reads the post url, share url and title from the launching intent; the url must contain
     * "fid=" for the split below to succeed.
     */
    private void initInfo() {

        bindExit(mWebView);
        setHeadBtnClick(R.drawable.window_head_more,
                this);
        // Same extras that toupiao passes when it opens a detail screen, apart from "img", which
        // only the share dialog reads.
        url = getIntent().getStringExtra("url");
        share_url = getIntent().getStringExtra("share_url");
        shareTitle = getIntent().getStringExtra("title");
        fid = url.split("fid=")[1].toString();
        load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
    }

    /**
     * Registers this activity so pulling down calls onPullDownToRefresh and pulling up calls
     * onPullUpToRefresh.
     */
    private void initListener() {
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
    }

    /**
     * Finds the views and configures the WebView; it must run before anything touches mWebView, ws
     * or the refresh view.
     */
    private void initView() {
        webviewParent = (RelativeLayout) findViewById(R.id.webview_praent);
        title = (RelativeLayout) findViewById(R.id.head);
        videoview = (FrameLayout) findViewById(R.id.video_view);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);

        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        // The WebView is owned by the pull-to-refresh wrapper, so the refresh gesture and the page
        // share one view.
        mWebView = mPullToRefreshWebView.getRefreshableView();
        ws = mWebView.getSettings();

        ws = mWebView.getSettings();
        // Wide viewport plus overview mode make the page fit the screen width at load, and
        // built-in zoom lets the user scale it.
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        // JavaScript has to be enabled for the page to reach the bridge objects added below.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        ws.setDomStorageEnabled(true);
        xwebchromeclient = new xWebChromeClient();

        mWebView.setVerticalScrollBarEnabled(false);  //取消滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebChromeClient(xwebchromeclient);
        mWebView.setWebViewClient(new xWebViewClientent());
        // With LOAD_NO_CACHE every load and refresh fetches the page from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // The same bridge class is exposed as both window.detail and window.hiszone, so page
        // scripts can use either name; only methods marked @JavascriptInterface are reachable from
        // script.
        mWebView.addJavascriptInterface(new androidinterface(), "detail");
        mWebView.addJavascriptInterface(new androidinterface(), "hiszone");


    }

    //返回键：全屏视频时先退出全屏，否则关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The key is consumed in every back case: a fullscreen video is closed first, otherwise
        // the activity finishes whether or not the WebView has history.
        if((keyCode == KeyEvent.KEYCODE_BACK)){

            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if (mWebView.canGoBack()) {
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while a fullscreen video view is attached by the chrome client.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Goes through the chrome client so the view is removed, the callback is notified and portrait
     * is requested in one place.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
    }

    /**
     * Runs only when the activity handles orientation changes itself, which the forced orientation
     * calls in the chrome client then trigger.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        // Landscape only clears islandport; the title is hidden by onShowCustomView, while the
        // portrait branch shows it again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
            title.setVisibility(View.VISIBLE);
            islandport = true;
        }
    }

    /**
     * Hosts HTML5 fullscreen video in videoview instead of inside the WebView, and mirrors the
     * page title into the activity title.
     */
    public class xWebChromeClient extends WebChromeClient {
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        //播放网络视频时全屏会被调用的方法
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The title bar is hidden only when entering fullscreen from portrait.
            if (islandport) {
                title.setVisibility(View.GONE);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            //全屏
            mWebView.setVisibility(View.GONE);
            // A second fullscreen request while one is showing is refused by calling its callback
            // at once; the WebView stays hidden and landscape stays requested.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view, its callback and the visible container are stored together;
            // onHideCustomView undoes all three.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);

        }

        @Override
        //视频播放退出全屏会被调用的
        public void onHideCustomView() {
            // Lets hideCustomView be called at any time without effect when no video is
            // fullscreen.
            if (xCustomView == null)// 不是全屏播放状态
                return;

            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Requesting portrait first lets onConfigurationChanged bring the title back if the
            // activity handles the change.
            xCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            videoview.removeView(xCustomView);
            // Cleared before the callback runs, so inCustomView already reports false while the
            // WebView restores playback.
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            // Show the content view.
            mWebView.setVisibility(View.VISIBLE);

        }

        /**
         * Sets the activity title; the visible header text is set separately in onPageFinished.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            NewIndexDetailActivity.this.setTitle(title);
        }
    }


    /**
     * Keeps navigation and error handling for the post page, and ends the refresh and progress
     * states once a page finishes.
     */
    public class xWebViewClientent extends WebViewClient {

        /**
         * A true result from UrlUtils.openOtherHost stops the WebView from loading the link
         * itself; false lets it load in place, with load_url passed for comparison.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            return UrlUtils.openOtherHost(NewIndexDetailActivity.this, url, load_url);
        }

        /**
         * Cancelling means a page with any certificate error is not shown at all, and no error
         * frame is raised for it.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书无效时中止连接

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns image loading back on after each page finishes, so image settings from
            // anywhere end up enabled.
            ws.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Ends the pull animation after every finished page, including loads started by
            // onResume or a link, not only refreshes.
            mPullToRefreshWebView.onPullDownRefreshComplete();

            String title =view.getTitle();
            // Titles longer than six characters are replaced by a fixed header text, so a
            // 10-character title shows the fixed text while a 4-character title is shown as is; a
            // null title falls to the else branch.
            if(title != null && title.length() > 6){
                setHeadName("帖子详情");
            }else {
                setHeadName(view.getTitle());
            }

            // Nothing in this class shows the progress bar again, so it disappears for good after
            // the first finished page.
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * The error frame stays visible until the next pull-down, which hides it before reloading.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            view.loadUrl("");   // 设置加载一个空白页,它将清除WebView的内容
            mErrorFrame.setVisibility(View.VISIBLE);
        }

        /**
         * Only hides the bar; it is called after the header text is set.
         */
        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each method is called from page script on a WebView background thread, not the main thread;
     * most open another screen through an intent.
     */
    class androidinterface {


        /**
         * Reminds the user to log in and opens the login screen; this page stays underneath.
         */
        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(NewIndexDetailActivity.this, "请登录后操作");
            Intent intent2 = new Intent(NewIndexDetailActivity.this, LoginActivity.class);
            startActivity(intent2);
        }
        /**
         * Shows the low-balance message and opens the payment screen.
         */
        @JavascriptInterface
        public void goEpay() {

            ToastUtil.Show(context, "余额不足");
            Intent intent = new Intent(NewIndexDetailActivity.this, MyPayActivity.class);
            startActivity(intent);

        }
        @JavascriptInterface
        public void openppl(String first, String second) {

        }

        /**
         * Passes the forum id, parent id and nickname to the reply screen, started for a result
         * with request code 1.
         */
        @JavascriptInterface
        public void goSend(String forum_id, String p_mid, String nickname) {
            Intent intent = new Intent(NewIndexDetailActivity.this, SendActivity.class);
            intent.putExtra("forum_id", forum_id);
            intent.putExtra("p_mid", p_mid);
            intent.putExtra("nickname", nickname);
            startActivityForResult(intent, 1);

        }

        /**
         * Shows a short message, then closes this screen.
         */
        @JavascriptInterface
        public void deleteForum() {
            Toast.makeText(NewIndexDetailActivity.this, "该帖子已删除", Toast.LENGTH_SHORT).show();
            finish();
        }


        /**
         * Opens the user profile page with the url given by the page script.
         */
        @JavascriptInterface
        public void userInfoDetail(String url) {

            Intent intent = new Intent(NewIndexDetailActivity.this, UserInfoWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        /**
         * Plays the video in its own screen, apart from the inline fullscreen path handled by the
         * chrome client.
         */
        @JavascriptInterface
        public void playVideo(String video_url) {
            Intent intent2 = new Intent();
            intent2.setClass(NewIndexDetailActivity.this, PlayVideoActivity.class);
            intent2.putExtra("video_url", video_url);
            startActivity(intent2);
        }

        /**
         * Opens the advertising screen for the given post id under the extra "tiezi_id".
         */
        @JavascriptInterface
        public void Release_JH(String tiezi_id) {
            Intent intent = new Intent(NewIndexDetailActivity.this, AdvertisingActivity.class);
            intent.putExtra("tiezi_id", tiezi_id);
            startActivity(intent);
        }

        /**
         * Opens another detail screen with the same keys initInfo reads, passing icon as "img" for
         * its share image.
         */
        @JavascriptInterface
        public void toupiao(String url, String share_url, String title, String icon) {
            Intent intent = new Intent(NewIndexDetailActivity.this, IndexDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share_url", share_url);
            intent.putExtra("title", title);
            intent.putExtra("img", icon);
            startActivity(intent);
        }

        /**
         * Opens WebViewActivity under the upper-case key "URL", not the "url" key used by the
         * other launches.
         */
        @JavascriptInterface
        public void tupian(String url) {
            Intent intent = new Intent(NewIndexDetailActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            Log.v("TAG", ".................................." + url);
            startActivity(intent);

        }

        /**
         * Same launch as tupian: the url goes to WebViewActivity under "URL".
         */
        @JavascriptInterface
        public void paihb(String url) {

            Intent intent = new Intent(NewIndexDetailActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            Log.v("TAG", ".................................." + url);
            startActivity(intent);

        }

        /**
         * downFile blocks on network and disk, so it runs on a new thread and reports back through
         * handler.
         */
        @JavascriptInterface
        public void download(final String imgpath) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downFile(imgpath);
                }
            }).start();
        }
    }

    /**
     * Only the header button is handled; a new popup is built on each tap, so items are never
     * added twice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_head_right_image_one:
                // The popup is sized to its content; item positions follow the addAction order: 0
                // collect, 1 share, 2 copy link.
                titlePop = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                titlePop.addAction(new ActionItem(this, "收藏", R.drawable.button_collection));
                titlePop.addAction(new ActionItem(this, "分享", R.drawable.button_share));
                titlePop.addAction(new ActionItem(this, "复制链接", R.drawable.button_copy_url));

                titlePop.show(v);

                // The listener is set right after show, before any tap on an item can be handled.
                titlePop.setItemOnClickListener(new OnItemOnClickListener() {

                    @Override
                    public void onItemClick(ActionItem item, int position) {
                        // Collecting needs a logged-in user; without one only a short message is
                        // shown.
                        if (position == 0) {
                            if (ToolUtil.getIsLogin(NewIndexDetailActivity.this)) {
                                collectForum(NewIndexDetailActivity.this, fid);
                            } else
                                Toast.makeText(NewIndexDetailActivity.this, "请登录操作", Toast.LENGTH_SHORT).show();

                        } else if (position == 1) {
                            // Kept in a field because shareHandler reads it later, after the
                            // dialog button posts its code.
                            umImage = new UMImage(context, getIntent().getStringExtra("img"));
                            // The no-title feature is requested before show, and the share layout
                            // replaces the dialog content only after it is shown.
                            final Dialog dlg = new Dialog(context);
                            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dlg.show();
                            Window window = dlg.getWindow();
                            // 设置窗口的内容页面
                            window.setContentView(R.layout.share_layout);
                            dlg.setCancelable(true);
                            TextView share_back = (TextView) window.findViewById(R.id.share_back);

                            LinearLayout wx_friend = (LinearLayout) window.findViewById(R.id.wx_friend);
                            LinearLayout wx_circle = (LinearLayout) window.findViewById(R.id.wx_circle);
                            LinearLayout sina = (LinearLayout) window.findViewById(R.id.sina);
                            LinearLayout qq_frd = (LinearLayout) window.findViewById(R.id.qq_frd);
                            LinearLayout qq_zone = (LinearLayout) window.findViewById(R.id.qq_zone);
                            LinearLayout biaozhu = (LinearLayout) window.findViewById(R.id.biaozhu);

                            // Every share button follows the same pattern: store a code in MSG,
                            // post it to shareHandler, close the dialog; 5 opens the recommend
                            // screen instead of sharing.
                            biaozhu.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    MSG = 5;

                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();
                                }
                            });
                            sina.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    MSG = 2;

                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();
                                }
                            });
                            qq_zone.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    MSG = 4;
                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();
                                }
                            });
                            qq_frd.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    MSG = 3;
                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();

                                }
                            });
                            wx_friend.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {  //微信好友
                                    MSG = 0;

                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();

                                }
                            });

                            wx_circle.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    MSG = 1;
                                    shareHandler.sendEmptyMessage(MSG);
                                    dlg.dismiss();
                                }
                            });

                            share_back.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dlg.dismiss();
                                }
                            });
                        } else if (position == 2) {
                            // Copies share_url, not the loaded url, so the user id is not in the
                            // copied link.
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("url", share_url));
                            Toast.makeText(NewIndexDetailActivity.this, "您的链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;


            default:
                break;
        }
    }

    /**
     * Formats the time as HH:mm:ss, for example 14:05:09, and shows it as the last-updated label.
     */
    private void setLastUpdateTime(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String text = sdf.format(date);
        mPullToRefreshWebView.setLastUpdatedLabel(text);
    }


    /**
     * Hides any error frame and reloads the address currently shown, which keeps the u_id already
     * in it.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        mErrorFrame.setVisibility(View.GONE);
        mWebView.loadUrl(mWebView.getUrl());
    }


    /**
     * Stamps the update time, then rebuilds the address from url and a freshly read user id, so a
     * login change since the last load is picked up.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

        setLastUpdateTime(new Date(System.currentTimeMillis()));

        mWebView.loadUrl(url + "&u_id=" + CityOnHandApplication.UserPF.readUserId());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Created on the main thread, so share calls and the recommend screen start there; share data
     * comes from the intent extras, not from the restored fields.
     */
    public Handler shareHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Codes 0 to 4 pick the SHARE_MEDIA target WEIXIN, WEIXIN_CIRCLE, SINA, QQ or QZONE;
            // each shares with the same link, title and umImage.
            switch (msg.what) {
                case 0:

                    customShare(getIntent().getStringExtra("share_url"), getIntent().getStringExtra("title"),
                            umImage, SHARE_MEDIA.WEIXIN);

                    break;
                case 1:
                    customShare(getIntent().getStringExtra("share_url"), getIntent().getStringExtra("title"),
                            umImage, SHARE_MEDIA.WEIXIN_CIRCLE);

                    break;
                case 2:
                    customShare(getIntent().getStringExtra("share_url"), getIntent().getStringExtra("title"),
                            umImage, SHARE_MEDIA.SINA);

                    break;
                case 3:
                    customShare(getIntent().getStringExtra("share_url"), getIntent().getStringExtra("title"),
                            umImage, SHARE_MEDIA.QQ);

                    break;
                case 4:
                    customShare(getIntent().getStringExtra("share_url"), getIntent().getStringExtra("title"),
                            umImage, SHARE_MEDIA.QZONE);
                    break;
                // Code 5 opens the recommend screen for this post, passing fid as "f_id".
                case 5:
                    Intent intent = new Intent(context, BiaozhutuijianActivity.class);
                    intent.putExtra("f_id", fid);
                    startActivity(intent);

                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Carries download progress back to the main thread: 1 shows the wait dialog, 2 reports
     * success, 3 reports failure, and 2 and 3 both dismiss it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showProgressDialog(R.string.please_wait);
                    break;
                case 2:
                    dismissProgressDialog();
                    Toast.makeText(NewIndexDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    dismissProgressDialog();
                    Toast.makeText(NewIndexDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Posts 1, downloads and decodes the image, saves it, then always posts 2 or 3 from finally,
     * so the wait dialog is closed on every path.
     */
    public void downFile(final String imgpath) {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
        InputStream is = null;
        boolean saved = false;
        // The pattern yyyyMMddHHmmss gives 14 digits, so the name is "/image_" plus those digits
        // plus ".jpg"; two saves within the same second get the same name.
        String filename = "/image_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each side, so a 1000x800 image decodes to 500x400, a quarter
            // of the pixels.
            options.inSampleSize = 2;
            options.inTempStorage = new byte[5 * 1024];         // 设置5KB的临时存储空间。
            is = getImageStream(imgpath);
            mBitmap = BitmapFactory.decodeStream(is, null, options);
            saveFile(mBitmap, filename);
            // Set only after saveFile returns, so any exception in decoding or writing reports
            // failure.
            saved = true;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A fresh Message is built because the first one was already handed to the queue.
            msg = new Message();
            msg.what = saved ? 2 : 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * Opens a GET connection with a 10-second connect timeout and returns the body stream only for
     * HTTP 200, otherwise null.
     */
    protected InputStream getImageStream(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        return null;
    }

    /**
     * Makes sure DEFAULT_IMAGE_FOLDER exists, writes the bitmap as JPEG under
     * DEFAULT_ROOT_DIR/DCIM/Camera, then asks the media scanner to index the file.
     */
    protected void saveFile(Bitmap bm, String filename) throws IOException {
        File dirFile = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER);
        // mkdir creates only the last directory level and its result is not checked.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // filename already starts with a separator, so the path ends in Camera/image_<digits>.jpg.
        File myCaptureFile = new File(CityOnHandApplication.DEFAULT_ROOT_DIR + File.separator + "DCIM" + File.separator + "Camera" + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // Quality 80 on the 0 to 100 scale; the stream is closed in finally even when compress
            // or flush throws.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // Broadcasting the file uri makes the media scanner index it so gallery apps can list the
        // new image.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Each resume reads the intent again and reloads the page, so returning from login, reply or
     * payment shows fresh content for the current user.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Intent intent3 = getIntent();
        // These intent values override anything onCreate restored from saved state.
        url = intent3.getStringExtra("url");
        share_url = intent3.getStringExtra("share_url");
        Log.d("", "share_url: " + share_url);
        shareTitle = intent3.getStringExtra("title");
        Log.d("", "shareTitle: " + shareTitle);
        // Same fid split as in initInfo; it throws if the intent url has no "fid=".
        fid = url.split("fid=")[1].toString();
        load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
        // This also runs right after onCreate, so the page load started there is started again
        // here.
        mWebView.loadUrl(load_url);
    }

    /**
     * 收藏帖子
     */
    public void collectForum(final Context context, String fid) {
        // Sends the user id and forum id as form fields; the fid comes from the caller, which
        // passes the field cut from the url.
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("forum_id", fid)
                .build();
        // Posts to Api.getURL() plus "action/ac_news/collect_forum"; both callbacks are empty, so
        // nothing in this class reacts to the result.
        MyOkHttp.getInstance().postShowToast(context, Api.getURL() + "action/ac_news/collect_forum", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object data) {

            }

            @Override
            public void fail(String data, String errcode) {

            }
        });
    }
}
