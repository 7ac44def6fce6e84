package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On a later start Splash logs in with the phone and password an earlier login
 * stored, and keeps what the server answers; without a password it doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class SilentLoginTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static JSONObject user(String phone, String uID) {
        JSONObject user = AppHost.user(phone, "pw" + uID, "静默", uID);
        synchronized (AppHost.servers().store) {
            user.put("gongkai", "0");
        }
        return user;
    }

    /** A later start of a user who logged in before: Splash is the first screen, consent given. */
    private static UserPF loggedIn(JSONObject user, String password) {
        Device.consented();
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsLogin(true);
        pf.saveUserId(user.getString("u_id"));
        pf.saveUserPhone(user.getString("user_tel"));
        pf.saveSessionKey(user.getString("session_key"));
        pf.savePassWord(password);
        return pf;
    }

    @Test
    public void storedPhoneAndPasswordLogInAndTheAnswerIsKept() {
        JSONObject user = user("13900000021", "200021");
        UserPF pf = loggedIn(user, user.getString("user_pass"));
        Device.launch();
        AppHost.waitUntil(() -> pf.readGongKai().equals("0"), 10000);
        AppHost.waitUntil(() -> pf.readMUserId().equals(user.getString("mUserId")), 10000);
        synchronized (AppHost.servers().store) {
            assertEquals(user.getString("session_key"), pf.readSessionKey());
        }
    }

    /** A user signed in through another service has no password: the chat starts from the stored id. */
    @Test
    public void withoutPasswordNoLoginAndTheChatIdComesFromTheStoredUser() {
        JSONObject user = user("13900000022", "200022");
        UserPF pf = loggedIn(user, "");
        Device.launch();
        AppHost.waitUntil(() -> pf.readMUserId().equals(user.getString("mUserId")), 10000);
        assertEquals("", pf.readGongKai());
    }
}
