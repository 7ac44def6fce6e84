package com.obveria.cityonhand.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.fragment.SocialFragment;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.Store;

import io.socket.client.IO;

import org.robolectric.shadows.ShadowMediaPlayer;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * What the social tests share: users in the stand-in, a logged-in start up to the home screen,
 * and the other user: a second socket.io client on the chat stand-in, which sends commands as the
 * app does and keeps what it receives.
 */
final class SocialPeer implements AutoCloseable {
    final String mUserId;
    final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final Socket socket;

    private SocialPeer(String mUserId) throws Exception {
        this.mUserId = mUserId;
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.forceNew = true;
        options.reconnection = false;
        options.query = "mUserId=" + mUserId;
        socket = IO.socket(AppHost.servers().socketUrl(), options);
        socket.on("cmd", args -> received.add(JSON.parseObject(args[0].toString())));
        socket.connect();
        AppHost.waitUntil(socket::connected, 10000);
    }

    static SocialPeer connect(JSONObject user) throws Exception {
        return new SocialPeer(user.getString("mUserId"));
    }

    /** Sends cmd with its parameters as SocketManager does: {"cmd":..,"param":"{..}"}. */
    void send(String cmd, Object... keysAndValues) {
        socket.emit("cmd", JSON.toJSONString(Store.row("cmd", cmd, "param", JSON.toJSONString(Store.row(keysAndValues)))));
    }

    /** Waits up to 10 s for a received command whose body passes. */
    JSONObject await(String cmd, Predicate<JSONObject> body) {
        JSONObject[] found = new JSONObject[1];
        AppHost.waitUntil(() -> {
            for (JSONObject m : received) {
                if (cmd.equals(m.getString("cmd")) && body.test(m.getJSONObject("body"))) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    @Override
    public void close() {
        socket.disconnect();
        socket.close();
    }

    static JSONObject user(String phone, String nickname) {
        return AppHost.user(phone, "pw", nickname, phone.substring(5));
    }

    /** A later start of a user who logged in before through another service (no password). */
    static void loggedIn(JSONObject user) {
        Device.consented();
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsLogin(true);
        pf.saveUserId(user.getString("u_id"));
        pf.saveSessionKey(user.getString("session_key"));
        pf.saveMUserId("");
    }

    /** The app started by the launcher up to the home screen, the chat socket connected. */
    static MainActivity home(JSONObject user) {
        loggedIn(user);
        playsAnyClip();
        SocketManager.getInstance().disConnect();
        MainActivity home = (MainActivity) Device.startApp();
        AppHost.waitUntil(() -> SocketManager.getInstance().isConnected(), 10000);
        return home;
    }

    /** A player that prepares any clip as 3 s long (Robolectric's MediaPlayer plays none). */
    static void playsAnyClip() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The Social tab of the home screen. */
    static void socialTab(MainActivity home) {
        home.findViewById(R.id.id_tab_bottom_3).performClick();
    }

    /** The Social tab. */
    static SocialFragment social(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialFragment) {
                return (SocialFragment) f;
            }
        }
        throw new AssertionError("no Social tab");
    }

    /** The Social tab's view. */
    static View socialView(MainActivity home) {
        return social(home).getView();
    }

    /** The arguments of the first call of object.method in the page's links. */
    static String[] call(String page, String object, String method) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(object + "\\." + method + "\\((.*?)\\);return")
                .matcher(page.replace("&quot;", "\"").replace("&amp;", "&"));
        if (!m.find()) {
            throw new AssertionError("no " + object + "." + method + " in " + page);
        }
        return JSON.parseArray("[" + m.group(1) + "]", String.class).toArray(new String[0]);
    }
}
