package com.obveria.cityonhand.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.stubs.Store;

import android.app.Activity;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the Me tab's tests share: a logged-in user, the Me tab from the app's start, a page's bridge calls. */
public final class MeHost {

    private MeHost() {
    }

    /** A user in the stand-in's store, logged in on this device as an earlier login left it. */
    public static JSONObject loggedIn(String phone, String uID) {
        JSONObject user = AppHost.user(phone, "pw", "用户" + uID, uID);
        Device.consented();
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsLogin(true);
        pf.saveUserId(user.getString("u_id"));
        pf.saveUid(user.getString("uID"));
        pf.saveUserPhone(phone);
        pf.saveSessionKey(user.getString("session_key"));
        pf.saveGongKai(user.getString("gongkai"));
        pf.saveUserVoice(user.getString("user_voice"));
        return user;
    }

    /** The app from its launcher to Home, with the Me tab shown. */
    public static Activity meTab() {
        // Android can't open an empty voice path: setDataSource throws IOException, as the Me tab expects.
        Device.noVoice();
        Activity home = Device.startApp();
        home.findViewById(R.id.id_tab_bottom_5).performClick();
        AppHost.waitUntil(() -> home.findViewById(R.id.me_room_layout) != null, 2000);
        return home;
    }

    /** The arguments of each call of object.method in the page's links, in order. */
    public static List<JSONArray> calls(String page, String object, String method) {
        Matcher m = Pattern.compile(Pattern.quote(object + "." + method + "(") + "(.*?)\\);return false")
                .matcher(page.replace("&quot;", "\""));
        List<JSONArray> found = new ArrayList<>();
        while (m.find()) {
            found.add(JSON.parseArray("[" + m.group(1).replace("&amp;", "&") + "]"));
        }
        return found;
    }

    /** Adds a post of the user, as posting it would. */
    public static JSONObject post(JSONObject user, String title) {
        Store store = AppHost.servers().store;
        synchronized (store) {
            return store.insert("news", "f_id", Store.row("cate_id", "2", "u_id", user.getString("u_id"), "title", title,
                    "content", title, "img", ""));
        }
    }
}
