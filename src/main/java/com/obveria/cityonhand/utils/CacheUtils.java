package com.obveria.cityonhand.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string cache kept in the SharedPreferences file "cache".
 */
public class CacheUtils {

    private static final String NAME = "cache";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * An absent key gives "", so callers can compare the result directly.
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}
