package com.obveria.cityonhand.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import org.robolectric.android.controller.ActivityController;

/** What the e-coin, ads and notices tests share: a logged-in user, the Me tab from the app's start, the screens asked for. */
final class MoneyHost {

    private MoneyHost() {
    }

    /** A user of the stand-in, logged in on this device as LoginActivity leaves it (no password kept: no silent login). */
    static JSONObject loggedIn(String phone) {
        JSONObject user = AppHost.user(phone, "pw", "广告主", "3" + phone.substring(6));
        Device.consented();
        Device.logIn(user);
        return user;
    }

    /** From the launcher to Home, Me tab shown, its links and counts loaded. */
    static Activity meTab() {
        // A user with no voice intro: Android's MediaPlayer fails on the empty path with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(CityOnHandApplication.UserPF.readUserVoice()), new IOException("no voice"));
        Activity home = Device.startApp();
        home.findViewById(R.id.id_tab_bottom_5).performClick();
        Device.frames(home, 300);
        return home;
    }

    /** The screen of type the app asks for next (other starts before it skipped; fails after 10 s), started as Android would; its controller. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        return Robolectric.buildActivity(type, Device.started(type)).setup();
    }

    static WebView webView(Activity activity) {
        WebView web = activity.findViewById(R.id.activity_webview);
        return web != null ? web : ((PullToRefreshWebView) activity.findViewById(R.id.refresh_webview)).getRefreshableView();
    }
}
