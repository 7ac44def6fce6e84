package com.obveria.cityonhand.constant;

/**
 * @描述网页的地址
 */
public interface WebUrl {

    /**
     * 隐私协议地址
     */
    String PRIVACY_AGREEMENT = "https://docs.qq.com/doc/DT0lwR2taUmdLbW54";

    /**
     * 友盟隐私协议地址
     */
    String PRIVACY_AGREEMENT_UMENG = "https://www.umeng.com/page/policy";
}
