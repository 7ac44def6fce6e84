/*
 * Tests customer service chat against the local servers, with SocialPeer logging the user into
 * Home. The first test goes from the Me tab to the service list, checks its two groups, and opens
 * the first contact's chat, checking the intent's target, title and is_constraint flag. With the
 * service connected as a second socket client, it builds that chat, sends a message the service
 * must receive under the same session id, and waits for the reply to show. The second test clicks
 * the Fuli tab's header button and expects a chat with the user whose admin_type is "3". After
 * each test the shared socket is disconnected.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Customer service. The Me tab's entry lists the contacts (kf_service); a contact
 * opens a one-to-one chat (obtain_u_id, getChat, then the socket's 56/57 session) whose message
 * reaches the service's client. The Fuli tab's button reaches the platform admin (getadmin).
 */
@RunWith(RobolectricTestRunner.class)
public class KefuTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @After
    public void disconnect() {
        SocketManager.getInstance().disConnect();
    }

    @Test
    public void aContactOfTheListOpensAChatThatReachesTheService() throws Exception {
        JSONObject me = SocialPeer.user("13900001331", "找客服的人");
        JSONObject service;
        synchronized (AppHost.servers().store) {
            // The service contact is the store's user found by that phone number; its mUserId and
            // nickname are what the chat intent must carry.
            service = AppHost.servers().store.find("users", "user_tel", "13800000002");
        }
        MainActivity home = SocialPeer.home(me);
        home.findViewById(R.id.id_tab_bottom_5).performClick();
        home.findViewById(R.id.me_kefu_layout).performClick();
        Activity kefu = Device.next(10000);
        ListView groups = kefu.findViewById(R.id.listView_kefu);
        // The list loads from the server asynchronously; two groups are expected.
        AppHost.waitUntil(() -> groups.getAdapter().getCount() == 2, 10000);
        // getView with a null convertView inflates the first group's row directly from the
        // adapter, without waiting for the ListView to lay it out.
        ViewGroup first = (ViewGroup) groups.getAdapter().getView(0, null, groups);
        assertEquals("平台客服", ((TextView) first.findViewById(R.id.txt_function_name)).getText().toString());
        ViewGroup contacts = first.findViewById(R.id.linear_function);
        assertEquals("同城客服", ((TextView) contacts.getChildAt(0).findViewById(R.id.txt_peopel_name)).getText().toString());
        contacts.getChildAt(0).findViewById(R.id.ll_peopel).performClick();
        Intent started = Device.started();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(service.getString("mUserId"), started.getStringExtra("toId"));
        assertEquals(service.getString("user_nickname"), started.getStringExtra("titleName"));
        // The contact-list path must set is_constraint to true; false is only the default when the
        // extra is absent.
        assertTrue(started.getBooleanExtra("is_constraint", false));

        // The service's client connects before the chat is built, so the chat's session setup and
        // first message have a live recipient.
        try (SocialPeer peer = SocialPeer.connect(service)) {
            Activity chat = org.robolectric.Robolectric.buildActivity(ChatActivity.class, started).setup().get();
            // the session comes from the socket (57), then its history (33)
            AppHost.waitUntil(() -> chat.getIntent().getStringExtra("sessionId") != null, 10000);
            ((EditText) chat.findViewById(R.id.et_chat)).setText("订单有问题");
            // Sends the typed text; the peer must then see it as a "5" frame.
            chat.findViewById(R.id.iv_chat_send).performClick();
            // await returns the whole frame, and its body holds the msg and sessionId fields
            // checked here.
            JSONObject body = peer.await("5", b -> "订单有问题".equals(b.getString("msg"))).getJSONObject("body");
            assertEquals(chat.getIntent().getStringExtra("sessionId"), body.getString("sessionId"));
            // The reply goes to this user's mUserId, the same way FriendListTest's peer messages
            // them.
            peer.send("5", "toId", me.getString("mUserId"), "msg", "请讲", "fileType", "0");
            androidx.recyclerview.widget.RecyclerView messages = chat.findViewById(R.id.chat_jilu);
            // Two items: the message sent and the reply received.
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 2, 10000);
        }
    }

    @Test
    public void theFuliTabsButtonOpensTheChatWithThePlatformAdmin() {
        JSONObject me = SocialPeer.user("13900001332", "福利页用户");
        MainActivity home = SocialPeer.home(me);
        home.findViewById(R.id.id_tab_bottom_4).performClick();
        Store store = AppHost.servers().store;
        String admin;
        synchronized (store) {
            // find returns the admin_type "3" row, whose mUserId is the chat's expected target.
            admin = store.find("users", "admin_type", "3").getString("mUserId");
        }
        // The header button lives in FuliFragment's own view, so the activity's fragments are
        // scanned for it.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.obveria.cityonhand.fragment.FuliFragment) {
                f.getView().findViewById(R.id.window_head_right_textview).performClick();
            }
        }
        Intent chat = Device.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(admin, chat.getStringExtra("toId"));
        // Here the title is a fixed string, not read from the admin's row, unlike the contact-list
        // chat, whose title is the contact's nickname.
        assertEquals("同城客服", chat.getStringExtra("titleName"));
    }
}
