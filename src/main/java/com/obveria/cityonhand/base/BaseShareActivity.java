/*
 * Activity base for sharing a web link through the Umeng share SDK: beginShare opens a panel of
 * five platforms, customShare shares straight to one given platform, and both report to the same
 * listener. A successful share posts the user id to the server through shareAddE and shows a
 * toast, while failure and cancel only show toasts. onActivityResult passes results on to
 * UMShareAPI so the listener hears back after the other app returns.
 */
package com.obveria.cityonhand.base;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;

import okhttp3.FormBody;

public class BaseShareActivity extends BaseActivity {

    /**
     * The context handed to MyOkHttp in shareAddE; it is the activity itself.
     */
    private Context context = this;

    //分享成功,失败的监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Only a successful share is reported to the server, and the request is started before
            // the toast appears.
            shareAddE();

            Toast.makeText(BaseShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(BaseShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BaseShareActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 分享
     */
    public void beginShare(String url, String title, UMImage thumb) {
        //创建分享webUrl对象
        UMWeb web = new UMWeb(url);
        //设置标题
        web.setTitle(title);
        //设置缩略图
        web.setThumb(thumb);
        //设置描述
        web.setDescription("来自0452e同城app");
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener).open();
    }

    /**
     * 分享
     */
    public void customShare(String url, String title, UMImage thumb, SHARE_MEDIA shareMeia) {
        //创建分享webUrl对象
        UMWeb web = new UMWeb(url);
        //设置标题
        web.setTitle(title);
        //设置缩略图
        web.setThumb(thumb);
        //设置描述
        web.setDescription("来自0452e同城app");
        // share() skips the platform panel and sends directly to the given platform, unlike open()
        // in beginShare.
        new ShareAction(this)
                .setPlatform(shareMeia)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Without forwarding to UMShareAPI, shares that come back through another app's activity would
     * never reach umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //完成回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }




    public void shareAddE() {
        // Posts the current user's id as u_id to the share_list action on the API base URL. Both
        // callbacks ignore the outcome, so a failed report shows nothing beyond what postShowToast
        // itself shows.
        String url = Api.getURL() + "action/ac_base/share_list";

        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .build();

        MyOkHttp.getInstance().postShowToast(context, url, formBody, new MyOkHttp.CallBack<Object>() {
            @Override
            public void success(Object obj) {

            }

            @Override
            public void fail(String msg, String error) {

            }
        });
    }
}
