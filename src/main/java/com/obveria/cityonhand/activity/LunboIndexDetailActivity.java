/*
 * A detail screen for a single post that loads a page into a pull-to-refresh WebView and connects
 * the page to native actions. onCreate reads the page URL, the share URL and the title from the
 * launching Intent, then loads the page. The WebViewClient and WebChromeClient update the heading,
 * the progress bar and the error frame, and they swap the WebView for a fullscreen video
 * container. Page scripts call native methods through the "detail" interface to open other screens
 * or to download an image, which a background thread saves and reports through a Handler. The
 * header's more button opens a popup that collects the post, shares it through shareHandler, or
 * copies the link.
 */
package com.obveria.cityonhand.activity;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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

/**
 * Listens to both pull directions of the refresh view and to the header button. The fields below
 * are shared between the activity and its inner client classes.
 */
public class LunboIndexDetailActivity extends BaseShareActivity implements PullToRefreshBase.OnRefreshListener<WebView>, View.OnClickListener {

    private WebSettings ws;
    private ProgressBar mProgressBar;
    private PullToRefreshWebView mPullToRefreshWebView;
    private WebView mWebView;
    private LinearLayout mErrorFrame;
    private RelativeLayout webviewParent;
    private FrameLayout videoview;
    private View xCustomView;
    /**
     * Set by onConfigurationChanged (true in portrait, false in landscape); onShowCustomView reads
     * it and hides the title bar only when it is true.
     */
    private Boolean islandport = true;
    private RelativeLayout title;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private xWebChromeClient xwebchromeclient;
    /**
     * url is the page as launched and is reused by pull-up refresh; load_url keeps the same value
     * as the base that shouldOverrideUrlLoading compares clicked links against.
     */
    private String url = "";
    private String load_url = "";
    private String shareTitle;
    private String fid;
    private String share_url = "";
    private TitlePopup titlePop;
    /**
     * Rebuilt from the "img" extra each time the share item is chosen, then read by shareHandler
     * when a share target is tapped.
     */
    private UMImage umImage;
    /**
     * Holds the most recently downloaded image between decoding and saving in downFile.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        initView();
        initInfo();
        initListener();
        BitmapFactory.decodeResource(getResources(), R.drawable.myicon);
        url = getIntent().getStringExtra("url");
        share_url = getIntent().getStringExtra("share_url");
        shareTitle = getIntent().getStringExtra("title");
        // Requires the url extra to contain "fid="; for "…?fid=42&x=1", split("fid=")[1] gives
        // "42&x=1" and split("&")[0] gives "42". Without "fid=" the [1] index throws.
        fid = url.split("fid=")[1].split("&")[0].toString();
        mWebView.loadUrl(url);
        Intent i_start = getIntent();
        if (i_start != null) {
            // paduan defaults to "0" and is overwritten here with the "panduan" extra, which is
            // null when that extra is absent.
            paduan = i_start.getStringExtra("panduan");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the three launch strings under their own keys; onCreate reads only the Intent
        // extras, not this bundle.
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("share_url", share_url);
        outState.putString("shareTitle", shareTitle);
    }

    private void initInfo() {
        // Must run after initView, because bindExit and the other setup here use mWebView and the
        // header views that initView looks up.
        bindExit(mWebView);
        setHeadBtnClick(R.drawable.window_head_more, this);
        url = getIntent().getStringExtra("url");
        share_url = getIntent().getStringExtra("share_url");
        shareTitle = getIntent().getStringExtra("title");
        fid = url.split("fid=")[1].split("&")[0].toString();
        load_url = url;
    }

    private void initListener() {
        // Pull-down reloads the current page and pull-up reloads the launch URL with the user id
        // appended.
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {

        webviewParent = (RelativeLayout) findViewById(R.id.webview_praent);
        title = (RelativeLayout) findViewById(R.id.head);
        videoview = (FrameLayout) findViewById(R.id.video_view);

        mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        // The WebView is owned by the pull-to-refresh wrapper, so all settings and clients go on
        // the view it returns.
        mWebView = mPullToRefreshWebView.getRefreshableView();

        //设置怎么是否支持缩放，怎么排序网页的内容等
        ws = mWebView.getSettings();
        // Wide viewport together with overview mode starts the page zoomed out to the screen
        // width, and pinch zoom stays available.
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);

        // JavaScript must be on for the "detail" bridge and the page's fullscreen video to work.
        ws.setJavaScriptEnabled(true);
        //网页的弹窗处理
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置定位的数据库路径
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        //设置可以使用localStorage   
        ws.setDomStorageEnabled(true);

        // The chrome client is kept in a field so hideCustomView can call its onHideCustomView
        // from the back key.
        xwebchromeclient = new xWebChromeClient();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebChromeClient(xwebchromeclient);
        mWebView.setWebViewClient(new xWebViewClientent());
        // LOAD_NO_CACHE sends every load and refresh to the network. The next statement exposes
        // androidinterface to page scripts as window.detail.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置支持javascript交互
        mWebView.addJavascriptInterface(new androidinterface(), "detail");

    }

    private void setLastUpdateTime(Date date) {
        // The label shows only the time of day, for example 14:05:09, with no date.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        mPullToRefreshWebView.setLastUpdatedLabel(sdf.format(date));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled in priority order: first leave fullscreen video, then step back in page
        // history, and only then finish; each branch consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A non-null xCustomView means the fullscreen video container is currently showing a page
     * view.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        // After the super call, only landscape and portrait change state; the title bar is made
        // visible again only when returning to portrait.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("webview", "   现在是横屏1");
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   现在是竖屏1");
            title.setVisibility(View.VISIBLE);
            islandport = true;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // Clears any error frame left by onReceivedError before reloading whatever URL the WebView
        // currently shows, so links followed in-page are refreshed rather than the launch page.
        mErrorFrame.setVisibility(View.GONE);
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
        // Only this direction stamps the update label. It loads url plus "&u_id=" plus the stored
        // user id, so "…?fid=42" becomes "…?fid=42&u_id=7" for user 7.
        setLastUpdateTime(new Date(System.currentTimeMillis()));
        mWebView.loadUrl(url + "&" + "u_id" + "=" + CityOnHandApplication.UserPF.readUserId());
    }

    /**
     * Moves the page's fullscreen video into the videoview container and back, and forwards page
     * titles to the activity.
     */
    public class xWebChromeClient extends WebChromeClient {

        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The title bar is hidden only in portrait; onConfigurationChanged restores it on the
            // return to portrait.
            if (islandport) {
                title.setVisibility(View.GONE);
            }

