/*
 * Drives the Social tab against local test servers, with a second socket client (SocialPeer)
 * acting as the other user. The first test has the peer send a message and waits for Home's list
 * adapter and tab badge to show one unread session. It then checks that repeated pull-to-refresh
 * keeps the socket's "cmd" listener count steady, pins, unpins and deletes the row through its
 * buttons, and asks the server over the peer for its contacts. The second test sends first, then
 * types into the search activity and checks the match count and the chat intent that a touch on
 * the result starts.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import com.obveria.cityonhand.Device;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.SocialListAdapter;
import com.obveria.cityonhand.entity.FriendBean;
import com.obveria.cityonhand.socket.SocketManager;

import io.socket.client.Socket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Social tab's friend list over the chat socket. A message from another user
 * (a second socket client) puts its session in the list with its unread count and the home tab's
 * badge; the row's menu pins, unpins and deletes it; search finds it by nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @After
    public void disconnect() {
        // SocketManager.getInstance() hands every test the same object, so its connection is
        // dropped after each test and the next login starts from a disconnected state.
        SocketManager.getInstance().disConnect();
    }

    @Test
    public void aMessageListsItsSessionWithTheUnreadCountAndTheRowMenuPinsAndDeletesIt() throws Exception {
        JSONObject me = SocialPeer.user("13900001301", "列表用户");
        JSONObject other = SocialPeer.user("13900001302", "来信人");
        MainActivity home = SocialPeer.home(me);
        // no chat id was stored: chatUpdate gave it
        assertEquals(me.getString("mUserId"), com.obveria.cityonhand.app.CityOnHandApplication.UserPF.readMUserId());
        try (SocialPeer peer = SocialPeer.connect(other)) {
            // After the command code "5" the arguments read as key/value pairs: a text message
            // (fileType 0) addressed to this user's mUserId.
            peer.send("5", "toId", me.getString("mUserId"), "msg", "在吗", "fileType", "0");
            SocialPeer.socialTab(home);
            RecyclerView recycler = SocialPeer.socialView(home).findViewById(R.id.recycler);
            SocialListAdapter adapter = (SocialListAdapter) recycler.getAdapter();
            // The message arrives asynchronously over the socket, so this polls for up to 10 s
            // until there is exactly one session whose unread count is 1.
            AppHost.waitUntil(() -> adapter.getDatas().size() == 1 && adapter.getDatas().get(0).getNum() == 1, 10000);
            FriendBean row = adapter.getDatas().get(0);
            assertEquals("来信人", row.getNick());
            assertEquals("在吗", row.getLastMsg());
            assertEquals(other.getString("u_id"), row.getToId());
            assertEquals(other.getString("mUserId"), row.getToUserId());
            TextView badge = home.findViewById(R.id.btn_tab_qrb_num);
            // The bottom tab's badge must become visible and read "1", the same unread count as
            // the row.
            AppHost.waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()), 10000);
            // each pull-down connects with new listeners and closes the ones it had
            Socket socket = ReflectionHelpers.getField(SocketManager.getInstance(), "mSocket");
            // Two refreshes in a row must leave the "cmd" listener count where it was, so a
            // refresh that adds listeners without removing its old ones fails this check.
            int listening = socket.listeners("cmd").size();
            SocialPeer.social(home).onRefresh(null);
            SocialPeer.social(home).onRefresh(null);
            assertEquals(listening, socket.listeners("cmd").size());

            // Button looks the view up again on every get(), because rows can be rebound after the
            // data changes and a View kept from before could be stale.
            Button pin = () -> rowView(recycler).findViewById(R.id.bt_zhiding);
            pin.get().performClick();
            AppHost.waitUntil(() -> adapter.getDatas().get(0).getIsTop() == 1, 10000);
            // Pinning also relabels the same button, so the second click on it unpins and isTop
            // returns to 0.
            AppHost.waitUntil(() -> "取消置顶".equals(((TextView) pin.get()).getText().toString()), 10000);
            pin.get().performClick();
            AppHost.waitUntil(() -> adapter.getDatas().get(0).getIsTop() == 0, 10000);

            rowView(recycler).findViewById(R.id.bt_del).performClick();
            AppHost.waitUntil(() -> adapter.getDatas().isEmpty(), 10000);
            // With no session left, the badge is hidden with GONE, not just emptied.
            AppHost.waitUntil(() -> badge.getVisibility() == View.GONE, 10000);
            // the other user still has the session
            peer.send("31");
            // send("31") carries no key/value pairs; await matches the reply whose contacts text
            // still holds the message.
            peer.await("31", body -> body.getString("contacts").contains("在吗"));
        }
    }

    @Test
    public void searchFindsAFriendByNicknameAndOpensTheChat() throws Exception {
        JSONObject me = SocialPeer.user("13900001303", "搜索用户");
        JSONObject other = SocialPeer.user("13900001304", "小蓝");
        SocialPeer.home(me);
        try (SocialPeer peer = SocialPeer.connect(other)) {
            peer.send("5", "toId", me.getString("mUserId"), "msg", "你好", "fileType", "0");
            // The try block closes the peer only after its "5" reply carrying the message arrives,
            // so the message has gone through the server before the search runs.
            peer.await("5", body -> "你好".equals(body.getString("msg")));
        }
        SearchFriendListActivity search = Robolectric.buildActivity(SearchFriendListActivity.class).setup().get();
        RecyclerView recycler = search.findViewById(R.id.recycler);
        ((EditText) search.findViewById(R.id.et_search)).setText("小");
        // One character of the nickname is enough for a match; the wait covers the asynchronous
        // load.
        AppHost.waitUntil(() -> recycler.getAdapter().getItemCount() == 1, 10000);
        ((EditText) search.findViewById(R.id.et_search)).setText("大");
        // No wait here: a filter with no match must empty the list at once.
        assertEquals(0, recycler.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText("蓝");
        // This waits on laid-out children, not the item count, because the row must exist as a
        // view before it is touched.
        AppHost.waitUntil(() -> recycler.getChildCount() == 1, 10000);
        View row = recycler.getChildAt(0);
        // The click is sent as a raw down and up touch at the row's centre. This exercises the
        // row's touch handling, not only a direct performClick.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        Intent chat = Device.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getString("mUserId"), chat.getStringExtra("toId"));
        // The session id is only checked to contain the other user's mUserId, not compared whole.
        assertTrue(chat.getStringExtra("sessionId").contains(other.getString("mUserId")));
    }

    private interface Button {
        View get();
    }

    /**
     * Waits until at least one row is laid out, then returns the first. Each click looks it up
     * again through Button.
     */
    private static View rowView(RecyclerView recycler) {
        AppHost.waitUntil(() -> recycler.getChildCount() > 0, 10000);
        return recycler.getChildAt(0);
    }
}
