package com.obveria.cityonhand.welfare;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.app.CityOnHandApplication;

/**
 * What the welfare shop tests share: a fresh user logged in as LoginActivity leaves one, an
 * address added as AddAddressActivity adds it, an order paid, and whether the app asked for no screen.
 */
public final class Shop {
    private static int users;

    private Shop() {
    }

    /** A new user of the stand-in, logged in on the device; its row. */
    public static JSONObject login() {
        JSONObject user;
        synchronized (AppHost.store()) {
            users++;
            user = AppHost.store().addUser("1370000" + (1000 + users), "pw", "买家" + users, "3" + users);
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
        AppHost.post("action/ac_user/addShopAddress", "u_id", user.getString("u_id"), "name", "收件人", "tel", "13911112222",
                "shi", "1", "qu", "1", "address", street, "is_default", isDefault ? "1" : "0");
        synchronized (AppHost.store()) {
            return AppHost.store().find("shop_addresses", "address", street).getString("id");
        }
    }

    /** Sets the order an addWelfare answer names paid now, as no payment service here does; its row. */
    public static JSONObject paid(String addWelfareReply) {
        String orderId = JSONObject.parseObject(addWelfareReply).getJSONObject("obj").getString("order_id");
        synchronized (AppHost.store()) {
            JSONObject order = AppHost.store().find("orders", "order_id", orderId);
            order.put("paid", "1");
            order.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            return order;
        }
    }

    public static boolean nothingStarted() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(Device.app()).peekNextStartedActivity() == null;
    }
}
