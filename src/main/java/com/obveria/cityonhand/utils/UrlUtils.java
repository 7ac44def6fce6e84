package com.obveria.cityonhand.utils;

import android.text.TextUtils;

import com.obveria.cityonhand.network.Api;

public class UrlUtils {

    /**
     * Makes a server file address absolute: "" for none, an http(s) address as it is, a relative
     * path under Api.getURL().
     */
    public static String verifyUrl(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return "";
        }
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return Api.getURL() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