            //设置全屏横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Orientation and WebView visibility change before the duplicate check below, so a
            // second request while a video is already showing still hides the WebView.
            mWebView.setVisibility(View
                    .GONE);
            // Only one custom view is held at a time; a second one is declined at once through its
            // own callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view and its callback are stored so onHideCustomView and inCustomView can find
            // them later.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Guards against hide requests when nothing is shown, including the back-key path when
            // no video is open.
            if (xCustomView == null)
                return;

            // The steps mirror onShowCustomView in reverse: restore portrait, detach and forget
            // the view, tell the page through the stored callback, then show the WebView again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Sets the activity title; the visible header text is set separately in
            // onPageFinished.
            LunboIndexDetailActivity.this.setTitle(title);
        }
    }

    public class xWebViewClientent extends WebViewClient {

        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // UrlUtils.openOtherHost decides from the clicked url and the launch load_url whether
            // the WebView skips the load; its boolean is returned unchanged.
            return UrlUtils.openOtherHost(LunboIndexDetailActivity.this, url, load_url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns network images back on and enables automatic image loading in case either
            // setting was off.
            ws.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Ends the pull-down animation for both the initial load and refreshes.
            mPullToRefreshWebView.onPullDownRefreshComplete();
            String webTitle = view.getTitle();
            // Page titles longer than six characters are replaced by a fixed heading, so a
            // ten-character title shows the fixed text while a four-character one shows as is; a
            // null title is passed on unchanged.
            if (webTitle != null && webTitle.length() > 6) {
                setHeadName("帖子详情");
            } else {
                setHeadName(view.getTitle());
            }
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Loading an empty URL replaces the failed page before the error frame is shown over
            // it; pull-down refresh hides the frame again.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Filled in onCreate from the "panduan" extra.
     */
    String paduan = "0";
    /**
     * Used to build the share dialog, the share image and toasts inside anonymous listeners, where
     * this would refer to the listener.
     */
    private Context context = this;

    @Override
    public void onClick(View v) {
        // A new popup is created on every tap, and its items map by position: 0 collect, 1 share,
        // 2 copy link.
        if (v.getId() == R.id.window_head_right_image_one) {
            titlePop = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titlePop.addAction(new ActionItem(this, "收藏", R.drawable.button_collection));
            titlePop.addAction(new ActionItem(this, "分享", R.drawable.button_share));
            titlePop.addAction(new ActionItem(this, "复制链接", R.drawable.button_copy_url));
            titlePop.show(v);
            titlePop
                    .setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                        @Override
                        public void onItemClick(ActionItem item, int position) {
                            // Collecting needs a logged-in user; without one only a prompt toast
                            // is shown and no request is sent.
                            if (position == 0) {
                                // collectForum sends the fid parsed at startup together with the
                                // stored user id.
                                if (!ToolUtil.getIsLogin(LunboIndexDetailActivity.this)) {
                                    Toast.makeText(LunboIndexDetailActivity.this, "请登录操作", Toast.LENGTH_SHORT).show();
                                } else {
                                    collectForum(LunboIndexDetailActivity.this, fid);
                                }
                            } else if (position == 1) {
                                //创建一个dialog
                                umImage = new UMImage(context, getIntent().getStringExtra("img"));
                                // The dialog is shown before setContentView on its window, and the
                                // views are then looked up from that window rather than from the
                                // activity layout.
                                final Dialog dlg = new Dialog(context);
                                dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dlg.show();
                                Window window = dlg.getWindow();
                                // Each target button below sets MSG to its code and posts it to
                                // shareHandler, then dismisses the dialog: 0 and 1 for the two
                                // WEIXIN targets, 2 SINA, 3 QQ, 4 QZONE, 5 the recommendation
                                // screen.
                                window.setContentView(R.layout.share_layout);
                                dlg.setCancelable(true);
                                //获取控件
                                TextView share_back = (TextView) window.findViewById(R.id.share_back);
                                LinearLayout wx_friend = (LinearLayout) window.findViewById(R.id.wx_friend);
                                LinearLayout wx_circle = (LinearLayout) window.findViewById(R.id.wx_circle);
                                LinearLayout sina = (LinearLayout) window.findViewById(R.id.sina);
                                LinearLayout qq_frd = (LinearLayout) window.findViewById(R.id.qq_frd);
                                LinearLayout qq_zone = (LinearLayout) window.findViewById(R.id.qq_zone);
                                LinearLayout biaozhu = (LinearLayout) window.findViewById(R.id.biaozhu);
                                biaozhu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MSG = 5;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                sina.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        MSG = 2;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                qq_zone.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        MSG = 4;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                qq_frd.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        MSG = 3;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                wx_friend.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        MSG = 0;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                wx_circle.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        MSG = 1;
                                        shareHandler.sendEmptyMessage(MSG);
                                        dlg.dismiss();
                                    }
                                });
                                share_back.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dlg.dismiss();
                                    }
                                });
                            } else if (position == 2) {
                                // Copies share_url, not the loaded page URL, as plain text
                                // labelled "url".
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("url", share_url));
                                Toast.makeText(LunboIndexDetailActivity.this, "您的链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Holds the last share code chosen in the dialog; the same value travels as msg.what.
     */
    private int MSG;
    /**
     * Created on the main thread with the activity, so share calls and the screen launch run on
     * the UI thread. Codes 0 to 4 share share_url, shareTitle and umImage to a SHARE_MEDIA target;
     * 5 opens BiaozhutuijianActivity with the post id.
     */
    public Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN);
                    break;
                case 1:
                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 2:
                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.SINA);
                    break;
                case 3:
                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QQ);
                    break;
                case 4:
                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QZONE);
                    break;
                case 5:
                    //标注推荐
                    Intent intent = new Intent(context, BiaozhutuijianActivity.class);
                    intent.putExtra("f_id", fid);
                    startActivity(intent);
                    break;
            }
            // Unknown codes fall through the switch and reach only the default handling.
            super.handleMessage(msg);
        }
    };

    class androidinterface {
        @JavascriptInterface
        public void openppl(String s, String fid) {
        }

        /**
         * Opens the post or reply composer with the two ids the page supplies.
         */
        @JavascriptInterface
        public void goSend(String forum_id, String p_mid) {
            //跳转发帖或者回帖页面
            Intent intent = new Intent(LunboIndexDetailActivity.this, SendActivity.class);
            intent.putExtra("forum_id", forum_id);
            intent.putExtra("p_mid", p_mid);
            startActivity(intent);
        }

        /**
         * Called by the page when the post no longer exists; it shows a toast and closes this
         * screen.
         */
        @JavascriptInterface
        public void deleteForum() {
            //帖子已删除，关闭页面
            Toast.makeText(LunboIndexDetailActivity.this, "该帖子已删除", Toast.LENGTH_SHORT).show();
            finish();
        }

        @JavascriptInterface
        public void userInfoDetail(String uid_b) {
            //跳转到他人资料界面
            Intent intent = new Intent(LunboIndexDetailActivity.this, UserInfoWebActivity.class);
            intent.putExtra("url", uid_b);
            startActivity(intent);
        }

        @JavascriptInterface
        public void playVideo(String url) {
            //跳转播放页面
            Intent intent = new Intent();
            intent.setClass(LunboIndexDetailActivity.this, PlayVideoActivity.class);
            intent.putExtra("video_url", url);
            startActivity(intent);
        }

        /**
         * Network and file I/O must not run on the UI thread, so downFile runs on a new thread and
         * reports back through handler.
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

        /**
         * Shows a balance-insufficient toast and opens the payment screen.
         */
        @JavascriptInterface
        public void goEpay() {
            ToastUtil.Show(context, "余额不足");
            Intent intent_pay = new Intent(LunboIndexDetailActivity.this, MyPayActivity.class);
            startActivity(intent_pay);
        }
    }

    /**
     * Receives downFile's progress codes on the main thread: 1 shows the wait dialog, 2 dismisses
     * it with a success toast, 3 dismisses it with a failure toast; any other code is ignored.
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
                    Toast.makeText(LunboIndexDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    dismissProgressDialog();
                    Toast.makeText(LunboIndexDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }

    };


    /**
     * 下载
     *
     * @param imgpath
     */
    public void downFile(String imgpath) {
        // Code 1 is posted first so the wait dialog appears before the network call blocks this
        // worker thread.
        Message m1 = new Message();
        m1.what = 1;
        handler.sendMessage(m1);
        // The name is "/image_" plus a 14-digit yyyyMMddHHmmss timestamp plus ".jpg"; two saves in
        // the same second produce the same name.
        String fileName = "/image_"
                + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + ".jpg";
        // Starts as the failure code and becomes 2 only after saveFile returns, so any exception
        // ends with a failure toast.
        int result = 3;
        try {
            InputStream is = getImageStream(imgpath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each dimension, so an 800x600 image decodes to 400x300 at a
            // quarter of the pixels; inTempStorage gives the decoder a 5120-byte scratch buffer.
            options.inSampleSize = 2;
            options.inTempStorage = new byte[5 * 1024];
            Bitmap img;
            // The inner finally closes the network stream whether decoding succeeds or throws.
            try {
                img = BitmapFactory.decodeStream(is, null, options);
            } finally {
                if (is != null) {
                    is.close();
                }
            }
            // The decoded bitmap is kept in the field and then written out by saveFile.
            mBitmap = img;
            saveFile(mBitmap, fileName);
            result = 2;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // Runs on every path, so the wait dialog is dismissed after both success and failure.
            Message m = new Message();
            m.what = result;
            handler.sendMessage(m);
        }
    }


    /**
     * 从网络获取输入流
     *
     * @param imageUrl
     * @return
     * @throws Exception
     */
    protected InputStream getImageStream(String imageUrl) throws Exception {
        // Opens a GET connection with a 10-second connect timeout; callers receive null for any
        // status other than 200.
        URL url = new URL(imageUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        return null;
    }

    /**
     * @param mBitmap 保存图片
     * @param fileName
     * @throws IOException
     */
    protected void saveFile(Bitmap mBitmap, String fileName) throws IOException {
        // mkdir creates only the last missing directory level of the image folder, and its result
        // is not checked.
        File directory = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER);
        if (!directory.exists()) {
            directory.mkdir();
        }
        // The file goes under the root directory in DCIM/Camera; fileName begins with a separator,
        // so it joins as Camera/image_….jpg.
        File file = new File(CityOnHandApplication.DEFAULT_ROOT_DIR
                + File.separator
                + "DCIM"
                + File.separator
                + "Camera"
                + fileName);
        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Writes JPEG at quality 80, flushes, and closes in finally even if compress throws.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.flush();
        } finally {
            os.close();
        }
        //现在正在往相册文件保存数据
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The media scanner broadcast for this file's URI lets gallery apps list the new image.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        this.sendBroadcast(intent);
        //通知系统多媒体数据库已经更改了
    }

    /**
     * 收藏帖子 
     *
     * @param context
     * @param forum_id
     */
    public void collectForum(Context context, String forum_id) {
        // The form carries the stored user id and the post id as u_id and forum_id.
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("forum_id", forum_id)
                .build();

        // Posts to the collect endpoint under Api.getURL(); the success and fail callbacks are
        // empty, so this screen changes nothing after the request.
        MyOkHttp.getInstance().postShowToast(context, Api.getURL() + "action/ac_news/collect_forum", body, new MyOkHttp.CallBack() {

            @Override
            public void success(Object data) {
            }

            @Override
            public void fail(String status, String message) {
            }
        });
    }

}
