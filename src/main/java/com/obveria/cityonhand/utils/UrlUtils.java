package com.obveria.cityonhand.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

    /**
     * Keeps a web screen's JS bridge to its own pages: an http or https link to another host than
     * pageUrl, the page the screen loaded, opens in the browser instead. True when it did, so the
     * WebView must not load the link; same-host and other links give false.
     */
    public static boolean openOtherHost(Context context, String url, String pageUrl) {
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                || target.getHost() == null || target.getHost().equalsIgnoreCase(pageHost)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
