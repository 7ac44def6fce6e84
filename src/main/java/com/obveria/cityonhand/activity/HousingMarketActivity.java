/*
 * Shows a web page in an X5 WebView, adds the current user id to its URL, and exposes a JavaScript
 * bridge that lets the page open native screens: further detail pages of this same activity,
 * login, the dialer, a location map, navigation apps, chat and video playback. A header menu
 * always offers share and report, and adds top, delete and push items once the isMeTie request has
 * answered with a num other than "0". Request results come back either through per-call
 * MyOkHttp.CallBack objects or through this activity's own success/onFailure, which tell responses
 * apart by bean type and request URL. The bridge and those callbacks share state through fields
 * such as talktoId, talkName, houseStatus and houseType.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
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
import com.obveria.cityonhand.utils.GPSUtil;
import com.obveria.cityonhand.utils.SplitUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.utils.popupwindow.CommonPopuUtils;
import com.obveria.cityonhand.utils.popupwindow.CommonPopupWindow;
import com.obveria.cityonhand.widget.TitlePopup;
import com.obveria.cityonhand.widget.X5WebView;

import okhttp3.FormBody;

/**
 * Acts as OkResultInterface for the blacklist, getChat and getadmin requests, and as the
 * confirm-dialog listener for deleting the post.
 */
public class HousingMarketActivity extends BaseShareActivity implements View.OnClickListener, MyOkHttp.OkResultInterface, CircleDialogUtils.DefaultInterface {
    private RelativeLayout webview_praent;
    private ImageView back;
    Dialog dlg;
    private X5WebView mWebView;
    private LinearLayout mErrorFrame;
    private View headView;
    /**
     * Final page URL built in onCreate; settingWebView also passes it to UrlUtils.openOtherHost
     * for every navigation the page tries.
     */
    private String url = "";
    private TitlePopup titlePop;
    /**
     * Stays false until getIsMe's reply has a num other than "0". Until then, the header menu
     * offers only share and report.
     */
    private boolean isUp = false;
    /**
     * Post id from the "fid" extra. It is sent with the top, share, delete, push and isMeTie
     * requests, and stays "" when the extra is absent.
     */
    String fid = "";
    /**
     * Arguments from the last gomap bridge call. They are kept in fields so
     * onRequestPermissionsResult can still start the map after the asynchronous permission prompt.
     */
    String houseStatus = "";
    String houseType = "";
    /**
     * Updated by onReceivedTitle with each page title, and read by getShareUrl when the share
     * request returns.
     */
    String shareTitle = "";

