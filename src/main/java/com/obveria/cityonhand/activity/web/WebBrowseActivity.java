/*
 * Hosts an X5 web view inside a pull-to-refresh layout. It loads the URL from the launch intent
 * and shows the title and load progress. initViews calls initWebView first, and that sets the url
 * field. The refresh handler, the title-bar share links and link interception all read url
 * afterwards. Page JavaScript calls one bridge class, registered under three names, to open native
 * detail screens, share a link or save a snapshot of the page to the gallery. Every share sheet
 * reports to one shared listener. onDestroy detaches and destroys the web view.
 */
package com.obveria.cityonhand.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.FriendDetailActivity;
import com.obveria.cityonhand.activity.HousingMarketActivity;
import com.obveria.cityonhand.activity.IndexDetailActivity;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.utils.RxjavaUtils;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.utils.VerticalSwipeRefreshLayout;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.obveria.cityonhand.widget.X5WebView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebBrowseActivity extends BaseShareActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.gb_title)
    GMTitleBar gbTitle;
    @BindView(R.id.pb_web)
    ProgressBar pbWeb;
    /**
     * Parent of the web view added in initWebView; also the view that downloadGghImg renders to a
     * bitmap, so the snapshot covers the page as displayed.
     */
    @BindView(R.id.srl_refresh)
    VerticalSwipeRefreshLayout srlRefresh;
    /**
     * Launch URL stored by initWebView; it is null before initViews runs. It is reused for
     * refresh, for share links and as the reference URL handed to UrlUtils.openOtherHost.
     */
    private String url;

    /**
     * Starts this screen with a title and URL. A non-Activity context (such as an application
     * context) needs FLAG_ACTIVITY_NEW_TASK, because Android requires a task to start an activity
     * from outside one.
     */
    public static void startMine(Context context, String title, String url) {
        Intent intent = new Intent(context, WebBrowseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Created in initWebView and set to null in onDestroy, which is why onKeyDown checks it for
     * null.
     */
    private X5WebView mWebView;

    @Override
    protected void initViews() {
        gbTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs first so the web view is inside the refresh layout and url is set before anything
        // below reads them.
        initWebView();
        String title = getIntent().getStringExtra("title");
        // The '我的人脉' page gets no pull-to-refresh at all; every other title gets onRefresh, which
        // reloads url.
        if ("我的人脉".equals(title)) {
            srlRefresh.setEnabled(false);
        } else {
            srlRefresh.setOnRefreshListener(this);
        }
        // Optional drawable id for a right-hand title icon; the default 0, when the extra is
        // absent, means no icon and no share button.
        final int titleImg = getIntent().getIntExtra("title_img_right", 0);
        if (titleImg > 0) {
            gbTitle.setRightImg(titleImg);
            gbTitle.setRightImgOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The mall title appends the share flag with '?', as the first query parameter
                    // of url.
                    if (title != null && title.equals("鹤城商城")) {
                        UMImage image = new UMImage(WebBrowseActivity.this, R.drawable.myicon);//资源文件
                        UMWeb web = new UMWeb(url + "?is_share=1");
                        web.setTitle("0452e品保商城：有品，小贵。");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("贵！自有道理。我们对品质负全责。");//描述
                        new ShareAction(WebBrowseActivity.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener).open();
                    } else {
                        UMImage image = new UMImage(WebBrowseActivity.this, R.drawable.myicon);//资源文件
                        // Other pages append the flag with '&', so it joins a query string already
                        // present in url.
                        UMWeb web = new UMWeb(url + "&is_share=1");
                        // The share card gets a title only when a nickName extra was passed in.
                        if (getIntent().getStringExtra("nickName") != null)
                            web.setTitle(getIntent().getStringExtra("nickName") + "的个人店铺");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("快来看看吧");//描述
                        new ShareAction(WebBrowseActivity.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(umShareListener).open();
                    }
                }
            });
        }
        // A missing or empty title falls back to '详情'.
        if (!TextUtils.isEmpty(title)) {
            gbTitle.setTitle(title);
        } else {
            gbTitle.setTitle("详情");
        }
        gbTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shared by the title-bar share and the page-triggered share; only a successful result calls
     * shareAddE before the success toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            shareAddE();
            Toast.makeText(WebBrowseActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebBrowseActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebBrowseActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };


    class androidinterface {

        @JavascriptInterface
        public void gonext(String urls, String share_urls,String texts,String imgs,String price) {

            Intent intent = new Intent(WebBrowseActivity.this, IndexDetailActivity.class);
            intent.putExtra("url", urls);
            intent.putExtra("share_url", share_urls);
            intent.putExtra("title", texts);
            intent.putExtra("img", imgs);
            intent.putExtra("panduan", "0");
            WebBrowseActivity.this.startActivity(intent);
        }
        @JavascriptInterface
        public void share_user_ranking(String url) {
            UMImage image = new UMImage(WebBrowseActivity.this, R.drawable.myicon);//资源文件
            UMWeb web = new UMWeb(url);
            web.setTitle("你的人脉有多广？");//标题
            web.setThumb(image);  //缩略图
            web.setDescription("快来0452e挑战一下吧！");//描述
            new ShareAction(WebBrowseActivity.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(umShareListener).open();
        }

        @JavascriptInterface
        public void godetail(String url, String fid, String img) {
            Intent intent = new Intent(WebBrowseActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", url);
            intent.putExtra("fid", fid);
            intent.putExtra("img", img);
            intent.putExtra("house_title", "房产详情");
            WebBrowseActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void car_godetail(String url, String fid, String img) {
            Intent intent = new Intent(WebBrowseActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", url);
            intent.putExtra("fid", fid);
            intent.putExtra("img", img);
            intent.putExtra("house_title", "车辆详情");
            WebBrowseActivity.this.startActivity(intent);
        }

        @JavascriptInterface
        public void gouserInfo(String uid) {
            if (!CityOnHandApplication.UserPF.readIsLogin()) {
                Intent intent = new Intent(WebBrowseActivity.this, LoginActivity.class);
                WebBrowseActivity.this.startActivity(intent);
            } else {
                Intent intent = new Intent(WebBrowseActivity.this, FriendDetailActivity.class);
                intent.putExtra("uid", uid);
                WebBrowseActivity.this.startActivity(intent);

            }
        }

        //相亲
        @JavascriptInterface
        public void blind_godetail(String u, String fid, String img) {
            Intent intent = new Intent(WebBrowseActivity.this, HousingMarketActivity.class);
            intent.putExtra("house_url", u);
            intent.putExtra("fid", fid);
            intent.putExtra("img", img);
            intent.putExtra("house_title", "相亲详情");
            WebBrowseActivity.this.startActivity(intent);
        }


        @JavascriptInterface
        public void downloadGghImg() {
            RxjavaUtils.executeAsync(new RxjavaUtils.SimpleListener<String>() {
                @Override
                public String buildData(Object... objects) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    // A millisecond timestamp in the name keeps separate saves from overwriting
                    // one another.
                    File file = new File(path + "/DCIM/Camera/xsy" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        Bitmap bm = Utils.getViewBitmap(srlRefresh);
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } catch (Exception e) {
                        // Rethrown unchecked, so a failed write leaves buildData instead of
                        // returning the path of a file that was not written.
                        throw new RuntimeException(e);
                    } finally {
                        // out stays null if the file could not be opened, so close runs only on an
                        // opened stream; close failures are only logged.
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return file.getAbsolutePath();
                }

                @Override
                public void rxDoOnSubscribe(Disposable disposable) {

                }

                @Override
                public void rxError(Throwable throwable) {

                }

                @Override
                public void rxSuccess(String s) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + s)));
                    Toast.makeText(WebBrowseActivity.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history; only when there is nothing to go back
        // to does the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mWebView && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void initWebView() {
        // Built in code and added to the refresh layout at full size, so the swipe gesture wraps
        // the page.
        mWebView = new X5WebView(this, null);
        srlRefresh.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Both branches skip work once it is GONE, so later
                // loads, including refreshes, neither show nor update it again.
                if (newProgress >= 100) {
                    if (pbWeb.getVisibility() != View.GONE) {
                        pbWeb.setVisibility(View.GONE);
                    }
                } else {
                    if (pbWeb.getVisibility() != View.GONE) {
                        pbWeb.setProgress(newProgress);
                    }
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Each link goes to UrlUtils.openOtherHost together with the launch url. A true
                // result means the web view does not load the link itself; false lets it load.
                return UrlUtils.openOtherHost(WebBrowseActivity.this, s, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Ends the spinner started by a pull, because onRefresh only reloads and never
                // stops it.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
        // Settings are applied before the first loadUrl so they take effect for the initial page.
        mWebView.initWebViewSettingsForCache();
        url = getIntent().getStringExtra("url");
        // With no url extra nothing is loaded, and onRefresh does nothing either.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        // The same bridge type is registered under the names myzone, indexDetail and detail. Every
        // name exposes all bridge methods, so pages can call, for example, detail.godetail or
        // myzone.gonext.
        mWebView.addJavascriptInterface(new androidinterface(), "myzone");
        mWebView.addJavascriptInterface(new androidinterface(), "indexDetail");
        mWebView.addJavascriptInterface(new androidinterface(), "detail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed from its parent, the refresh layout added in initWebView, before destroy; the
        // cast relies on that parent still being attached.
        if (mWebView != null) {
            mWebView.clearHistory();
            //移除webview
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            //销毁webview
            mWebView.destroy();
            // Cleared so that later back presses fall through to the default handling.
            mWebView = null;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the launch url, not whatever page the user has navigated to since.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain gb_title, pb_web and srl_refresh for the view binding to
        // succeed.
        return R.layout.activity_web;
    }

}
