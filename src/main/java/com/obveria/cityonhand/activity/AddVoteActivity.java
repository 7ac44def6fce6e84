/*
 * Shows a web page inside the app and hands its file uploads and its final submit back to Android.
 * onCreate loads the page from the "url" extra with the "fid" extra added as a query. When the
 * page asks for a file, the chrome client keeps the page's callback and calls take(), which opens
 * a chooser offering camera apps and an image picker. onActivityResult then answers whichever
 * callback was stored. The page's script can call submit through the "addvote" bridge, which
 * returns fid and status to the calling activity and closes this one.
 */
package com.obveria.cityonhand.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddVoteActivity extends BaseActivity implements View.OnClickListener {
    private WebView activity_webview;
    private String currentUrl;
    private WebSettings webSettings;
    private LinearLayout mErrorFrame;
    private ProgressBar activity_webview_progress;
    /**
     * Callback from the older openFileChooser signatures. onActivityResult answers it once and
     * then sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser. When both callbacks are set, this one is answered instead
     * of mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Target file for camera capture, set by take() before the chooser opens. It is the answer
     * when a result comes back OK but carries no data.
     */
    private Uri imageUri;
    public static final String TAG = "WelfareDetailActivity";
    /**
     * Request code passed to startActivityForResult in take(). onActivityResult ignores results
     * that carry any other code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private String URL = "URL";
    private String fid = "0";
    private Context context;
    UserPF pf = CityOnHandApplication.UserPF;
    boolean callLock = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        // initView must run before initInfo, because initInfo configures activity_webview and
        // needs it already found.
        initView();
        initInfo();
        // getExtras() must not be null here. Given a url X and fid "7", the page loaded is
        // X?fid=7. If the fid extra is missing, concatenation appends the text "null".
        URL = getIntent().getExtras().getString("url");
        fid = getIntent().getExtras().getString("fid");
        currentUrl = URL +"?fid="+fid;
        activity_webview.loadUrl(currentUrl);

    }


    private void initInfo() {
        bindExit(activity_webview);
        webSettings = activity_webview.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        //设置缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);

        // Network images stay blocked while the page loads. WebClient.onPageFinished unblocks
        // them, so text is laid out first.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        activity_webview.setWebViewClient(new WebClient());


        // Returning true from onShowFileChooser means this activity now owns filePathCallback and
        // must call onReceiveValue on it, which onActivityResultAboveL does.
        activity_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                take();
            }
        });

        // Back first walks the WebView history. Returning false once there is no history lets the
        // activity handle the key as usual.
        activity_webview.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        //这里写返回键的处理
                        if (activity_webview.canGoBack()) {
                            activity_webview.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Page script reaches androidinterface.submit under the name "addvote". Methods marked
        // @JavascriptInterface run on a WebView thread, not the UI thread.
        activity_webview.addJavascriptInterface(new androidinterface(), "addvote");
    }

    private void initView() {
        activity_webview = (WebView) findViewById(R.id.activity_webview);
        activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
        mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);


    }

    public class WebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes the image block set in initInfo once the page has finished loading.
            webSettings.setBlockNetworkImage(false);
            // The header shows the loaded page's title.
            setHeadName(view.getTitle());
            Log.d("TAG", view.getTitle());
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
            view.loadUrl("");
            // On a load error the error frame is shown and the header switches to the notice
            // string. The progress bar is hidden only in onPageFinished.
            mErrorFrame.setVisibility(View.VISIBLE);
            setHeadName(R.string.notice);
            Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
        }

        public void goneProgress() {
            activity_webview_progress.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();

    }

    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // With currentTimeMillis 123456 the file is MyApp/IMG_123456.jpg.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            // Each resolved camera activity gets its own copy of captureIntent, so setting one
            // component does not change the others.
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // No stored callback means no page request is waiting.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // result is null when the chooser was cancelled or returned no intent.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                Log.e("result", result + "");
                // A null result on an OK is treated as a camera capture and answered with imageUri.
                if (result == null && resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    // On cancel the page still gets onReceiveValue(null), which ends its pending
                    // request.
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }


    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with no intent is taken to be a camera capture that wrote to imageUri.
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null)
                    results = new Uri[]{imageUri};
            }
        }
        // Any result code other than OK leaves results null, so the page gets null. The callback
        // is cleared in both branches, so the next chooser starts with a fresh one.
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Bridge object exposed to page script. submit packs the page's fid and status (its own
     * parameters, not the activity's fields) into a RESULT_OK intent and finishes.
     */
    class androidinterface {
        @JavascriptInterface
        public void submit(String fid,String status) {
            Intent intent = new Intent();
            Bundle bd = new Bundle();
            bd.putString("fid", fid);
            bd.putString("status", status);
            intent.putExtras(bd);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
