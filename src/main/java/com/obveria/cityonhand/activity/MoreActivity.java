/*
 * Settings-style "more" screen. Its rows open web pages or the feedback screen, clear a cache
 * folder, or start a version check. The version check runs in two stages: a POST reads the latest
 * version code from the server and compares it with the installed code, and only if the server's
 * code is higher does an AsyncTask GET the download address. That address arrives as the response
 * body and is shown in a confirm dialog that opens it with ACTION_VIEW. The dialog is kept in a
 * field so onDestroy can dismiss it.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.trinea.android.common.util.DataCleanManager;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.SystemUtil;
import com.obveria.cityonhand.utils.ToastUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更多页面
 *
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Initialised to the activity itself at construction, before onCreate runs.
     */
    private Context context = this;
    private RelativeLayout more_about_layout, more_privacy_layout, more_agree_layout,
            more_share_layout, more_help_layout, more_clera_layout, more_update_layout;
    private TextView tv_version;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // initView must run before initLis, because initLis attaches listeners to the views that
        // initView looks up.
        initView();
        initInfo();
        initLis();
    }

    private void initView() {
        tv_version = (TextView) findViewById(R.id.tv_version);
        more_about_layout = (RelativeLayout) findViewById(R.id.more_about_layout);
        more_privacy_layout = (RelativeLayout) findViewById(R.id.more_privacy_layout);
        more_agree_layout = (RelativeLayout) findViewById(R.id.more_agree_layout);
        more_help_layout = (RelativeLayout) findViewById(R.id.more_help_layout);
        more_share_layout = (RelativeLayout) findViewById(R.id.more_share_layout);
        more_clera_layout = (RelativeLayout) findViewById(R.id.more_clera_layout);
        more_update_layout = (RelativeLayout) findViewById(R.id.more_update_layout);
    }

    private void initInfo() {
        bindExit();
        setHeadName(R.string.more);
    }

    private void initLis() {
        more_about_layout.setOnClickListener(this);
        more_privacy_layout.setOnClickListener(this);
        more_agree_layout.setOnClickListener(this);
        more_help_layout.setOnClickListener(this);
        more_share_layout.setOnClickListener(this);
        more_clera_layout.setOnClickListener(this);
        more_update_layout.setOnClickListener(this);
        // The concatenation turns whatever getVersion returns into a String, so setText always
        // treats it as text rather than as a resource id.
        tv_version.setText(SystemUtil.getVersion(this) + "");

    }

    @Override
    public void onClick(View v) {
        // One Intent serves every branch; the cache-clear and update branches never use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.more_about_layout:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("WEB_TITLE", getString(R.string.about_app));
                // The about, share and help rows pass a short page key under WEB_URL, while the
                // privacy row passes a full address under the separate key URL.
                intent.putExtra("WEB_URL", "about");
                startActivity(intent);
                break;

            case R.id.more_privacy_layout:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("WEB_TITLE", getString(R.string.privact_power));
                intent.putExtra("URL", "https://docs.qq.com/doc/DT0lwR2taUmdLbW54");
                startActivity(intent);
                break;

            case R.id.more_agree_layout:
                intent.setClass(context, AgreeBackActivity.class);
                startActivity(intent);
                break;

            case R.id.more_share_layout:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("WEB_TITLE", getString(R.string.code_share));
                intent.putExtra("WEB_URL", "code_img");
                startActivity(intent);
                break;

            case R.id.more_help_layout:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("WEB_TITLE", getString(R.string.use_help));
                intent.putExtra("WEB_URL", "help");
                startActivity(intent);
                break;

            case R.id.more_clera_layout:
                // The success toast follows the call unconditionally; no result from
                // DataCleanManager is checked.
                DataCleanManager.cleanSafetyCache(context, CityOnHandApplication.DEFAULT_VOICE_FOLDER);
                ToastUtil.showLong("缓存清除成功");
                break;
            case R.id.more_update_layout:
                cheakVison();
                break;

            default:
                break;
        }

    }
    /**
     * Posts with no parameters; only the success callback acts on the reply.
     */
    private void cheakVison()
    {
        MyOkHttp.getInstance()
                .post(context, Api.getURL()+"action/ac_base/android_version", null, new MyOkHttp.CallBack() {
                    @Override
                    public void success(Object object) {
                        // Example: a server value of "12" against an installed code of 11 gives 12
                        // > 11, so the download address is fetched; with equal codes the "latest
                        // version" toast shows instead. A non-numeric android_v makes
                        // Integer.valueOf throw NumberFormatException.
                        int aa=Integer.valueOf(FastJsonUtils.getStr(object.toString(), "android_v"));
                        int qq= SystemUtil.getVersionCode(context);
                        if(aa>qq){
                            getAddress();
                        }else {
                            ToastUtil.showShort("已经是最新版本");
                        }
                    }

                    @Override
                    public void fail(String errorCode, String msg) {
                    }
                });

    }
    private void getAddress(){
        // An AsyncTask instance can execute only once, so every check creates a new task.
        PostNotClass postNotClass =new PostNotClass();
        postNotClass.execute();
    }
    /**
     * url is the raw response body from android_link, parsed as-is into the Uri that the confirm
     * button opens.
     */
    private void showUpData(String url){
         alertDialog = new AlertDialog.Builder(this)
                .setTitle("检查结果")
                .setMessage("发现新版本是否更新")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // ACTION_VIEW with the parsed Uri lets the system choose an app that can
                        // handle the address, such as a browser for an http link.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }
    /**
     * Performs the android_link GET off the main thread and hands the body string to onPostExecute
     * on the main thread.
     */
    class PostNotClass extends AsyncTask<Void, Integer, String> {

        OkHttpClient client = new OkHttpClient();
        String url = Api.getURL() + "action/ac_base/android_link";
        int defaultCode = 0;
        /**
         * Stays empty when the response is unsuccessful or an IOException occurs, which
         * onPostExecute reads as failure.
         */
        String result = "";

        //      继承AsyncTask,开启异步任务获取数据
        public PostNotClass() {
            super();
        }

        protected String doInBackground(Void... params) {
            Log.e("连接", Api.getURL() + "action/ac_base/android_link");
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                // The status code is recorded here but never read afterwards.
                defaultCode = response.code();
                if (response.isSuccessful()) {
                    // OkHttp's string() reads the whole body and closes it, so the success path
                    // needs no separate close.
                    result = response.body().string();
                } else {
                    // Closes the unsuccessful response to release its connection.
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onProgressUpdate(Integer... progress) {
            Log.e("进度", progress.toString());
            super.onProgressUpdate(progress);
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty string covers both a network failure and a successful reply with an empty
            // body; either way the failure toast shows.
            if (!TextUtils.isEmpty(result)) {
                showUpData(result);

            } else {
                ToastUtil.showShort("检查更新失败");
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps its window from outliving the
        // activity.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        super.onDestroy();
    }


}
