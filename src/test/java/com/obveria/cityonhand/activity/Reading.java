package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.stubs.Store;

/**
 * What the reading tests share: users and posts in the stand-in's Store, a tap on the view
 * that shows a text, and the popup menu showing.
 */
final class Reading {

    private Reading() {
    }

    static String api() {
        return AppHost.servers().apiUrl() + "/app/";
    }

    /** A user with coins e-coins and the pay password payPass. */
    static JSONObject user(String phone, int coins, String payPass) {
        synchronized (AppHost.store()) {
            JSONObject user = AppHost.store().addUser(phone, "pw", "读者" + phone.substring(7), "3" + phone.substring(7));
            user.put("user_coin", String.valueOf(coins));
            user.put("pay_pass", payPass);
            return user;
        }
    }

    static JSONObject post(JSONObject owner, String title) {
        synchronized (AppHost.store()) {
            return AppHost.store().insert("news", "f_id", Store.row("cate_id", "2", "title", title, "content", title + "的内容",
                    "img", "", "u_id", owner.getString("u_id")));
        }
    }

    static String detailUrl(JSONObject post) {
        return api() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
    }

    /** Taps the view under root that shows text (a menu row, a dialog button). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the popup menu that shows now. */
    static View menu() {
        AppHost.waitUntil(() -> shadowOf(Device.app()).getLatestPopupWindow() != null
                && shadowOf(Device.app()).getLatestPopupWindow().isShowing(), 5000);
        return shadowOf(Device.app()).getLatestPopupWindow().getContentView();
    }
}
