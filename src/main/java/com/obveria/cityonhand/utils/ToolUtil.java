package com.obveria.cityonhand.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;

public class ToolUtil {

    /**
     * True when the user is logged in. Otherwise the login screen is opened and false is returned,
     * so the caller stops its action.
     */
    public static boolean getIsLogin(Context context) {
        if (CityOnHandApplication.UserPF.readIsLogin()) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }
}
