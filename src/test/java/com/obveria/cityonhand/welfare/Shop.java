package com.obveria.cityonhand.welfare;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.stubs.Store;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the welfare shop tests share: a fresh user logged in as LoginActivity leaves one, a call
 * of a page's script bridge, the next screen the app asks for, and a call of the stand-in as a
 * screen or page makes it.
 */
public final class Shop {
    private static int users;

    private Shop() {
    }

    public static Store store() {
        return AppHost.servers().store;
    }

    /** A new user of the stand-in, logged in on the device; its row. */
    public static JSONObject login() {
        JSONObject user;
        synchronized (store()) {
            users++;
            user = store().addUser("1370000" + (1000 + users), "pw", "买家" + users, "3" + users);
        }
        return loginAs(user);
    }

    public static JSONObject loginAs(JSONObject user) {
        CityOnHandApplication.UserPF.saveIsLogin(true);
        CityOnHandApplication.UserPF.saveUserId(user.getString("u_id"));
        CityOnHandApplication.UserPF.saveUid(user.getString("u_id"));
        CityOnHandApplication.UserPF.saveUserVoice(user.getString("user_voice"));
        return user;
    }

    /** Adds an address for user in 哈尔滨 南岗区 as AddAddressActivity does; its id. */
    public static String address(JSONObject user, String street, boolean isDefault) {
        call("action/ac_user/addShopAddress", Map.of("u_id", user.getString("u_id"), "name", "收件人", "tel", "13911112222",
                "shi", "1", "qu", "1", "address", street, "is_default", isDefault ? "1" : "0"));
        synchronized (store()) {
            return store().find("shop_addresses", "address", street).getString("id");
        }
    }

    public static boolean nothingStarted() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(Device.app()).peekNextStartedActivity() == null;
    }

    /** The stand-in's answer to path (after the API base) with the form params. */
    public static JSONObject call(String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        return JSON.parseObject(get(AppHost.servers().apiUrl() + "/app/" + path, form.build()));
    }

    private static String get(String url, FormBody body) {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(body);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
