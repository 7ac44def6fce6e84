package com.obveria.cityonhand.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * [微信登录、分享请求.回调Activity]
 */
public class WXEntryActivity extends WXCallbackActivity
{
}
