/*
 * Shows one post as a web page inside a pull-to-refresh WebView, with a title-bar menu for
 * collecting, sharing and copying the link and, for the post's owner, deleting, pinning and
 * pushing it. onCreate builds the WebView first, then reads url, share_url, title and fid from the
 * launching intent, appends the user id, loads the page and asks the server whether the post
 * belongs to the current user, which decides the extra menu items. Pages on the API host keep a
 * JavaScript bridge whose calls open other screens, start a chat with support or download an image
 * on a worker thread that reports back through a Handler. URLs outside the API host are handed to
 * the system, and full-screen video is moved into a separate frame in landscape until it is hidden
 * or the back key closes it.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.ImageView;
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
import com.obveria.cityonhand.activity.mine.MyPushActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.ActionItem;
import com.obveria.cityonhand.entity.ArtcleUpBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.ServiceBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.CircleDialogUtils;
import com.obveria.cityonhand.utils.SplitUtils;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.widget.TitlePopup;

import com.obveria.cityonhand.activity.ArticleUpActivity;
import com.obveria.cityonhand.activity.AdvertisingActivity;
import com.obveria.cityonhand.activity.BiaozhutuijianActivity;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.activity.FriendDetailActivity;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.activity.MyPayActivity;
import com.obveria.cityonhand.activity.NewIndexDetailActivity;
import com.obveria.cityonhand.activity.NextViewActivity;
import com.obveria.cityonhand.activity.SendActivity;
import com.obveria.cityonhand.activity.PlayVideoActivity;
import com.obveria.cityonhand.activity.WebActivity;
import com.obveria.cityonhand.activity.WebViewActivity;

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
import okhttp3.RequestBody;

/**
 * Acts as the pull listener for refresh gestures, the click listener for the back and menu
 * buttons, the OkHttp result callback for the support-contact flow, and the confirm-dialog
 * callback that deletes the post.
 */
