package com.obveria.cityonhand.wxapi;

/**
 * Names shared between the payment screens and the WeChat callback.
 */
public class PlatformConfigConstant {

    /**
     * The broadcast action WXPayEntryActivity sends when a WeChat payment succeeded.
     */
    public static final String WEICHAT_PAY_OK = "com.obveria.cityonhand.WEICHAT_PAY_OK";
}
