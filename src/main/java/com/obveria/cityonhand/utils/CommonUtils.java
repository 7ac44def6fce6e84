/*
 * Small helpers: a connectivity check and fastjson serialization of an object.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;

public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when there is an active network that reports itself connected; no network, or
        // a missing ConnectivityManager, gives false.
        return info != null && info.isConnected();
    }

    /**
     * The object as JSON text, for storing in preferences.
     */
    public static String obj2Str(Object obj) {
        return JSON.toJSONString(obj);
    }
}
