/*
 * Holds the WeChat Pay order fields that fastjson reads out of the pay reply. Each field is a
 * string with a plain getter and setter, and a field stays null when its key is missing.
 */
package com.obveria.cityonhand.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The WeChat Pay order that PayBean.PayInfo.paymessage holds.
 */
public class WxPayBean {
    private String partnerid;
    private String prepayid;
    /**
     * fastjson maps the JSON key "package" onto packageX through this annotation, because package
     * is a Java keyword and can't be a field name; without the annotation packageX would stay
     * null.
     */
    @JSONField(name = "package")
    private String packageX;
    private String noncestr;
    /**
     * Kept as a String, as the reply sends it, so it can be passed on without any number
     * conversion.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
