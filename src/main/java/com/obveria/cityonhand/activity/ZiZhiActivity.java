/*
 * Shows the user's qualification page in a WebView and, when the page calls submit, uploads an
 * advert order together with its image. onCreate builds the page URL from a fixed address plus the
 * user id, wires the header's edit button to ModifyZiZhiActivity, loads the page and copies the
 * order values from the intent. submit() shows a progress dialog and hands those stored values to
 * add_delivery, which posts them with the image as a multipart form. On success the dialog closes,
 * this screen and any open AdvertisingActivity finish, and a MyEvent is posted on EventBus; on
 * failure only the dialog closes.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.widget.PRogDialog;

import de.greenrobot.event.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ZiZhiActivity extends BaseActivity {
    private WebView activity_webview;

    private WebSettings webSettings;
    private String URL = "URL";
    private LinearLayout mErrorFrame;

    private ProgressBar activity_webview_progress;

    private Context context;
    private TextView window_head_right_textview;

    /**
     * Order values copied from intent extras in initData and read only when submit() runs.
     */
    private String forum_id;
    private String ad_url;
    private String pay_money;
    private String pay_day;
    private String column_name;
    private String ad_img;
    private String unit_price;
    private String Exposure;
    private String type;
    /**
     * Starts as "", but initData overwrites it with the extra or with null; add_delivery sends
     * null as an empty field.
     */
    private String ad_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_zhi);

        // The user id is appended directly after the trailing slash, e.g. id 42 gives
        // ".../Qualifications/42".
        URL = Api.host("https://app.host-two.example/hecheng/action/advert/Qualifications/") + CityOnHandApplication.UserPF.readUserId();
        context = this;
        // initView must run before initInfo, which configures and loads the WebView found there.
        initView();
        initInfo();
        initData();


    }

    private void initData() {
         forum_id = getIntent().getStringExtra("forum_id");
       type = getIntent().getStringExtra("type");
          ad_url = getIntent().getStringExtra("ad_url");
        pay_money = getIntent().getStringExtra("pay_money");
          pay_day = getIntent().getStringExtra("pay_day");
         column_name = getIntent().getStringExtra("column_name");
          ad_img = getIntent().getStringExtra("ad_img");
          unit_price = getIntent().getStringExtra("unit_price");
        Exposure = getIntent().getStringExtra("Exposure");
        // A missing ad_id extra leaves ad_id null, so the upload sends an empty ad_id field.
        if ( getIntent().getStringExtra("ad_id")!=null) {
            ad_id = getIntent().getStringExtra("ad_id");
        }else{
            ad_id=null;
        }

    }

    private void initInfo() {
        bindExit();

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
        // Images stay blocked until onPageFinished lifts the block.
        webSettings.setBlockNetworkImage(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());
        // Exposed to the page as "hiszone"; submit is the only method it offers.
        activity_webview.addJavascriptInterface(new androidinterface(), "hiszone");
        activity_webview.loadUrl(URL);

    }

    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
        window_head_right_textview = (TextView) findViewById(R.id.window_head_right_textview);
        // The header's right text button is shown as the edit action and opens
        // ModifyZiZhiActivity.
        window_head_right_textview.setVisibility(View.VISIBLE);
        window_head_right_textview.setText("修改");
        setHeadName("资质文件");
        window_head_right_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ModifyZiZhiActivity.class);
                startActivity(intent);
            }
        });
    }

    class androidinterface {

        @JavascriptInterface
        public void submit() {
            PRogDialog.showProgressDialog(ZiZhiActivity.this.context, "请稍候...");
            // Passes the fields stored by initData, so the values sent are those of the launching
            // intent.
            add_delivery(forum_id,type,ad_url,pay_money,pay_day,column_name,ad_img,unit_price,Exposure,ad_id);

        }


    }

    public void add_delivery(String forum_id, String type, String ad_url, String pay_money, String pay_day, String column_name, String ad_img, String unit_price, String Exposure, String ad_id) {
        // ad_img is used as a local file path; the file is sent as image/jpg under the form field
        // "ad_img", with the file's own name.
        File file = new File(ad_img);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody union_multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .addFormDataPart("type", type)
                .addFormDataPart("forum_id", forum_id)
                .addFormDataPart("ad_url", ad_url)
                .addFormDataPart("pay_money", pay_money)
                .addFormDataPart("pay_day", pay_day)
                .addFormDataPart("column_name", column_name)
                .addFormDataPart("unit_price", unit_price)
                .addFormDataPart("Exposure", Exposure)
                .addFormDataPart("ad_id", ad_id == null ? "" : ad_id)
                .addFormDataPart("ad_img", file.getName(), body)
                .build();
        MyOkHttp.getInstance().postFile(this, Api.getURL() + "action/ac_base/add_delivery", union_multipartBody, new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object response) {
                PRogDialog.ProgressDialogDismiss();
                // After this screen finishes, AdvertisingActivity is also closed through its
                // static instance when one exists, and a MyEvent is posted on EventBus for its
                // subscribers.
                Toast.makeText(context, "广告上传成功，请在“我的-广告管理-我的投放”中查看", Toast.LENGTH_SHORT).show();
                finish();
                if (AdvertisingActivity.instance != null) {
                    AdvertisingActivity.instance.finish();
                }
                EventBus.getDefault().post(new MyEvent("加载页面"));


            }

            @Override
            public void fail(String error_code, String msg) {
                // Failure only closes the dialog; no message is shown and the screen stays open.
                PRogDialog.ProgressDialogDismiss();
            }
        });
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result stops the WebView from loading the URL itself; UrlUtils.openOtherHost
            // decides, using the qualification page URL as the base.
            return UrlUtils.openOtherHost(ZiZhiActivity.this, url, URL);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // Releases the image block set in initInfo.
            webSettings.setBlockNetworkImage(false);
            Log.d("TAG", view.getTitle());
            goneProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clears the failed page, shows the error frame and replaces the header title with the
            // notice string.
            view.loadUrl("");
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg",
                    "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);

        }

    }
}
