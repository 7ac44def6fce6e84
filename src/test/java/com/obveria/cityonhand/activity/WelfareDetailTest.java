/*
 * Opens WelfareDetailActivity, WelfareContactActivity and MyWelfareActivity on addresses under the
 * server's /app/ path and calls their JavaScript bridges through Device.js, checking the intents
 * started and the toasts shown. Shop supplies the logged-in user, the delivery address and the
 * payment step; rows the tests add to the shared store, a blacklist entry and a new welfare item,
 * are inserted under the store's lock. page() builds the detail screen from a URL, and chat() runs
 * goTalk and returns the chat intent after checking it.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.welfare.AffirmOrderActivity;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.welfare.Shop;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * An item's page (WelfareDetailActivity) started as the Fuli tab starts it: its
 * bridge buys, talks to the seller or the service, calls, shows pictures and video, shares;
 * WelfareContactActivity's service chat; MyWelfareActivity's items (of paid orders) open the item's page.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareDetailTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static String base() {
        // Ends in "/app/", so server paths such as "action/..." and "uploads/..." are appended
        // directly.
        return AppHost.servers().apiUrl() + "/app/";
    }

    private static ActivityController<WelfareDetailActivity> page(String url) {
        // The detail screen is given its address as both url and share_url, a share title and an
        // empty image.
        Intent intent = new Intent(Device.app(), WelfareDetailActivity.class).putExtra("url", url)
                .putExtra("share_url", url).putExtra("share_title", "双人午餐券").putExtra("img", "");
        return Robolectric.buildActivity(WelfareDetailActivity.class, intent).setup();
    }

    private static Intent chat(WebView view, String toId, String name) {
        Device.js(view, "welfareDetail", "goTalk", toId, name);
        Intent chat = Device.started();
        Device.assertScreen(ChatActivity.class, chat);
        // Every chat opened from the item page carries is_constraint set to true.
        assertTrue(chat.getBooleanExtra("is_constraint", false));
        return chat;
    }

    @Test
    public void thePageBuysTalksCallsShowsAndShares() {
        JSONObject user = Shop.login();
        String url = base() + "action/welfare/welfare_detail?w_id=1&u_id=" + user.getString("u_id");
        ActivityController<WelfareDetailActivity> controller = page(url);
        WebView view = controller.get().findViewById(R.id.activity_webview);
        // The screen appends "&uid=" and the user id to the URL it was given, even though that URL
        // already has u_id.
        String loaded = url + "&uid=" + user.getString("u_id");
        assertEquals(loaded, Device.lastUrl(view));
        // After two pause/resume cycles the URL is unchanged, so resuming neither reloads with
        // another uid nor appends it twice.
        controller.pause().resume().pause().resume();
        assertEquals(loaded, Device.lastUrl(view));

        Device.js(view, "welfareDetail", "buy", "1");
        // buy("1") opens the order confirmation for item 1.
        assertEquals("1", Device.open(Device.started(), AffirmOrderActivity.class).getIntent().getStringExtra("w_id"));
        Intent seller = chat(view, "2", "同城福利店");
        // The seller's id "2" reaches the chat as "m2".
        assertEquals("m2", seller.getStringExtra("toId"));
        assertEquals("同城福利店", seller.getStringExtra("titleName"));
        // The id "-1" opens the chat with the customer service title.
        assertEquals("客服", chat(view, "-1", "客服").getStringExtra("titleName"));
        // Talking to one's own id only shows a toast.
        Device.js(view, "welfareDetail", "goTalk", user.getString("u_id"), "我");
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
        synchronized (AppHost.store()) {
            // User 2 has now blacklisted this user; the next goTalk learns that from the server in
            // the background, so the toast is awaited for up to 8 seconds and no chat may start.
            AppHost.store().insert("blacklist", "b_id", Store.row("u_id", "2", "to_uid", user.getString("u_id")));
        }
        Device.js(view, "welfareDetail", "goTalk", "2", "同城福利店");
        AppHost.waitUntil(() -> "对方已将你加入黑名单".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertTrue(Shop.nothingStarted());

        Device.js(view, "welfareDetail", "call", "13800000002");
        // call dials through a tel: URI.
        assertEquals("tel:13800000002", Device.started().getDataString());
        // tupian opens the picture viewer on the given address.
        Device.js(view, "welfareDetail", "tupian", base() + "uploads/shop/123/1.jpg");
        assertEquals(base() + "uploads/shop/123/1.jpg", Device.started().getStringExtra("URL"));
        JSONObject item;
        synchronized (AppHost.store()) {
            // A new item owned by user 2 with a one-byte video file; saveFile's result is the path
            // stored in the video column.
            item = AppHost.store().insert("welfare", "w_id", Store.row("title", "游泳体验课", "price", "30.00", "stock", "5",
                    "u_id", "2", "img", "", "shop_id", "1", "type", "1", "video", AppHost.store().saveFile("video", "swim.mp4", new byte[1])));
        }
        WebView withVideo = page(url.replace("w_id=1", "w_id=" + item.getString("w_id"))).get().findViewById(R.id.activity_webview);
        // The playVideo arguments are scraped from the new item's page, so they are what its
        // script would pass.
        String[] video = SocialPeer.call(AppHost.page(Device.lastUrl(withVideo)), "welfareDetail", "playVideo");
        Device.js(withVideo, "welfareDetail", "playVideo", video);
        // The player is given the server base plus the item's stored video path.
        assertEquals(base() + AppHost.value(item, "video"), Device.open(Device.started(), PlayVideoActivity.class).getIntent().getStringExtra("video_url"));
        controller.get().findViewById(R.id.window_head_right_image_one).performClick();
        Intent share = Device.started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the given URL plus "&isshare=1", built from the URL passed in,
        // not from the loaded one with &uid.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(url + "&isshare=1"));
    }

    @Test
    public void buyingAsksALoggedOutUserToLogIn() {
        // An empty u_id stands for a logged-out user, so buying leads to the login screen.
        WebView view = page(base() + "action/welfare/welfare_detail?w_id=1&u_id=").get().findViewById(R.id.activity_webview);
        Device.js(view, "welfareDetail", "buy", "1");
        Device.assertScreen(LoginActivity.class, Device.started());
    }

    @Test
    public void contactReachesTheServiceAndMyWelfareOpensBoughtItems() {
        JSONObject user = Shop.login();
        String contact = base() + "action/welfare/welfare_contact";
        WelfareContactActivity page = Robolectric.buildActivity(WelfareContactActivity.class,
                new Intent().putExtra("url", contact)).setup().get();
        WebView view = page.findViewById(R.id.activity_webview);
        // The contact address has no query, so the user id is added with "?u_id=".
        assertEquals(contact + "?u_id=" + user.getString("u_id"), Device.lastUrl(view));
        // lxkf with three empty arguments still opens the service chat.
        Device.js(view, "welfarecontact", "lxkf", "", "", "");
        Intent chat = Device.started();
        Device.assertScreen(ChatActivity.class, chat);
        assertEquals("福利客服", chat.getStringExtra("titleName"));

        String address = Shop.address(user, "中山路8号", true);
        // Only the paid order counts as bought.
        for (String wId : new String[]{"1", "3"}) {
            // Each order is placed through the server's addWelfare action for one unit paid with
            // type "1" to the saved address; only item 3's reply is then handed to Shop.paid.
            String reply = AppHost.post("action/welfare/addWelfare", "u_id", user.getString("u_id"), "welfare_id", wId, "num", "1",
                    "pay_type", "1", "address_id", address);
            if (wId.equals("3")) {
                Shop.paid(reply);
            }
        }
        String mine = base() + "action/welfare/my_welfare";
        MyWelfareActivity list = Robolectric.buildActivity(MyWelfareActivity.class, new Intent().putExtra("url", mine)).setup().get();
        WebView web = ((PullToRefreshWebView) list.findViewById(R.id.refresh_webview)).getRefreshableView();
        String bought = AppHost.page(Device.lastUrl(web));
        assertTrue(bought.contains("洗衣八折卡"));
        // The list shows one order's title and not the other's, so only the paid order is listed.
        assertFalse(bought.contains("双人午餐券"));
        String item = base() + "action/welfare/welfare_detail?w_id=3&u_id=" + user.getString("u_id");
        // The list's welfareDetail bridge opens the item's page on the URL it is given.
        Device.js(web, "welfareDetail", "welfareDetail", item);
        assertEquals(item, Device.open(Device.started(), WelfareDetailActivity.class).getIntent().getStringExtra("url"));
        // OkOrderActivity is only built with an empty intent; the test passes as long as its setup
        // does not throw.
        Robolectric.buildActivity(OkOrderActivity.class).setup();
    }
}