public class IndexDetailActivity extends BaseShareActivity
        implements PullToRefreshBase.OnRefreshListener<WebView>,View.OnClickListener, MyOkHttp.OkResultInterface, CircleDialogUtils.DefaultInterface{
    //声音调节
    private AudioManager audio;
    private ImageView back;
    private String shareTitle;
    private RelativeLayout title;
    /**
     * Non-null only while a full-screen video view is attached to videoview; inCustomView, and
     * through it kill, use this to decide whether back should close the video first.
     */
    private View xCustomView;
    private FrameLayout videoview;
    /**
     * Kept so onHideCustomView can tell the page that the full-screen view has gone.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private xWebChromeClient xwebchromeclient;
    /**
     * True after the last configuration change reported portrait, and initially true;
     * onShowCustomView hides the title bar only in that case, and going back to portrait shows it
     * again.
     */
    private Boolean islandport = true;
    /**
     * Page address exactly as passed in the intent; load_url is this plus the user id, and pull-up
     * rebuilds the same string.
     */
    private String url = "";
    private String load_url = "";
    /**
     * Address offered to share targets and the clipboard, with any fragment removed in initInfo.
     */
    private String share_url = "";
    /**
     * Post id, first set from the fid extra in initView, then replaced in initInfo by the fid
     * query parameter of url; every menu action, getIsMe and onPause use this value.
     */
    private String fid = "";
    private RelativeLayout webviewParent;
    private UMImage umImage;
    private PullToRefreshWebView mPullToRefreshWebView;
    private WebView mWebView;
    private WebSettings ws;
    private ProgressBar mProgressBar;
    private LinearLayout mErrorFrame; // 加载错误的页面
    /**
     * Written only by the getIsMe reply, so a menu opened before that reply arrives shows only the
     * common items.
     */
    boolean isMyPost;
    private TitlePopup titlePop;
    /**
     * Used both as the Handler code that shows the progress dialog and as the id passed to
     * showLoadingView.
     */
    private static final int REFRESH = 1; // 更新
    /**
     * Replaced by the panduan extra in onCreate; getStringExtra gives null when the extra is
     * missing, so the "0" default does not survive then.
     */
    String paduan = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refreshwebview_hastitle);
        // initView must run before initInfo, because initInfo removes bridge names from and loads
        // a URL into the WebView that initView creates.
        initView();
        initInfo();
        initListener();
        Intent intent = getIntent();
        if (intent != null) {
            paduan = intent.getStringExtra("panduan");
        }
        // Fetched after setup; the volume-key handling in onKeyDown relies on it being set.
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);

    }

    private boolean bool = false;
    private boolean flag = false;
    /**
     * Configures the WebView taken from the pull-to-refresh wrapper: zoom, wide viewport,
     * JavaScript, geolocation and DOM storage, then installs the custom clients and the JavaScript
     * bridge.
     */
    private void initWebView() {
        // 获取可刷新的 WebView
        mWebView = mPullToRefreshWebView.getRefreshableView();

        // WebSettings
        ws = mWebView.getSettings();

        // 支持屏幕缩放
        ws.setBuiltInZoomControls(true);

        // 支持内容重新布局
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 使用宽视口
        ws.setUseWideViewPort(true);

        // 缩放至屏幕的大小
        ws.setLoadWithOverviewMode(true);

        // 设置WebView是否保存密码
        ws.setSavePassword(true);

        // 设置WebView是否保存表单数据
        ws.setSaveFormData(true);

        // 设置JavaScript是否可用
        ws.setJavaScriptEnabled(true);

        // 设置JavaScript视窗打开是否可用
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置地理位置是否可用
        ws.setGeolocationEnabled(true);

        // 设置地理位置数据库的存储路径
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // 设置是否启用 WebView DOM 缓存
        ws.setDomStorageEnabled(true);

        // Kept in a field because hideCustomView calls back into the same client instance.
        xwebchromeclient = new xWebChromeClient();
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebChromeClient(xwebchromeclient);
        mWebView.setWebViewClient(new xWebViewClientent());
        // Every load goes to the network, so pull-to-refresh always fetches fresh content.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Three separate bridge objects expose the same methods to the page under three names;
        // initInfo removes all three again when the page is not on the API host.
        mWebView.addJavascriptInterface(new androidinterface(), "detail");
        mWebView.addJavascriptInterface(new androidinterface(), "indexDetail");
        mWebView.addJavascriptInterface(new androidinterface(), "hiszone");

    }

    /**
     * Holds the last bitmap decoded by downFile.
     */
    private Bitmap mBitmap;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the addresses and title in the saved state bundle; onCreate reads them from the
        // intent, not from this bundle.
        outState.putString("url", url);
        outState.putString("share_url", share_url);
        outState.putString("shareTitle", shareTitle);
    }

    /**
     * Reads the intent, derives fid and load_url, decides whether the bridge stays and starts the
     * first page load plus the ownership check.
     */
    private void initInfo() {
        setHeadBtnClick(R.drawable.window_head_more, this);
        url = getIntent().getStringExtra("url");
        share_url = getIntent().getStringExtra("share_url");
        if (!TextUtils.isEmpty(share_url)) {
            if (share_url.contains("#")) {
                share_url = share_url.substring(0, share_url.indexOf("#"));
            }
        }
        shareTitle = getIntent().getStringExtra("title");
        try {
            Uri uri = Uri.parse(url);
            String uuid = uri.getQueryParameter("fid");
            fid = uuid;
        } catch (Exception e) {
        }

        load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
        // Bridge names are removed before the first load, so a page from another host never sees
        // them.
        if (!isAppUrl(url)) {
            mWebView.removeJavascriptInterface("detail");
            mWebView.removeJavascriptInterface("indexDetail");
            mWebView.removeJavascriptInterface("hiszone");
        }
        mWebView.loadUrl(load_url);
        // Runs after fid is final, so the ownership check uses the id taken from the URL.
        getIsMe();
    }

    private boolean isAppUrl(String u) {
        if (TextUtils.isEmpty(u)) {
            return false;
        }
        Uri target = Uri.parse(u);
        Uri base = Uri.parse(Api.getURL());
        String scheme = target.getScheme();
        String host = target.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(base.getHost());
    }

    private void initListener() {
        // Pulls on the wrapper are routed to onPullDownToRefresh and onPullUpToRefresh below.
        mPullToRefreshWebView.setOnRefreshListener(this);
        mPullToRefreshWebView.setPullRefreshEnabled(true);
        back.setOnClickListener(this);
    }

    private void initView() {
        // This fid is only a starting value; initInfo overwrites it from the URL.
        fid = getIntent().getStringExtra("fid");
        webviewParent = (RelativeLayout) findViewById(R.id.webview_praent);
        title = (RelativeLayout) findViewById(R.id.head);
        back = (ImageView) findViewById(R.id.window_head_left_image);
        back.setImageResource(R.drawable.head_return_btn);
        videoview = (FrameLayout) findViewById(R.id.video_view);
        mProgressBar = (ProgressBar) this.findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) this.findViewById(R.id.activity_erro_page);
        mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
        // Must be last here, since it needs mPullToRefreshWebView found just above.
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through kill, which closes a full-screen video first, then steps back in web
        // history, and only then finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            kill();
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Volume keys change the music stream with the system volume UI shown, and returning
            // true stops the default handling.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A full-screen video view is showing exactly when xCustomView is set.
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
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; the title bar is restored on portrait but not
        // hidden here on landscape, since onShowCustomView does that.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            Log.i("webview", "   现在是横屏1");
            islandport = false;

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            Log.i("webview", "   现在是竖屏1");
            title.setVisibility(View.VISIBLE);
            islandport = true;
        }

    }

    @Override
    public void onAffirm(View view) {
        // Called by the delete confirmation dialog; the type extra is passed on, and delForum
        // turns an empty one into "0".
        String typeInfo = getIntent().getStringExtra("type");
        delForum(this, fid, typeInfo);
    }

    @Override
    public void onCancel(View view) {

    }

    @Override
    public void onFailure(String s, String s1, String s2) {
        // Failure of either support-contact request ends the loading view started in getKefuInfo.
        dismissLoadingView();
    }

    /**
     * Asks the pin endpoint about this post and opens the pin screen only on success; an empty id
     * sends nothing.
     */
    private void getTopData(String id) {
        if(TextUtils.isEmpty(id)) {
            return;
        }
        RequestBody requestBody = new FormBody
                .Builder()
                .add("forum_id", id).build();
        MyOkHttp.getInstance().newPost(this, ArtcleUpBean.class,
                Api.getURL()+ "action/tag/topSetting", requestBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                Intent intent = new Intent(IndexDetailActivity.this,ArticleUpActivity.class);
                // Passes the fid field, which is the same value handed in as id from the menu.
                intent.putExtra("forum_id",fid);
                startActivity(intent);
            }

            @Override
            public void fail(String errorStr, String responseErrorStr) {

            }
        });
    }

    /**
     * Handles the back arrow and the right head button, which builds the action popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_head_left_image:
                kill();
                break;
            case R.id.window_head_right_image_one:
                // A fresh popup is built on each tap, so the delete, pin and push items follow the
                // current isMyPost value.
                titlePop = new TitlePopup(IndexDetailActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                titlePop.addAction(new ActionItem(IndexDetailActivity.this, "收藏", R.mipmap.shoucang_putong));
                titlePop.addAction(new ActionItem(IndexDetailActivity.this,
                        "分享", R.mipmap.share));
                titlePop.addAction(new ActionItem(IndexDetailActivity.this, "复制链接", R.mipmap.copy_putong));
                // Item order sets the positions: 0 collect, 1 share, 2 copy link, then 3 delete, 4
                // pin, 5 push only for the owner, and report last.
                if (isMyPost) {
                    titlePop.addAction(new ActionItem(IndexDetailActivity.this, "删除", R.mipmap.ic_del));
                    titlePop.addAction(new ActionItem(IndexDetailActivity.this, "置顶", R.mipmap.ic_up));
                    titlePop.addAction(new ActionItem(IndexDetailActivity.this,
                            "推送", R.mipmap.icon_post_push));
                }
                titlePop.addAction(new ActionItem(IndexDetailActivity.this, "举报", R.mipmap.icon_report));
                titlePop.show(v);
                titlePop.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(ActionItem item, int position) {
                        // Pin, push and report are matched by title before any position test, so
                        // when the owner items are absent and report lands at position 3, it still
                        // goes to report, and position 3 below is reached only by delete.
                        if ("置顶".equals(item.mTitle)) {
                            getTopData(fid);
                        } else if ("推送".equals(item.mTitle)) {
                            Intent intent = new Intent(IndexDetailActivity.this, MyPushActivity.class);
                            intent.putExtra("id", fid);
                            startActivity(intent);
                        } else if ("举报".equals(item.mTitle)) {
                            getKefuInfo();
                        } else if (position == 0) {
                            // Collecting needs a login; otherwise only a toast is shown.
                            if (!ToolUtil.getIsLogin(IndexDetailActivity.this)) {
                                Toast.makeText(IndexDetailActivity.this, "请登录操作", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            collectForum(IndexDetailActivity.this, fid);
                        } else if (position == 1) {
                            // The share image comes from the img extra; if building it throws,
                            // umImage keeps its earlier value.
                            try {
                                String url = getIntent().getStringExtra("img");
                                umImage = new UMImage(IndexDetailActivity.this, url);
                            } catch (Exception e) {
                            }
                            // The dialog is shown before its content view is set, then each share
                            // target is wired to customShare with the same link, title and image
                            // and closes the dialog.
                            final Dialog dlg = new Dialog(IndexDetailActivity.this);
                            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dlg.show();
                            Window window = dlg.getWindow();
                            window.setContentView(R.layout.share_layout);

                            dlg.setCancelable(true);
                            TextView share_back;
                            LinearLayout wx_frd, wx_circle, sina, qq_frd, qq_kongjian, biao;
                            // 设置显示的view
                            share_back = (TextView) window.findViewById(R.id.share_back);
                            wx_frd = (LinearLayout) window.findViewById(R.id.wx_friend);
                            wx_circle = (LinearLayout) window.findViewById(R.id.wx_circle);
                            sina = (LinearLayout) window.findViewById(R.id.sina);
                            qq_frd = (LinearLayout) window.findViewById(R.id.qq_frd);
                            qq_kongjian = (LinearLayout) window.findViewById(R.id.qq_zone);
                            biao = (LinearLayout) window.findViewById(R.id.biaozhu);
                            // This entry opens a separate screen with the post id instead of
                            // calling customShare.
                            biao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(IndexDetailActivity.this, BiaozhutuijianActivity.class);
                                    i.putExtra("f_id", fid);
                                    startActivity(i);
                                    dlg.dismiss();
                                }
                            });
                            sina.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.SINA);
                                    dlg.dismiss();
                                }
                            });
                            qq_kongjian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QZONE);
                                    dlg.dismiss();
                                }
                            });
                            qq_frd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QQ);
                                    dlg.dismiss();
                                }
                            });
                            wx_frd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN);
                                    dlg.dismiss();
                                }
                            });
                            wx_circle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN_CIRCLE);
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
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies share_url, which has its fragment removed, not the address
                            // being viewed.
                            cmb.setPrimaryClip(ClipData.newPlainText("url", share_url));
                            Toast.makeText(IndexDetailActivity.this, "您的链接已复制到剪切板", Toast.LENGTH_SHORT).show();
                        } else if (position == 3) {
                            // Deletion happens only after the user confirms, through onAffirm.
                            CircleDialogUtils.showAffirm(IndexDetailActivity.this, "确认删除该贴吗？", IndexDetailActivity.this);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    private void setLastUpdateTime(Date date) {
        // 设置"上次更新时间"的label
        SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss");
        String text = formatter.format(date);
        mPullToRefreshWebView.setLastUpdatedLabel(text);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
        // 下拉刷新
        mErrorFrame.setVisibility(View.GONE);
        // Pull-down hides the error page and reloads whatever address the WebView holds now, which
        // may be a page reached by following links.
        mWebView.loadUrl(mWebView.getUrl());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
        // 上拉刷新
        setLastUpdateTime(new Date(System.currentTimeMillis()));
        mWebView.loadUrl(url + "&u_id=" + CityOnHandApplication.UserPF.readUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPullToRefreshWebView != null) {
            // Lets the pull-to-refresh wrapper release its WebView when the activity is destroyed.
            mPullToRefreshWebView.onDestroyContentView();
        }
    }

    @Override
    protected void onPause() {
        Log.i("ZCD", "pause");
        //记录滑动的偏离着值
        SharedPreferences preferences = getSharedPreferences("Post", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();  // 获取编辑器
        editor.putString("Sp_fid", fid);
        editor.putInt("Sp_position", mWebView.getScrollY());
        // commit writes synchronously, so the values are on disk before onPause returns.
        editor.commit(); // 提交修改

        Log.i("ZCD", "------" + mWebView.getScrollY());

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("ZCD", "onStop");
    }

    /**
     * Set by the first support reply and read when the second opens the chat screen.
     */
    String kf_name;

    /**
     * Starts the support-contact flow: shows the loading view and asks for the admin of type 3;
     * the reply arrives in success(BaseBean) as a ServiceBean.
     */
    private void getKefuInfo() {
        showLoadingView(R.string.loading, REFRESH);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "3");
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getadmin", builder.build(), this, new ServiceBean());
    }

    /**
     * Contacting support takes two replies. The first is the ServiceBean for admin type 3, which
     * records kf_name and asks WebSocketUtils for the chat user. The second is matched by its
     * request url and opens ChatActivity. The loading view is dismissed in the second step, or when
     * either request fails.
     */
    @Override
    public void success(BaseBean info) {
        if (info instanceof ServiceBean) {
            ServiceBean b = (ServiceBean) info;
            kf_name = b.getObj().getKf_name();
            WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", b.getObj().getU_id(), this);
        } else {
            dismissLoadingView();
            String url = Api.getURL() + "action/ac_user/getChat";
            // Any other non-ServiceBean reply also closes the loading view, but a chat is opened
            // only when the reply came from the getChat address.
            if (url.equals(info.getRequestUrl())) {
                Intent intent = new Intent(IndexDetailActivity.this, ChatActivity.class);
                intent.putExtra("is_constraint", true);
                intent.putExtra("toId", info.getmUserId());
                intent.putExtra("titleName", kf_name);
                startActivity(intent);
            }
        }

    }

    /**
     * The new intent is not stored with setIntent, so later getIntent calls still return the
     * launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * @param path 图片的地址
     */
    public void downFile(final String path) {
        // 每次下载都显示进度框
        Message msg = new Message();
        // Message code 1 (REFRESH) makes the handler show the progress dialog before the download
        // starts.
        msg.what = REFRESH;
        handler.sendMessage(msg);

        String file = CityOnHandApplication.DEFAULT_IMAGE_FOLDER;
        Date d = new Date();
        // Names the file from the current time down to the second, giving "/image_" plus a
        // 14-digit stamp plus ".jpg".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = format.format(d);
        String pathname = "/image_"+ name +".jpg";
        boolean saved = false;
        InputStream inputStream = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decodes at half width and half height, so a 1000x800 image becomes 500x400, a
            // quarter of the pixels.
            opts.inSampleSize = 2;
            opts.inTempStorage = new byte[5 * 1024];
            inputStream = getImageStream(path);
            mBitmap = BitmapFactory.decodeStream(inputStream, null, opts);
            saveFile(mBitmap, pathname);
            // Set only after saveFile returns, so any exception from fetching, decoding or writing
            // leaves it false.
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sent from finally, so the progress dialog is closed after success and failure alike:
            // code 2 means saved, 3 means failed.
            Message msg1 = new Message();
            msg1.what = saved ? 2 : 3;
            handler.sendMessage(msg1);
        }
    }

    /**
     * @param path 图片的地址
     * @return 根据地址返回的 是一个InputStream
     * @throws Exception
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
     * @param bm       要保存的Bitmap 图片
     * @param fileName 要保存的文件名称
     * @throws IOException
     */
    protected void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // fileName already starts with a separator, so "/image_…jpg" is appended directly after
        // "Camera".
        File file = new File(CityOnHandApplication.DEFAULT_ROOT_DIR + File.separator + "DCIM"
                + File.separator + "Camera" + fileName);

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // Quality 80 on a 0–100 scale; the stream is flushed and then closed in finally even
            // if compression throws.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        // Without this broadcast the saved image may not show in gallery apps until the next media
        // scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch dialogs and toasts for the worker thread in downFile.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH:
                    showProgressDialog(R.string.please_wait);
                    break;
                case 2:
                    dismissProgressDialog();
                    Toast.makeText(IndexDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    dismissProgressDialog();
                    Toast.makeText(IndexDetailActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Request code 1 is the send-coins screen started by goSend; on RESULT_OK the returned
     * forum_id is passed to the page's testjs_android function.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    String p_backmid = data.getExtras().getString("forum_id");
                    // The id is placed unquoted into the script, so forum_id "25" runs
                    // "javascript:testjs_android(25)".
                    mWebView.loadUrl("javascript:testjs_android(" + p_backmid + ")");
                }
                break;
        }
    }

    /**
     * Posts the user id and forum id to the collect endpoint; postShowToast takes the context, and
     * nothing more happens on success or failure here; an empty id sends nothing.
     */
    public void collectForum(final Context context, String forum_id) {
        if (TextUtils.isEmpty(forum_id)) {
            return;
        }
        RequestBody v = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("forum_id", forum_id)
                .build();
        MyOkHttp.getInstance().postShowToast(context, Api.getURL() + "action/ac_news/collect_forum",
                v,new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
            }

            @Override
            public void fail(String errorStr, String responseErrorStr) {

            }
        });
    }

    /**
     * 根据手机号获取用户id
     */
    public void chatWebLiaoTian(String tel) {
        RequestBody v = new FormBody.Builder().add("tel", tel).build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_base/obtain_u_id",
                v, new MyOkHttp.CallBack() {
                    @Override
                    public void success(Object object) {
                        String uid = FastJsonUtils.getStr(object.toString(), "u_id");
                        String u_name = CityOnHandApplication.UserPF.readUserRealName();

                    }

                    @Override
                    public void fail(String errorStr, String responseErrorStr) {

                    }
                });
    }

    /**
     * 删除帖子
     *
     * @param context
     */
    public void delForum(Context context, final String forum_id, String type) {

        if (TextUtils.isEmpty(type)) {
            type = "0";
        }
        // Without a forum id only a toast is shown and no request is made.
        if (TextUtils.isEmpty(forum_id)) {

            ToastUtil.Show(IndexDetailActivity.this,"forum_id为null");
            return;
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("forum_id", forum_id).add("type", type).build();
        MyOkHttp.getInstance().newPostShowToast(context, Api.getURL() + "action/ac_news/news_delete",
                requestBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {

            }

            @Override
            public void fail(String errorStr, String responseErrorStr) {

            }
        });

    }

    /**
     * Asks the server whether the current user wrote this post and stores the answer in isMyPost;
     * an empty fid skips the request, leaving isMyPost false.
     */
    private void getIsMe() {
        if (TextUtils.isEmpty(fid)) {
            return;
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("uid", CityOnHandApplication.UserPF.readUserId())
                .add("id", fid)
                .build();
        String url = Api.getURL() + "action/ac_news/isMeTie";
        MyOkHttp.getInstance().newPostNotClass(this, url,
                requestBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                String num = FastJsonUtils.getStr(object.toString(), "num");
                // Only the exact string "0" means someone else's post; any other num, such as "1"
                // or "3", marks it as the user's own.
                if (num.equals("0")) {
                    //不是自己
                    isMyPost = false;

                } else {
                    isMyPost = true;
                }
            }

            @Override
            public void fail(String errorStr, String responseErrorStr) {

            }
        });
    }

    /**
     * Order matters: a full-screen video is closed first, then web history is walked back, and the
     * activity finishes only when neither applies.
     */
    private void kill() {
        if (inCustomView()) {
            hideCustomView();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Keeps navigation on the API host inside the WebView, sends other URLs to the system, and
     * manages images, the refresh animation, the progress bar and the head title when a page
     * finishes or fails.
     */
    public class xWebViewClientent extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            // A non-empty URL off the API host, other than the bridge-loaded marker, is stopped
            // and offered to any app that handles ACTION_VIEW; if none exists the exception is
            // caught and nothing opens.
            if (!TextUtils.isEmpty(url) && !isAppUrl(url) && !url.contains("wvjbscheme://__BRIDGE_LOADED__")) {
                view.stopLoading();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Returning false lets the WebView load API-host URLs, empty URLs and the bridge
                // marker itself.
                return false;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Re-enables network images and automatic image loading once the page is done.
            ws.setBlockNetworkImage(false);
            if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                mWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Ends the pull animation after every page load, whichever gesture started it.
            mPullToRefreshWebView.onPullDownRefreshComplete(); //收起刷新和加载动画
            goneProgress();
            String title = view.getTitle();
            // Titles longer than six characters are replaced by a fixed label, so a
            // seven-character title shows that label while a six-character one is shown as is.
            if (title != null && title.length() > 6) {
                setHeadName("帖子详情");
            } else {
                setHeadName(view.getTitle());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //加载失败
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
        }

        public void goneProgress() {
            mProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Methods the page calls through the bridge names; WebView runs them on its own background
     * thread, not the main thread.
     */
    class androidinterface {
        /**
         * 点击照片（进到下个页面）
         * @param url
         */
        @JavascriptInterface
        public void tupian(String url) {

            if (TextUtils.isEmpty(url)) {
                com.obveria.cityonhand.utils.ToastUtil.showShort("url为空");
            } else {
                Intent i = new Intent();
                if (isAppUrl(url)) {
                    i.setClass(IndexDetailActivity.this, WebActivity.class);
                    i.putExtra("URL", url);
                    startActivity(i);
                } else {
                    i.setAction("android.intent.action.VIEW");
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        }
        /**
         * 打开网页页面
         * @param url
         */
        @JavascriptInterface
        public void paihb(String url) {
            Intent intent = new Intent(IndexDetailActivity.this, WebViewActivity.class);
            intent.putExtra("URL", url);
            Log.e("TAG", "============" + url);
            startActivity(intent);
        }

        /**
         * @param nextUrl 下一个界面
         * @param pid     p_id
         * @param panduan 判断时候是从送金币传过来的 如果从送金币传过来的则教程已看完
         * @param isadd   是否需要加好友
         */
        @JavascriptInterface
        public void tobz(String nextUrl, String pid, String panduan, String isadd) {
            Intent i = new Intent(IndexDetailActivity.this, NextViewActivity.class);
            i.putExtra("nextUrl", nextUrl);
            i.putExtra("id", pid);
            i.putExtra("isadd", isadd);
            i.putExtra("panduan", panduan);
            startActivity(i);
        }

        /**
         * 跳转到个人信息界面
         * @param stringExtra
         */
        @JavascriptInterface
        public void userInfoDetail(final String stringExtra) {
            if (!CityOnHandApplication.UserPF.readIsLogin()) {
                Intent intent = new Intent(IndexDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(stringExtra)) {
                    String userId = SplitUtils.getParam(stringExtra, "u_id");
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = new Intent(IndexDetailActivity.this, FriendDetailActivity.class);
                        intent.putExtra("uid", userId);
                        startActivity(intent);
                    }
                }
            }
        }

        /**
         * 送金币
         * @param p_mid
         * @param f_id
         * @param nick_name
         */
        @JavascriptInterface
        public void goSend(final String p_mid, final String f_id, final String nick_name) {
            Intent intent = new Intent(IndexDetailActivity.this, SendActivity.class);
            intent.putExtra("forum_id", p_mid);
            intent.putExtra("p_mid", f_id);
            intent.putExtra("nickname", nick_name);
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void playVideo(final String url) {
            Intent in = new Intent();
            in.setClass(IndexDetailActivity.this, PlayVideoActivity.class);
            in.putExtra("video_url", url);
            startActivity(in);
        }

        /**
         * 该帖子已删除
         */
        @JavascriptInterface
        public void deleteForum() {
            Toast.makeText(IndexDetailActivity.this, "该帖子已删除", Toast.LENGTH_SHORT).show();
            finish();
        }

        /**
         * 联系官方客服
         */
        @JavascriptInterface
        public void goKeFu() {
            if (LoginActivity.isNeedLogin(IndexDetailActivity.this)) {
                return;
            }
            getKefuInfo();
        }

        /***
         * 联系ta
         *
         * @param name
         * @param tel
         */
        @JavascriptInterface
        public void openppl(final String name, final String tel) {
            chatWebLiaoTian(tel);
        }

        /**
         * 点赞（进到下个页面）
         *
         * @param url
         * @param shareUrl
         * @param title
         */
        @JavascriptInterface
        public void toupiao(final String url, final String shareUrl, final String title, final String imgUrl) {
            Log.v("TAG", ".................................." + url);
            Intent i = new Intent(IndexDetailActivity.this, NewIndexDetailActivity.class);
            i.putExtra("url", url);
            i.putExtra("share_url", shareUrl);
            i.putExtra("title", title);
            i.putExtra("img", imgUrl);
            startActivity(i);
        }

        /**
         * 打开登录页面
         *
         */
        @JavascriptInterface
        public void openLogin() {
            ToastUtil.Show(IndexDetailActivity.this, "请登录后操作");
            Intent in = new Intent(IndexDetailActivity.this, LoginActivity.class);
            flag = true;
            startActivity(in);
        }

        /**
         * 余额不足，跳转到充值页面
         *
         */
        @JavascriptInterface
        public void goEpay() {
            ToastUtil.Show(IndexDetailActivity.this, "余额不足");
            Intent it = new Intent(IndexDetailActivity.this, MyPayActivity.class);
            startActivity(it);

        }

        /**
         * 广告（进到下个界面）
         *
         * @param mf_id
         */
        @JavascriptInterface
        public void Release_JH(final String mf_id) {
            Intent intent=new Intent(IndexDetailActivity.this, AdvertisingActivity.class);
            intent.putExtra("tiezi_id",mf_id);
            startActivity(intent);
        }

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
     * 处理全屏视频播放和页面标题
     */
    public class xWebChromeClient extends WebChromeClient {
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        // 播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The title bar is hidden only when entering from portrait; the orientation is then
            // forced to landscape and the page is hidden.
            if (islandport) {
                title.setVisibility(View.GONE);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.GONE);
            // If a custom view is already showing, the new one is refused at once through its
            // callback and the current one stays.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The video view goes into the separate frame, and the stored view and callback let
            // onHideCustomView undo this.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            if (xCustomView == null)// 不是全屏播放状态
                return;
            // Reverses onShowCustomView: forces portrait, detaches the video view, clears
            // xCustomView before notifying the page, then shows the WebView again.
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
            // Sets the activity's window title; the head label shown in the layout is set in
            // onPageFinished instead.
            IndexDetailActivity.this.setTitle(title);
        }
    }

}
