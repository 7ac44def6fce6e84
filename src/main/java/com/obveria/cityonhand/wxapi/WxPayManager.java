/*
 * Starts WeChat payments from server-supplied order data and checks whether WeChat is installed.
 * startPay registers the app id with the SDK, then copies the prepay fields from the WxPayBean
 * into a PayReq and sends it. It returns nothing, so the payment outcome arrives later through the
 * SDK callback. isWxAppInstalled also tells the user to install WeChat when it is missing.
 */
package com.obveria.cityonhand.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obveria.cityonhand.entity.WxPayBean;

public class WxPayManager {


    public static void startPay(Context context, WxPayBean wx) {
        //创建支付应用的APP_ID
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, "WX_PAY_APP_ID_PLACEHOLDER");
        //注册APP
        wxAPI.registerApp("WX_PAY_APP_ID_PLACEHOLDER");

        //生成微信支付请求实例
        PayReq req = new PayReq();

        //应用的APP_ID
        req.appId = "WX_PAY_APP_ID_PLACEHOLDER";
        //微信分配的商户号
        req.partnerId = wx.getPartnerid();
        //预支付交易会话ID
        req.prepayId = wx.getPrepayid();
        req.packageValue = wx.getPackageX();
        //随机字符串
        req.nonceStr = wx.getNoncestr();
        //时间戳
        req.timeStamp = wx.getTimestamp();
        //签名
        req.sign = wx.getSign();
        //扩展字段
        req.extData = "app data";
        //判断手机上是否有微信应用
        boolean isAppInstalled = wxAPI.isWXAppInstalled();
        //发送微信的请求信息
        wxAPI.sendReq(req);
    }


    public static boolean isWxAppInstalled(Context context) {
        // The API is created without an app id; the registerApp call on the next line supplies it
        // before the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_PAY_APP_ID_PLACEHOLDER");
        boolean installed = api.isWXAppInstalled();
        if (!installed)
            Toast.makeText(context, "请安装微信后重试", Toast.LENGTH_SHORT).show();

        return installed;
    }


}
