/*
 * Robolectric tests of the buyer's order list and the merchant's order screens, against the local
 * servers. The tests also seed and read that server's Store directly. shopOf writes a shop and one
 * item into the store, order places orders through the addWelfare endpoint, rows waits for a
 * count, and row lays a list out so a holder exists. Sub-screens are opened from started intents
 * and their results are relayed by hand, innermost screen first, so each caller has its child's
 * answer before it passes its own up.
 */
package com.obveria.cityonhand.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import com.obveria.cityonhand.Device;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.welfare.Shop;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My orders, paged, with an order's detail (pay type, unpaid, contact the
 * shop); the merchant's paid orders to ship, shipping one with carrier, number and return address,
 * and seeing it among the shipped with its carrier; an unpaid order is not shipped.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** A new seller with a shop of one item; the item's w_id. */
    private static String shopOf(JSONObject seller) {
        // Both inserts run while holding the store's monitor, so any other code that synchronizes
        // on the same store cannot write between them.
        Store store = AppHost.store();
        synchronized (store) {
            // sj_num is set on the caller's seller JSON object, not in the store.
            seller.put("sj_num", 1);
            // The shop is named "小店" plus the seller's u_id, which the chat screen later gets as
            // titleName; its tel is the seller's user_tel.
            String shop = store.insert("shops", "shop_id", Store.row("u_id", seller.getString("u_id"), "shop_name", "小店"
                    + seller.getString("u_id"), "logo", "", "tel", seller.getString("user_tel"))).getString("shop_id");
            // The one item costs 30.00 with stock 99; its generated w_id is returned for ordering.
            return store.insert("welfare", "w_id", Store.row("cate_id", "2", "title", "理发卡", "price", "30.00", "stock", "99",
                    "u_id", seller.getString("u_id"), "img", "", "shop_id", shop, "type", "1")).getString("w_id");
        }
    }

    private static String order(JSONObject buyer, String wId, String address, String payType) {
        // Every order is for num 2 of the item, so at 30.00 each the total is 60.00, shown as
        // "¥60.00元". The server's raw response text is returned, and the second test parses
        // obj.order_id out of it.
        return AppHost.post("action/welfare/addWelfare", "u_id", buyer.getString("u_id"), "welfare_id", wId, "num", "2",
                "pay_type", payType, "address_id", address);
    }

    /**
     * Returns count so a call can both wait and give the number; the wait lasts at most 8000 ms.
     */
    private static int rows(RecyclerView list, int count) {
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == count, 8000);
        return count;
    }

    /**
     * A layout pass at 720×4000 px binds the holders so the row at position can be found.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myOrdersPageAndAnOrderShowsItsPayTypeAndContactsTheShop() {
        JSONObject buyer = Shop.login();
        String address = Shop.address(buyer, "友谊路3号", true);
        JSONObject seller = Shop.login();
        String item = shopOf(seller);
        // Twelve orders: only the last one, i == 11, uses pay_type "2", and the other eleven use
        // "1".
        for (int i = 0; i < 12; i++) {
            order(buyer, item, address, i == 11 ? "2" : "1");
        }
        // The seller logged in last; loginAs(buyer) makes the buyer current before the buyer's
        // list is opened.
        Shop.loginAs(buyer);
        MyOrderManageActivity mine = Robolectric.buildActivity(MyOrderManageActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_order_list);
        SmartRefreshLayout refresh = mine.findViewById(R.id.srl_order_List);
        // The first page shows 10 orders, load-more adds the remaining 2 for 12, and refresh goes
        // back to 10. A refresh therefore replaces the rows instead of appending to them.
        rows(list, 10);
        mine.onLoadMore(refresh);
        rows(list, 12);
        mine.onRefresh(refresh);
        rows(list, 10);

        // Row 0 shows "支付方式：微信", and only the last order used pay_type "2", so the newest order
        // comes first.
        row(list, 0).performClick();
        OrderDetailActivity detail = Device.open(Device.started(), OrderDetailActivity.class);
        AppHost.waitUntil(() -> Device.text(detail, R.id.tv_pay_way).equals("支付方式：微信"), 8000);
        assertEquals("未支付", Device.text(detail, R.id.tv_order_status));
        assertEquals("¥60.00元", Device.text(detail, R.id.tv_total_money));
        assertEquals("哈尔滨 南岗区 友谊路3号", Device.text(detail, R.id.tv_address));
        // Contacting the shop opens ChatActivity, addressed to the seller's mUserId and titled
        // with the shop's name.
        detail.findViewById(R.id.bt_contact).performClick();
        Intent chat = Device.started();
        Device.assertScreen(ChatActivity.class, chat);
        assertEquals(seller.getString("mUserId"), chat.getStringExtra("toId"));
        assertEquals("小店" + seller.getString("u_id"), chat.getStringExtra("titleName"));
    }

    @Test
    public void theMerchantShipsAnOrderAndSeesItAmongTheShipped() {
        JSONObject buyer = Shop.login();
        String address = Shop.address(buyer, "果戈里大街5号", true);
        JSONObject seller = Shop.login();
        String back = Shop.address(seller, "退货仓库", true);
        String item = shopOf(seller);
        // Two paid orders and one unpaid one; the merchant's waiting list below holds 2, so the
        // unpaid order is left out.
        Shop.paid(order(buyer, item, address, "1"));
        Shop.paid(order(buyer, item, address, "2"));
        String unpaid = JSONObject.parseObject(order(buyer, item, address, "1")).getJSONObject("obj").getString("order_id");

        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        // Fragment 0 is the first tab's page, the orders waiting to ship, with its own
        // rv_order_list.
        RecyclerView waiting = merchant.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_order_list);
        rows(waiting, 2);
        row(waiting, 0).performClick();
        Intent toDetail = Device.started();
        OrderDetailActivity detail = Device.open(toDetail, OrderDetailActivity.class);
        // The detail shows bt_send only after its data loads, so it is polled before the click.
        AppHost.waitUntil(() -> detail.findViewById(R.id.bt_send).getVisibility() == View.VISIBLE, 8000);
        detail.findViewById(R.id.bt_send).performClick();
        Intent toShip = Device.started();
        OrderShipmentsActivity ship = Device.open(toShip, OrderShipmentsActivity.class);
        // The return address comes from the seller's address list, which holds only "退货仓库", added
        // at the start.
        ship.findViewById(R.id.ll_shipments_address).performClick();
        Intent toAddresses = Device.started();
        MyAddressListActivity addresses = Device.open(toAddresses, MyAddressListActivity.class);
        RecyclerView addressList = addresses.findViewById(R.id.rv_address_list);
        rows(addressList, 1);
        row(addressList, 0).performClick();
        shadowOf(ship).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        ((EditText) ship.findViewById(R.id.et_logistics_company)).setText("顺丰");
        ((EditText) ship.findViewById(R.id.et_freight_code)).setText("SF1001");
        ship.findViewById(R.id.bt_send).performClick();
        AppHost.waitUntil(ship::isFinishing, 8000);
        // Ship's answer goes to the detail, then the detail's answer goes to the merchant, which
        // then lists one order. Relaying in the other order would give the merchant no result from
        // the detail yet.
        shadowOf(detail).receiveResult(toShip, shadowOf(ship).getResultCode(), shadowOf(ship).getResultIntent());
        shadowOf(merchant).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(1, waiting.getAdapter().getItemCount());
        // The detail intent carries the store row's "id" under the extra "order_id", and that
        // shipped row stores the chosen return address.
        JSONObject shipped = AppHost.store().find("orders", "id", toDetail.getStringExtra("order_id"));
        assertEquals(back, shipped.getString("self_address_id"));

        // The row's own ship label leads to the same form; its answer takes that row out.
        row(waiting, 0).findViewById(R.id.tv_status_txt).performClick();
        Intent toShipRow = Device.started();
        OrderShipmentsActivity shipRow = Device.open(toShipRow, OrderShipmentsActivity.class);
        shipRow.findViewById(R.id.ll_shipments_address).performClick();
        // Device.started() here is the address-list intent; the answer of the addresses screen
        // opened earlier is reused, so no second list is built.
        shadowOf(shipRow).receiveResult(Device.started(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        ((EditText) shipRow.findViewById(R.id.et_logistics_company)).setText("顺丰");
        ((EditText) shipRow.findViewById(R.id.et_freight_code)).setText("SF1002");
        shipRow.findViewById(R.id.bt_send).performClick();
        AppHost.waitUntil(shipRow::isFinishing, 8000);
        // No detail screen sits between this form and the merchant, so its answer goes straight to
        // the merchant, which empties the waiting list.
        shadowOf(merchant).receiveResult(toShipRow, shadowOf(shipRow).getResultCode(), shadowOf(shipRow).getResultIntent());
        assertEquals(0, waiting.getAdapter().getItemCount());

        ((TabLayout) merchant.findViewById(R.id.tb_status)).getTabAt(1).select();
        RecyclerView done = (RecyclerView) merchant.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.rv_order_list);
        rows(done, 2);
        // Row 0 shows SF1001, the first order shipped, and its detail hides the send button.
        row(done, 0).performClick();
        OrderDetailActivity shippedDetail = Device.open(Device.started(), OrderDetailActivity.class);
        AppHost.waitUntil(() -> Device.text(shippedDetail, R.id.tv_expressage).equals("配送方式：顺丰"), 8000);
        assertEquals("物流编号：SF1001", Device.text(shippedDetail, R.id.tv_logistics_code));
        assertEquals(View.GONE, shippedDetail.findViewById(R.id.bt_send).getVisibility());

        // The unpaid order is listed nowhere, and shipping it is refused.
        JSONObject refused = AppHost.store().find("orders", "order_id", unpaid);
        // The unpaid order has no row in any list, so the form is opened directly with its store
        // id as "order_id".
        OrderShipmentsActivity shipUnpaid = Device.open(new Intent(detail, OrderShipmentsActivity.class)
                .putExtra("order_id", refused.getString("id")), OrderShipmentsActivity.class);
        shipUnpaid.findViewById(R.id.ll_shipments_address).performClick();
        shadowOf(shipUnpaid).receiveResult(Device.started(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        ((EditText) shipUnpaid.findViewById(R.id.et_logistics_company)).setText("顺丰");
        ((EditText) shipUnpaid.findViewById(R.id.et_freight_code)).setText("SF1003");
        shipUnpaid.findViewById(R.id.bt_send).performClick();
        AppHost.settled();
        assertFalse(shipUnpaid.isFinishing());
        // After AppHost.settled returns, the form is still open and the store's delivered value is
        // still "0": the refusal leaves the order unchanged.
        assertEquals("0", AppHost.value(refused, "delivered"));
    }
}
