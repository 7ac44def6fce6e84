/*
 * One user is walked through the recharge screens in order. The Me tab opens the e-pay
 * WebActivity, whose JavaScript interface's Recharge() opens MyPayActivity, and a valid form there
 * opens SelectPayTypeActivity, whose pay button makes an order. The orders are then read from the
 * server's recharges table while holding the store's lock, and the user's coins are checked as
 * unchanged.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.network.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The e-pay page from the Me tab, recharge (amount and agreement required), paid by Alipay: answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void rechargeFromTheEpayPageMakesAnUnpaidOrderAndAddsNoCoins() {
        // Each test uses its own phone number, so the users they create are distinct.
        JSONObject user = MoneyHost.loggedIn("13900001501");
        MoneyHost.meTab().findViewById(R.id.me_e_layout).performClick();
        Activity epay = Device.open(Device.started(), WebActivity.class);
        // The e-pay page is addressed by the logged-in user's u_id.
        assertEquals(AppHost.servers().apiUrl() + "/app/action/ac_epay/epay_page?u_id=" + user.getString("u_id"), Device.lastUrl(MoneyHost.webView(epay)));
        ((WebActivity.androidinterface) shadowOf(MoneyHost.webView(epay)).getJavascriptInterface("hiszone")).Recharge();

        Activity pay = Device.open(Device.started(), MyPayActivity.class);
        // Validation runs in this order: with no amount chosen the first toast appears, and with
        // an amount chosen but the agreement unticked the second one appears and no screen starts.
        pay.findViewById(R.id.next_skip_btn).performClick();
        assertEquals("请选择充值数量", ShadowToast.getTextOfLatestToast());
        ((RadioButton) pay.findViewById(R.id.radio_3)).setChecked(true);
        pay.findViewById(R.id.next_skip_btn).performClick();
        assertEquals("请阅读《0452e充值协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Device.app()).peekNextStartedActivity());
        pay.findViewById(R.id.agreement_content).performClick();
        // getNextStartedActivity consumes the agreement page's intent, so the later
        // peekNextStartedActivity checks see only what the pay steps start.
        Intent agreement = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(Api.requestUrlMap.get("service_agreement"), agreement.getStringExtra("URL"));
        ((CheckBox) pay.findViewById(R.id.agreement_checkbox)).setChecked(true);
        pay.findViewById(R.id.next_skip_btn).performClick();

        Activity select = Device.open(Device.started(), SelectPayTypeActivity.class);
        // The third radio button travels as id "3", and the order below records it as 5000 coins.
        assertEquals("3", select.getIntent().getStringExtra("id"));
        select.findViewById(R.id.bt_pay).performClick();
        AppHost.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 8000);
        List<JSONObject> orders;
        // Reads of the store take its lock, as the helpers in this package do.
        synchronized (AppHost.servers().store) {
            orders = AppHost.servers().store.where("recharges", "u_id", user.getString("u_id"));
        }
        assertEquals(1, orders.size());
        assertEquals("5000", orders.get(0).getString("coin"));
        assertEquals("0", AppHost.value(orders.get(0), "paid"));
        assertEquals("0", AppHost.value(user, "user_coin"));
        // A failed payment starts no further screen.
        assertNull(shadowOf(Device.app()).peekNextStartedActivity());

        // WeChat: its order is made, but with no WeChat app here nothing pays it.
        ((RadioButton) select.findViewById(R.id.rb_wechat)).setChecked(true);
        select.findViewById(R.id.bt_pay).performClick();
        AppHost.waitUntil(() -> "请安装微信后重试".equals(ShadowToast.getTextOfLatestToast()), 8000);
        synchronized (AppHost.servers().store) {
            orders = AppHost.servers().store.where("recharges", "u_id", user.getString("u_id"));
            // orders.get(1) relies on the rows coming back in the order they were made. The three
            // values are joined into one string, so a single assertion reports pay_type, paid and
            // user_coin together.
            assertEquals("2 0 0", orders.get(1).getString("pay_type") + " " + orders.get(1).getString("paid") + " " + user.getString("user_coin"));
        }
        assertNull(shadowOf(Device.app()).peekNextStartedActivity());
    }

    /** PayOkActivity, reached when a payment service answers paid, looks at the e-pay page. */
    @Test
    public void payOkLooksAtTheEpayPage() {
        JSONObject user = MoneyHost.loggedIn("13900001502");
        // PayOkActivity is built directly because no payment here answers paid.
        Activity ok = org.robolectric.Robolectric.buildActivity(PayOkActivity.class).setup().get();
        ok.findViewById(R.id.look_btn).performClick();
        Activity epay = Device.open(Device.started(), WebActivity.class);
        assertEquals(AppHost.servers().apiUrl() + "/app/action/ac_epay/epay_page?u_id=" + user.getString("u_id"), Device.lastUrl(MoneyHost.webView(epay)));
    }
}