    @BindView(R.id.window_head_right_textview)
    TextView windowHeadRightTextview;
    /**
     * Chat target set by goTalk. talkName may later be replaced by the service name in the report
     * flow before ChatActivity reads it.
     */
    private String talktoId;
    private String talkName;
    /**
     * Image address from the "img" extra, used as the share thumbnail.
     */
    String img = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_market);
        // Binding has to run before initView, because initView sets text and a listener on the
        // bound windowHeadRightTextview.
        ButterKnife.bind(this);
        initView();
        if (getIntent().getBooleanExtra("isGoList", false)) {
            url = getIntent().getStringExtra("house_url") + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
        } else {
            url = getIntent().getStringExtra("house_url") + "?u_id=" + CityOnHandApplication.UserPF.readUserId();
        }

        settingWebView(mWebView, url, this);
        // Null extras leave fid and img at their "" defaults instead of null. The detail launchers
        // in the bridge always supply both.
        if (getIntent().getStringExtra("fid") != null) {
            fid = getIntent().getStringExtra("fid");
        }
        if (getIntent().getStringExtra("img") != null) {
            img = getIntent().getStringExtra("img");
        }
        // Without a post id there is nothing to ask ownership about, so isUp stays false and the
        // manage items never appear.
        if (!TextUtils.isEmpty(fid))
            getIsMe();
    }

    /**
     * Posts the forum id to topSetting and opens ArticleUpActivity only on success. A failure is
     * ignored silently.
     */
    private void getTopData(String fid) {

        final FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("forum_id", fid);
        MyOkHttp.getInstance().newPost(this, ArtcleUpBean.class, Api.getURL() + "action/tag/topSetting", formBodyBuilder.build(), new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                Intent intent = new Intent(HousingMarketActivity.this, ArticleUpActivity.class);
                // Reads the field rather than the parameter. The only caller passes the field, so
                // both hold the same value.
                intent.putExtra("forum_id", HousingMarketActivity.this.fid);
                startActivity(intent);
            }

            @Override
            public void fail(String code, String info) {

            }
        });
    }

    /**
     * Builds the WebView in code and adds it to webview_praent, fills in the header, and wires the
     * header menu.
     */
    private void initView() {
        mErrorFrame = (LinearLayout) findViewById(R.id.house_erro_page);
        webview_praent = (RelativeLayout) findViewById(R.id.webview_praent);
        mWebView = new X5WebView(this, null);
        webview_praent.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headView = findViewById(R.id.head);
        windowHeadRightTextview.setText("操作");
        windowHeadRightTextview.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("house_title");
        // Only the three detail titles that the bridge launchers set show the header. Any other
        // title, or a missing one, hides it.
        if ("房产详情".equals(title) || "车辆详情".equals(title) || "相亲详情".equals(title)) {
            headView.setVisibility(View.VISIBLE);
            setHeadName(title);
        } else {
            headView.setVisibility(View.GONE);
        }
        back = (ImageView) findViewById(R.id.window_head_left_image);
        back.setImageResource(R.drawable.head_return_btn);
        back.setOnClickListener(this);
        windowHeadRightTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, so it reflects the current isUp. Item
                // positions are share 0, then top 1, delete 2 and push 3 when isUp is true, and
                // report last.
                titlePop = new TitlePopup(HousingMarketActivity.this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                titlePop.addAction(new ActionItem(HousingMarketActivity.this, "分享", R.mipmap.share));
                if (isUp){

                titlePop.addAction(new ActionItem(HousingMarketActivity.this, "置顶", R.mipmap.ic_up));
                titlePop.addAction(new ActionItem(HousingMarketActivity.this, "删除", R.mipmap.ic_del));

                titlePop.addAction(new ActionItem(HousingMarketActivity.this, "推送", R.mipmap.icon_post_push));
                }
                titlePop.addAction(new ActionItem(HousingMarketActivity.this, "举报", R.mipmap.icon_report));

                titlePop.show(v);
                titlePop.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(ActionItem item, int position) {
                        // Push and report are matched by title because their positions shift with
                        // isUp. Position 0 is always share. Example: with isUp true, tapping
                        // position 2 (delete) falls through to the confirm dialog, whose onAffirm
                        // calls delForum.
                        if ("推送".equals(item.mTitle)) {
                            Intent pushIntent = new Intent(HousingMarketActivity.this, MyPushActivity.class);
                            pushIntent.putExtra("id", fid);
                            startActivity(pushIntent);
                        } else if ("举报".equals(item.mTitle)) {
                            getKefuInfo();
                        } else if (position == 0) {
                            getShareUrl();
                        } else if (isUp&&position == 1) {
                            getTopData(fid);
                        } else {
                            CircleDialogUtils.showAffirm(HousingMarketActivity.this, "确认删除该贴吗？", HousingMarketActivity.this);
                        }
                    }
                });
            }
        });


    }

    /**
     * Asks the server for a share link for this post, reads its "urlurl" field, and passes it with
     * the current page title and the img thumbnail to beginShare. A failure is ignored.
     */
    private void getShareUrl() {
        FormBody formBody = new FormBody.Builder()
                .add("forumid", fid)
                .build();
        MyOkHttp.getInstance().newPostNotClass(CityOnHandApplication.getInstance(), Api.getURL() + "action/ac_house/get_share_url", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                String url = FastJsonUtils.getStr(object.toString(), "urlurl");
                UMImage image = new UMImage(HousingMarketActivity.this, img);//网络图片
                        beginShare(url, shareTitle, image);
            }

            @Override
            public void fail(String code, String info) {

            }
        });
    }


    /**
     * Configures caching, navigation, error and JS-dialog handling, shows the loading view, loads
     * the URL, and registers the bridge.
     */
    private void settingWebView(X5WebView mWebView, String url, final Context context) {

        mWebView.initWebViewSettingsNotCache();
        String path = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebView.getSettings().setAppCachePath(path);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Here url is the captured parameter, meaning the first page's address, not the
                // link being followed. The return value decides whether the WebView keeps the
                // navigation.
                return UrlUtils.openOtherHost(HousingMarketActivity.this, s, url);
            }

            // 证书有误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes every certificate error abort the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The loading view can be dismissed either here or when progress reaches 100,
                // whichever comes first.
                dismissLoadingView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // 当加载页面也有错误，加载默认错误页面
                view.loadUrl("");
                mErrorFrame.setVisibility(View.VISIBLE);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Each title the page reports overwrites the previous one, so sharing uses the
                // title of the page currently shown.
                shareTitle = title;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                // Returning true means the page waits on result. The dialog cannot be cancelled,
                // so the only ways to close it are OK and Cancel, and both resolve the JsResult.
                new AlertDialog.Builder(context)
                        .setTitle("JsConfirm")
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress runs from 0 to 100, so this fires once the load is complete.
                if (i >= 100) {
                    dismissLoadingView();
                }
            }

        });
        showLoadingView(R.string.loading, 1);
        mWebView.loadUrl(url);
        // One implementation is registered under three names so that pages calling any of them
        // reach the same methods. Each name gets its own instance, with its own coordinates and
        // popup.
        mWebView.addJavascriptInterface(new androidinterface(), "indexDetail");
        mWebView.addJavascriptInterface(new androidinterface(), "detail");
        mWebView.addJavascriptInterface(new androidinterface(), "hiszone");

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
     * it needs no call permission.
     */
    public void callPhone(String phone) {
        // 这里是拨打电话的逻辑
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is registered with this listener. Every other id does nothing.
        switch (v.getId()) {
            case R.id.window_head_left_image:
                HousingMarketActivity.this.finish();

                break;
            default:
                break;
        }

    }

    @Override
    public void onAffirm(View view) {
        // Deletion uses the "type" extra, which the bridge launchers set to "2", "4" or "5"
        // depending on the kind of detail page.
        delForum(CityOnHandApplication.getInstance(), fid, getIntent().getStringExtra("type"));
    }

    @Override
    public void onCancel(View view) {

    }

    class androidinterface implements CommonPopupWindow.ViewInterface, View.OnClickListener {

        /**
         * Coordinates from the last goAppMap call, stored as strings and parsed only when a
         * navigation option is tapped.
         */
        String latitude;
        String longitude;


        /*--返回-----------------------------*/
        @JavascriptInterface
        public void backhistory() {
            HousingMarketActivity.this.finish();
        }

        /*--打开房产详情------------------------*/
        @JavascriptInterface
        public void godetail(String url, String id, String img) {
            // Reopens this activity for the detail page. isGoList is not set, so onCreate appends
            // the id with "?".
            Intent intent = new Intent(HousingMarketActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", url);
            intent.putExtra("fid", id);
            intent.putExtra("img", img);
            intent.putExtra("type", "2");
            intent.putExtra("house_title", "房产详情");
            startActivity(intent);
        }

        /*--发布-----------------------------*/
        @JavascriptInterface
        public void Release_JH(String id) {
            // Opens AdvertisingActivity with the id the page supplies as tiezi_id.
            Intent intent = new Intent(HousingMarketActivity.this, AdvertisingActivity.class);
            intent.putExtra("tiezi_id", id);
            startActivity(intent);
        }

        /*--打开登录页面------------------------*/
        @JavascriptInterface
        public void openLogin() {
            // Shows a login-required toast, then opens LoginActivity.
            cn.fenrilio.android.widget.util.ToastUtil.Show(HousingMarketActivity.this, "请登录后操作");
            Intent intent = new Intent(HousingMarketActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        /*--打开相亲详情------------------------*/
        @JavascriptInterface
        public void blind_godetail(String url, String fid, String img) {
            // Same as godetail, except type "5" and the matching header title.
            Intent intent = new Intent(HousingMarketActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", url);
            intent.putExtra("fid", fid);
            intent.putExtra("img", img);
            intent.putExtra("type", "5");
            intent.putExtra("house_title", "相亲详情");
            startActivity(intent);
        }

        /*--发布-----------------------------*/
        @JavascriptInterface
        public void release() {
            Intent intent = new Intent(HousingMarketActivity.this, SelectInvitationActivity.class);
            startActivity(intent);
        }

        /*--打开电话-----------------------------*/
        @JavascriptInterface
        public void opentel(String phone) {
            callPhone(phone);
        }

        /*--车辆详情-----------------------------*/
        @JavascriptInterface
        public void car_godetail(String url, String id, String img) {
            // Same as godetail, except type "4" and the matching header title.
            Intent intent = new Intent(HousingMarketActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", url);
            intent.putExtra("fid", id);
            intent.putExtra("img", img);
            intent.putExtra("type", "4");
            intent.putExtra("house_title", "车辆详情");
            startActivity(intent);
        }

        /*--地图-----------------------------*/
        @JavascriptInterface
        public void gomap(String status, String type) {
            // Goes through the permission check in goMap, which stores status and type for use
            // after the permission prompt.
            goMap(status, type);


        }

        /*--跳入聊天-----------------------------*/

        @JavascriptInterface
        public void goTalk(String id, String name) {
            // The target is stored before the login and self checks, so later callbacks in the
            // chain can read it from the fields.
            talktoId = id;
            talkName = name;
            // When isNeedLogin returns true, the chat flow stops here.
            if (LoginActivity.isNeedLogin(HousingMarketActivity.this)) {
                return;
            }
            // Chatting with yourself is refused. If id is null, equals throws here.
            if (id.equals(CityOnHandApplication.UserPF.readUid())) {
                ToastUtil.showShort("不能跟自己聊天");
                return;
            } else {
                // Starts the chain: blacklist check, then getChat, then ChatActivity. Each step
                // begins in this activity's success callback.
                getBlackList(id);
            }
        }

        /**
         * 网页跳转
         *
         * @param url
         */
        @JavascriptInterface
        public void tupian(String url) {
            // An empty or null url shows a toast and stops.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showShort("url为空");
                return;
            }
            Intent intent = new Intent();
            // Links on the app's own API host stay inside WebActivity. Any other link goes to
            // whatever app handles ACTION_VIEW for it.
            if (url.contains(Api.getURL())) {
                intent.setClass(HousingMarketActivity.this, WebActivity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            } else {
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }

        }

        /**
         * 打开投票页面
         *
         * @param url
         */
        @JavascriptInterface
        public void toupiao(String url, String shareVotesUrl, String title, String img) {
            Log.v("TAG", ".................................." + url);
            // Hands the vote page, its share link, title and image to NewIndexDetailActivity.
            Intent intent = new Intent(HousingMarketActivity.this, NewIndexDetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("share_url", shareVotesUrl);
            intent.putExtra("title", title);
            intent.putExtra("img", img);
            startActivity(intent);
        }

        /**
         * Kept across calls so that a second goAppMap call while the popup is showing does
         * nothing.
         */
        private CommonPopupWindow commonPopupWindow;

        /**
         * 打开导航
         *
         * @param longitude
         * @param latitude
         * @param address
         */
        @JavascriptInterface
        public void goAppMap(String longitude, String latitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            // The popup is created inside runOnUiThread, so it is built on the main thread
            // whichever thread the bridge call arrives on.
            if (commonPopupWindow == null || !commonPopupWindow.isShowing()) {
                HousingMarketActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        commonPopupWindow = CommonPopuUtils.showPop(HousingMarketActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT,
                                R.layout.layout_native_map_popu, Gravity.BOTTOM, androidinterface.this);
                    }
                });
            }


        }

        /**
         * Requires login, then takes the u_id query parameter from the page URL. An empty url, or
         * no u_id in it, returns without doing anything.
         */
        @JavascriptInterface
        public void userInfoDetail(String url) {
            if (!CityOnHandApplication.UserPF.readIsLogin()) {
                Intent intent = new Intent(HousingMarketActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            String uid = SplitUtils.getParam(url, "u_id");
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            Intent intent = new Intent(HousingMarketActivity.this, FriendDetailActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }

        /**
         * Like userInfoDetail, but takes the id directly and does not check whether it is empty.
         */
        @JavascriptInterface
        public void gouserInfo(String uid) {
            if (!CityOnHandApplication.UserPF.readIsLogin()) {
                Intent intent = new Intent(HousingMarketActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(HousingMarketActivity.this, FriendDetailActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }

        @JavascriptInterface
        public void play_house_video(String url) {
            Intent intent = new Intent();
            intent.setClass(HousingMarketActivity.this, PlayVideoActivity.class);
            intent.putExtra("video_url", url);
            startActivity(intent);
        }

        /**
         * Wires all four options of the map popup to this object's onClick. Other layouts are left
         * as they are.
         */
        @Override
        public void getChildView(View view, int layoutResId) {
            if (layoutResId == R.layout.layout_native_map_popu) {
                View tv_baidu = view.findViewById(R.id.tv_baidu);
                View tv_gaode = view.findViewById(R.id.tv_gaode);
                View tv_cancel = view.findViewById(R.id.tv_cancel);
                View tv_tx = view.findViewById(R.id.tv_tx);
                tv_baidu.setOnClickListener(this);
                tv_gaode.setOnClickListener(this);
                tv_tx.setOnClickListener(this);
                tv_cancel.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Double.parseDouble throws if the page passed coordinates that are missing or not
            // numeric.
            switch (v.getId()) {
                case R.id.tv_baidu:
                    //使用百度坐标系
                    Utils.openBaiduNavi(HousingMarketActivity.this, latitude, longitude);
                    break;
                case R.id.tv_gaode:
                    // Converts with GPSUtil before opening navigation. The conversion runs twice,
                    // once for each array element.
                    Utils.openGaoDeNavi(HousingMarketActivity.this, String.valueOf(GPSUtil.bd09_To_gps84(Double.parseDouble(latitude), Double.parseDouble(longitude))[0]),
                            String.valueOf(GPSUtil.bd09_To_gps84(Double.parseDouble(latitude), Double.parseDouble(longitude))[1]));
                    break;
                case R.id.tv_tx:
                    //使用国测局坐标系
                    Utils.openTencentMap(HousingMarketActivity.this, String.valueOf(bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude))[1]),
                            String.valueOf(bdToGaoDe(Double.parseDouble(latitude), Double.parseDouble(longitude))[0]));
                    break;
                case R.id.tv_cancel:
                    break;
            }
            // Every option, cancel included, closes the popup afterwards.
            if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
                commonPopupWindow.dismiss();
            }

        }
    }

    /*百度转高德*/
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Shifts both inputs by fixed offsets, then takes the radius z and angle theta from the
        // shifted point with small sine and cosine corrections. Index 0 gets z·cos(theta), which
        // comes from the longitude term, and index 1 gets z·sin(theta), which comes from the
        // latitude term.
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;

    }


    /**
     * The reply lands in success or onFailure, where it is recognised by request URL. No loading
     * view is shown for this step.
     */
    private void getBlackList(String toId) {
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", toId)
                .build();
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getblacklist", formBody, this, new BaseBean());
    }

    /**
     * Requests the chat id for the given user. The reply also lands in success, matched by the
     * getChat URL.
     */
    private void getFriendMUerId(String id) {
        WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", id, this);
    }

    @Override
    public void success(BaseBean baseBean) {
        // Checked first, so a ServiceBean reply never reaches the URL branches. In the report
        // flow, the service account's name replaces talkName and its u_id goes on to getChat.
        if (baseBean instanceof ServiceBean) {
            ServiceBean serviceBean = (ServiceBean) baseBean;
            talkName = serviceBean.getObj().getKf_name();
            WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", serviceBean.getObj().getU_id(), this);
        } else if ((Api.getURL() + "action/ac_user/getblacklist").equals(baseBean.getRequestUrl())) {
            getFriendMUerId(talktoId);
        } else if ((Api.getURL() + "action/ac_user/getChat").equals(baseBean.getRequestUrl())) {
            // Ends the loading view started by getKefuInfo. In the goTalk flow, no loading view
            // was started.
            dismissLoadingView();
            // The chat screen needs a non-empty id. Without one, a toast is shown and nothing
            // opens.
            if (TextUtils.isEmpty(baseBean.getmUserId())) {
                ToastUtil.showShort("获取不到对方聊天id");
                return;
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("is_constraint",true);
            intent.putExtra("toId", baseBean.getmUserId());
            intent.putExtra("titleName", talkName);
            startActivity(intent);

        }
    }

    /**
     * The loading view is always dismissed, but only blacklist failures show a message. Failures
     * of getChat and getadmin stay silent.
     */
    @Override
    public void onFailure(String code, String info, String url) {
        dismissLoadingView();
        if ((Api.getURL() + "action/ac_user/getblacklist").equals(url)) {
            ToastUtil.showShort(info);
        }
    }

    /*举报*/
    private void getKefuInfo() {
        // Shows the loading view and asks for a service contact with type "3". The reply is
        // handled by the ServiceBean branch in success, which ends by opening chat with that
        // contact.
        showLoadingView(R.string.loading, 1);
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("type", "3");
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getadmin", formBody.build(), this, new ServiceBean());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, and the field is set to null.
        // Any exception during teardown is swallowed.
        if (mWebView != null) {
            try {
                mWebView.clearHistory();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
            }
        }
    }

    /*删除*/
    public void delForum(Context context, String forum_id, String type) {
        // Sends the user id, post id and type to news_delete. On success the activity closes. On
        // failure the screen stays as it was.
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("forum_id", forum_id)
                .add("type", type)
                .build();
        MyOkHttp.getInstance().newPostShowToast(context, Api.getURL() + "action/ac_news/news_delete", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                HousingMarketActivity.this.finish();
            }

            @Override
            public void fail(String code, String info) {

            }
        });
    }


    /*地图*/
    private void goMap(String status, String type) {

        // Stored first because, when permission is missing, the map can only be started from
        // onRequestPermissionsResult.
        houseStatus = status;
        houseType = type;
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requests fine location with code 1001. The result arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_FINE_LOCATION);

        } else {

            Intent intentMap = new Intent(this, MapFindHouseActivity.class);
            intentMap.putExtra("house_status", status);
            intentMap.putExtra("house_type", type);
            startActivity(intentMap);
        }
    }

    private static final int MY_PERMISSION_FINE_LOCATION = 1001;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this activity's own request code is handled here; any other code is left to super.
        if (requestCode == MY_PERMISSION_FINE_LOCATION) {
            // An empty grantResults array, which can happen when the request is interrupted,
            // counts as a denial and shows the "no permission" toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intentMap = new Intent(this, MapFindHouseActivity.class);
                intentMap.putExtra("house_status", houseStatus);
                intentMap.putExtra("house_type", houseType);
                startActivity(intentMap);
            } else {
                Toast.makeText(CityOnHandApplication.getInstance(), "无权限", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks isMeTie about this post for the current user. A num of "0" leaves the menu with share
     * and report only; any other value adds the manage items. A failure leaves isUp as it was.
     */
    private void getIsMe() {
        FormBody formBody = new FormBody.Builder()
                .add("uid", CityOnHandApplication.UserPF.readUserId())
                .add("id", fid)
                .build();
        MyOkHttp.getInstance().newPostNotClass(CityOnHandApplication.getInstance(), Api.getURL() + "action/ac_news/isMeTie", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                String num = FastJsonUtils.getStr(object.toString(), "num");
                // A missing num, read back as null, would make this comparison throw.
                if (num.equals("0")) {

                    isUp=false;
                } else {
                    isUp=true;

                }
            }

            @Override
            public void fail(String code, String info) {
            }
        });
    }

}
