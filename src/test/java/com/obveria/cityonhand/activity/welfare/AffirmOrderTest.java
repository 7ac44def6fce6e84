/*
 * Buys welfare items through the item page's JavaScript bridge and drives the AffirmOrderActivity
 * that this opens, against the test servers. buy opens WelfareDetailActivity for an item and user,
 * invokes the page's "buy" action, opens the started order screen and waits for its content.
 * orders polls the store until the user's order rows reach an expected count. The test itself
 * plays the payment side by editing rows directly, holding the store's lock for each direct write.
 * The tests cover quantity limits, address choice, sold-out items and screens started with no
 * item.
 */
package com.obveria.cityonhand.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.PaySuccessActivity;
import com.obveria.cityonhand.activity.WelfareDetailActivity;
import com.obveria.cityonhand.activity.mine.MyAddressListActivity;
import com.obveria.cityonhand.activity.mine.MyOrderManageActivity;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.welfare.Shop;
import com.obveria.cityonhand.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * From an item's page, buy opens the order confirmation with the default address;
 * the quantity stays within the stock; paying by Alipay or WeChat leaves the order unpaid, and a
 * payment the test sets paid leads to the success screen and My orders.
 */
@RunWith(RobolectricTestRunner.class)
public class AffirmOrderTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    static WelfareDetailActivity page(String wId, JSONObject user) {
        // The item id and the user id both go into the query, so the page serves that item to that
        // user.
        String url = AppHost.servers().apiUrl() + "/app/action/welfare/welfare_detail?w_id=" + wId + "&u_id=" + user.getString("u_id");
        Intent intent = new Intent(Device.app(), WelfareDetailActivity.class).putExtra("url", url)
                .putExtra("share_url", url).putExtra("share_title", "福利").putExtra("img", "");
        return Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup().get();
    }

    private static AffirmOrderActivity buy(String wId, JSONObject user) {
        WelfareDetailActivity page = page(wId, user);
        // Invokes the page's buy action with the item id, as the page's script would. This starts
        // the order screen.
        Device.js(page.findViewById(R.id.activity_webview), "welfareDetail", "buy", wId);
        AffirmOrderActivity order = Device.open(Device.started(), AffirmOrderActivity.class);
        // A non-empty content text shows that the order details have arrived from the server.
        AppHost.waitUntil(() -> Device.text(order, R.id.tv_content).length() > 0, 8000);
        return order;
    }

    private static List<JSONObject> orders(JSONObject user, int count) {
        Store store = AppHost.store();
        // The count is checked under the store's lock, and the list is read again after the wait
        // ends.
        AppHost.waitUntil(() -> {
            synchronized (store) {
                return store.where("orders", "u_id", user.getString("u_id")).size() == count;
            }
        }, 8000);
        return store.where("orders", "u_id", user.getString("u_id"));
    }

    @Test
    public void ordersStayUnpaidUntilAPaymentIsMadeThenTheyShowInMyOrders() {
        JSONObject user = Shop.login();
        // Passing true makes this address the default, which the order screen picks on its own and
        // marks with tv_default.
        Shop.address(user, "红旗大街1号", true);
        AffirmOrderActivity order = buy("2", user);
        assertEquals("奶茶买一送一", Device.text(order, R.id.tv_content));
        assertEquals("哈尔滨 南岗区 红旗大街1号", Device.text(order, R.id.tv_address_name));
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_default).getVisibility());
        order.findViewById(R.id.bt_add).performClick();
        // One tap on add raises the quantity from 1 to 2. A total of 24.00 then means 12.00 each:
        // 2 × 12.00 = 24.00.
        AppHost.waitUntil(() -> Device.text(order, R.id.tv_num).equals("2"), 8000);
        assertEquals("24.00", Device.text(order, R.id.tv_total_money));

        order.findViewById(R.id.bt_pay).performClick();
        // Paying stores an order row before the payment fails. The default pay way is stored as
        // pay_type "1".
        JSONObject alipay = orders(user, 1).get(0);
        AppHost.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("24.00", alipay.getString("pay"));
        assertEquals("1", alipay.getString("pay_type"));

        // Picks option index 1 of the pay-way picker, shown as 微信. That choice is stored as
        // pay_type "2" on the next order.
        order.onOptionsSelect(1, 0, 0, null);
        assertEquals("微信", Device.text(order, R.id.tv_pay_way));
        order.findViewById(R.id.bt_pay).performClick();
        // The second order row, at index 1, belongs to the WeChat attempt.
        JSONObject wechat = orders(user, 2).get(1);
        AppHost.waitUntil(() -> "请安装微信后重试".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals("2", wechat.getString("pay_type"));
        // Neither failed attempt marks its order paid.
        assertEquals("0", alipay.getString("paid"));
        assertEquals("0", wechat.getString("paid"));
        assertTrue(Shop.nothingStarted());

        // The test plays the payment service: the order is paid, and the WeChat app answers success.
        synchronized (AppHost.store()) {
            wechat.put("paid", "1");
        }
        PayResp resp = new PayResp();
        // 0 is the SDK's success code for a payment response. toBundle writes the response into
        // the extras the entry screen reads.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        Intent fromWeChat = new Intent(Device.app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // Building the entry screen with this intent delivers the response as if the WeChat app
        // had sent it. That leads to the success screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup();
        PaySuccessActivity success = Device.open(Device.started(), PaySuccessActivity.class);
        success.findViewById(R.id.tv_back).performClick();
        MyOrderManageActivity mine = Device.open(Device.started(), MyOrderManageActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_order_list);
        // Both orders, the unpaid and the paid one, show in My orders.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 2, 8000);
    }

    @Test
    public void quantityStaysWithinStockPayingNeedsStockAndAnAddressWhichTheListGives() {
        JSONObject user = Shop.login();
        String one;
        String none;
        synchronized (AppHost.store()) {
            // One item has a stock of 1 and one has a stock of 0. insert returns the stored row,
            // from which the new w_id is read.
            one = AppHost.store().insert("welfare", "w_id", Store.row("cate_id", "2", "title", "最后一件", "price", "5.00", "stock", "1",
                    "u_id", "2", "img", "", "shop_id", "1", "type", "1")).getString("w_id");
            none = AppHost.store().insert("welfare", "w_id", Store.row("cate_id", "2", "title", "已抢光", "price", "5.00", "stock", "0",
                    "u_id", "2", "img", "", "shop_id", "1", "type", "1")).getString("w_id");
        }
        // Passing false adds the address without making it the default, so the order starts with
        // no address and tv_not_address is visible.
        Shop.address(user, "学府路7号", false);
        AffirmOrderActivity order = buy(one, user);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_not_address).getVisibility());
        order.findViewById(R.id.bt_add).performClick();
        // Add is disabled while the stock check runs. Once it is enabled again, the refusal has
        // arrived: a quantity of 2 exceeds a stock of 1.
        AppHost.waitUntil(() -> order.findViewById(R.id.bt_add).isEnabled(), 8000);
        assertEquals("库存不足，仅剩1件", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Device.text(order, R.id.tv_num));
        order.findViewById(R.id.bt_pay).performClick();
        // With no address chosen, paying starts nothing.
        assertTrue(Shop.nothingStarted());
        order.findViewById(R.id.cl_address).performClick();
        Intent toAddresses = Device.started();
        MyAddressListActivity addresses = Device.open(toAddresses, MyAddressListActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.rv_address_list);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1, 8000);
        // Measuring and laying out at a fixed size creates the view holder at position 0 so it can
        // be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The address list's result is not handed back automatically here, so receiveResult passes
        // its result code and intent to the order screen.
        shadowOf(order).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("哈尔滨 南岗区 学府路7号", Device.text(order, R.id.tv_address_name));
        assertEquals(View.GONE, order.findViewById(R.id.tv_not_address).getVisibility());

        AffirmOrderActivity soldOut = buy(none, user);
        // A stock of 0 leaves pay disabled.
        assertFalse(soldOut.findViewById(R.id.bt_pay).isEnabled());
        // Neither screen in this test stored an order.
        assertTrue(orders(user, 0).isEmpty());
    }

    @Test
    public void withoutAnItemThePayWayRowIsInert() {
        // The intent carries no extras, so the screen starts with no item.
        AffirmOrderActivity order = Robolectric.buildActivity(AffirmOrderActivity.class,
                new Intent(Device.app(), AffirmOrderActivity.class)).setup().get();
        Device.tap(order, R.id.cl_pay_way);
        // Tapping the pay-way row without an item must not finish the screen.
        assertFalse(order.isFinishing());
    }
}
