package com.obveria.cityonhand.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.entity.LoginInfoEntity;
import com.obveria.cityonhand.network.Api;

import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests share: a user of their own in the stand-in, the app started to Home
 * (logged in as a later start finds it, or not), typing and tapping, a finished screen's result
 * handed back to the screen that started it.
 */
final class Accounts {

    private Accounts() {
    }

    static JSONObject user(String phone) {
        return AppHost.user(phone, "pw" + phone.substring(7), "账号" + phone.substring(7), "");
    }

    /** The user logged in as a login saves it (and the host told that its empty voice is no file). */
    static void loggedIn(JSONObject user) {
        synchronized (AppHost.store()) {
            Api.onLoginSuccess(Device.app(), JSONObject.parseObject(user.toJSONString(), LoginInfoEntity.class));
        }
        CityOnHandApplication.UserPF.saveIsLogin(true);
        CityOnHandApplication.UserPF.saveUid(user.getString("u_id"));
        Device.noVoice();
    }

    /** Splash to Home, a later start (consent given), with the user logged in when there is one. */
    static Activity home(JSONObject user) {
        Device.consented();
        if (user != null) {
            loggedIn(user);
        }
        return Device.startApp();
    }

    /** Home's Me tab, then a tap on the view of id there. */
    static void meTab(Activity home, int id) {
        home.findViewById(R.id.id_tab_bottom_5).performClick();
        home.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    /** Taps the screen's get-code button and, once the screen has the answer, reads the code kept. */
    static String sentCode(Activity screen, int button, String phone) {
        tap(screen, button);
        AppHost.waitUntil(() -> !screen.findViewById(button).isEnabled(), 5000);
        synchronized (AppHost.store()) {
            return AppHost.store().find("sms_codes", "user_name", phone).getString("code");
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Waits for the screen to finish itself (after the server's answer). */
    static void finished(Activity screen) {
        AppHost.waitUntil(screen::isFinishing, 5000);
    }
}
