package com.obveria.cityonhand.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Tags this device for pushes with the logged-in user (alias "user_<uid>"); the sequence, the
 * user's id, only labels the call.
 */
public class JPushUtil {

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        JPushInterface.deleteAlias(context, sequence);
    }
}
