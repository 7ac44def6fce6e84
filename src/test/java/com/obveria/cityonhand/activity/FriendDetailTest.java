/*
 * Tests FriendDetailActivity and the blacklist against the in-process servers, with a SocialPeer
 * socket playing the other user. friendList opens my home on the Social tab, where one session
 * appears from a peer message. A tap on the row's head opens the profile; a tap on its first child
 * opens the chat, unless a blacklist sends it to the profile. The profile test seeds labels, a
 * voice intro and a post, then follows, unfollows and opens the zone, the labels and the chat.
 * Other tests open the profile from an Intent for my own id, for uid "0", and for a voice intro
 * interrupted by audio focus loss.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.SocialListAdapter;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.activity.web.WebBrowseTest;
import com.obveria.cityonhand.entity.FriendInfoDetailBean;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.Store;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's profile opened from the friend list (labels joined and owned,
 * follow and unfollow, the zone its public switch opens, voice intro, chat), and the blacklist: getblacklist sends a blocked user to the profile
 * instead of the chat, the profile's switch adds and removes, and the socket tells the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendDetailTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @After
    public void disconnect() {
        // Closes the shared socket so the next test logs in on a fresh one.
        SocketManager.getInstance().disConnect();
    }

    /** Home with the Social tab showing the session other opened with a message. */
    private static RecyclerView friendList(JSONObject me, SocialPeer other) {
        // Opens my home before the message is sent, so the session reaches the list.
        MainActivity home = SocialPeer.home(me);
        other.send("5", "toId", me.getString("mUserId"), "msg", "认识一下", "fileType", "0");
        SocialPeer.socialTab(home);
        RecyclerView friends = SocialPeer.socialView(home).findViewById(R.id.recycler);
        // Waits for one session and one laid-out row, so getChildAt(0) exists.
        AppHost.waitUntil(() -> ((SocialListAdapter) friends.getAdapter()).getDatas().size() == 1 && friends.getChildCount() == 1, 10000);
        return friends;
    }

    @Test
    public void theProfileShowsLabelsZoneAndVoiceFollowsAndOpensTheChat() throws Exception {
        JSONObject me = SocialPeer.user("13900001321", "看资料的人");
        JSONObject other = SocialPeer.user("13900001322", "有标签的人");
        Store store = AppHost.servers().store;
        // Store changes are made under its lock: the user gets a voice path, a membership in label
        // "2" and one label it owns.
        synchronized (store) {
            other.put("user_voice", "uploads/voice/intro.amr");
            store.table("label_members").add(Store.row("u_id", other.getString("u_id"), "label_id", "2", "lable_message", ""));
            store.insert("labels", "label_id", Store.row("label_name", "同城向导", "label_type", "1", "u_id", other.getString("u_id")));
        }
        // Sets the kaiguan switch for the user with type "0" through the API before the profile
        // opens.
        AppHost.post("action/ac_base/kaiguan", "u_id", other.getString("u_id"), "type", "0");
        // A post by the user, found later on the zone page.
        MeHost.post(other, "TA的帖子");
        try (SocialPeer peer = SocialPeer.connect(other)) {
            RecyclerView friends = friendList(me, peer);
            // The head icon opens the profile, not the chat.
            friends.getChildAt(0).findViewById(R.id.iv_head).performClick();
            Activity profile = Device.next(10000);
            assertEquals(FriendDetailActivity.class, profile.getClass());
            TextView name = profile.findViewById(R.id.tv_name);
            // The name appears only after the profile loads, so the later checks wait on it.
            AppHost.waitUntil(() -> "有标签的人".equals(name.getText().toString()), 10000);
            assertEquals("运动", ((TextView) profile.findViewById(R.id.lable_one_tv)).getText().toString());
            // With one joined label, the second label slot is hidden.
            assertEquals(View.GONE, profile.findViewById(R.id.lable_two_tv).getVisibility());
            Field info = FriendDetailActivity.class.getDeclaredField("friendInfo");
            info.setAccessible(true);
            // Owned labels are read from the private friendInfo field; getLablezhu returns one map
            // per label.
            List<?> owned = ((FriendInfoDetailBean.FriendInfo) info.get(profile)).getLablezhu();
            assertEquals("同城向导", ((Map<?, ?>) owned.get(0)).get("label_name"));
            assertEquals("UID:" + other.getString("uID"), ((TextView) profile.findViewById(R.id.tv_id)).getText().toString());
            // The voice button's text starts with "3" once the intro's length has loaded.
            AppHost.waitUntil(() -> ((TextView) profile.findViewById(R.id.rb_voice)).getText().toString().startsWith("3"), 10000);

            TextView follow = profile.findViewById(R.id.rb_add_fans);
            TextView fans = profile.findViewById(R.id.tv_fans);
            assertEquals("0", fans.getText().toString());
            // Following raises the fans count from 0 to 1 and relabels the button.
            follow.performClick();
            AppHost.waitUntil(() -> "已关注".equals(follow.getText().toString()), 10000);
            assertEquals("1", fans.getText().toString());
            // A second tap unfollows: fans returns to 0 and the fans table keeps no row for the
            // user.
            follow.performClick();
            AppHost.waitUntil(() -> "0".equals(fans.getText().toString()), 10000);
            synchronized (store) {
                assertTrue(store.where("fans", "to_uid", other.getString("u_id")).isEmpty());
            }

            profile.findViewById(R.id.cl_room).performClick();
            // The zone opens in WebBrowseActivity on user_zone for this user.
            Intent zone = Device.started();
            assertEquals(WebBrowseActivity.class.getName(), zone.getComponent().getClassName());
            assertTrue(zone.getStringExtra("url").endsWith("action/ac_user/user_zone?u_id=" + other.getString("u_id")));
            // Reads the arguments of the page's myzone.gonext call: the third is the post's title
            // and the first is its URL.
            String[] post = SocialPeer.call(AppHost.page(zone.getStringExtra("url")), "myzone", "gonext");
            assertEquals("TA的帖子", post[2]);
            // Running that bridge call on the opened page should start IndexDetailActivity with
            // the post's URL.
            Device.js(WebBrowseTest.page(Device.open(zone, WebBrowseActivity.class)), "myzone", "gonext", post);
            assertEquals(post[0], Device.startedFor(IndexDetailActivity.class).getStringExtra("url"));
            profile.findViewById(R.id.lable_more_iv).performClick();
            Intent labels = Device.started();
            assertEquals(GoLabelActivity.class.getName(), labels.getComponent().getClassName());
            // The label arrow opens GoLabelActivity on the user's tag list.
            assertTrue(labels.getStringExtra("url").endsWith("action/tag/tag_list_edition?uid=" + other.getString("u_id")));

            profile.findViewById(R.id.tv_talk).performClick();
            Intent chat = Device.started();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(other.getString("mUserId"), chat.getStringExtra("toId"));
            // The chat starts with is_constraint set.
            assertTrue(chat.getBooleanExtra("is_constraint", false));
        }
    }

    @Test
    public void aBlacklistClosesTheChatSendsToTheProfileAndTheSwitchAddsAndRemoves() throws Exception {
        JSONObject me = SocialPeer.user("13900001323", "被拉黑的人");
        JSONObject other = SocialPeer.user("13900001324", "拉黑的人");
        Store store = AppHost.servers().store;
        try (SocialPeer peer = SocialPeer.connect(other)) {
            RecyclerView friends = friendList(me, peer);
            ((ViewGroup) friends.getChildAt(0)).getChildAt(0).performClick();
            Activity chat = Device.next(10000);
            assertEquals(ChatActivity.class, chat.getClass());

            // the other user blacklists me: the open chat closes
            AppHost.post("action/ac_user/addblacklist", "u_id", other.getString("u_id"), "to_uid", me.getString("u_id"));
            peer.send("90", "toId", me.getString("u_id"), "mUserId", peer.mUserId);
            // The open chat finishes when event "90" arrives.
            AppHost.waitUntil(chat::isFinishing, 10000);

            // the list now opens the profile, where my own switch blacklists the other user
            ((ViewGroup) friends.getChildAt(0)).getChildAt(0).performClick();
            Activity profile = Device.next(10000);
            assertEquals(FriendDetailActivity.class, profile.getClass());
            assertEquals("对方已将你加入黑名单", ShadowToast.getTextOfLatestToast());
            Switch black = profile.findViewById(R.id.switch_black);
            AppHost.waitUntil(() -> "拉黑的人".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()), 10000);
            // My own switch starts off, because the block is the other user's and not mine.
            assertFalse(black.isChecked());
            black.performClick();
            // Turning the switch on sends event "91" carrying my mUserId to the other user.
            peer.await("91", body -> me.getString("mUserId").equals(body.getString("mUserId")));
            // The store gains a blacklist row from me to the other user; it is read under the
            // store's lock.
            AppHost.waitUntil(() -> {
                synchronized (store) {
                    return store.where("blacklist", "u_id", me.getString("u_id")).stream()
                            .anyMatch(row -> other.getString("u_id").equals(row.getString("to_uid")));
                }
            }, 10000);

            // removed again, and the other user lifts theirs: the list opens the chat
            black.performClick();
            AppHost.post("action/ac_user/delblacklist", "u_id", other.getString("u_id"), "to_uid", me.getString("u_id"));
            // Waits until no blacklist row from me remains.
            AppHost.waitUntil(() -> {
                synchronized (store) {
                    return store.where("blacklist", "u_id", me.getString("u_id")).isEmpty();
                }
            }, 10000);
            ((ViewGroup) friends.getChildAt(0)).getChildAt(0).performClick();
            // With neither side blocking, the row opens the chat again.
            assertEquals(ChatActivity.class, Device.next(10000).getClass());
        }
    }

    /** My own profile (e.g. from the map) refuses a chat with myself. */
    @Test
    public void myOwnProfileRefusesAChatWithMyself() {
        JSONObject me = SocialPeer.user("13900001325", "自己");
        SocialPeer.loggedIn(me);
        SocialPeer.playsAnyClip();
        // The uid is my own u_id.
        Intent mine = new Intent(Device.app(), FriendDetailActivity.class).putExtra("uid", me.getString("u_id"));
        Activity profile = org.robolectric.Robolectric.buildActivity(FriendDetailActivity.class, mine).setup().get();
        AppHost.waitUntil(() -> "自己".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()), 10000);
        profile.findViewById(R.id.tv_talk).performClick();
        // Talk on my own profile gives this toast.
        assertEquals("不能跟自己聊天", ShadowToast.getTextOfLatestToast());
    }

    /** A profile that failed to load ignores the label arrow instead of crashing. */
    @Test
    public void aProfileThatFailedToLoadIgnoresTheLabelArrow() {
        SocialPeer.loggedIn(SocialPeer.user("13900001326", "点得快的人"));
        // uid "0" loads no profile and shows a toast.
        Intent missing = new Intent(Device.app(), FriendDetailActivity.class).putExtra("uid", "0");
        Activity profile = org.robolectric.Robolectric.buildActivity(FriendDetailActivity.class, missing).setup().get();
        AppHost.waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        profile.findViewById(R.id.lable_more_iv).performClick();
        // The arrow starts no activity when the profile has no data.
        assertNull(org.robolectric.Shadows.shadowOf(Device.app()).getNextStartedActivity());
    }

    /** The voice intro plays on after a short interruption (another app's sound) ends. */
    @Test
    public void theVoiceIntroPlaysOnAfterAShortInterruption() {
        JSONObject me = SocialPeer.user("13900001326", "听语音的人");
        JSONObject other = SocialPeer.user("13900001327", "有语音的人");
        synchronized (AppHost.servers().store) {
            // The user gets a voice intro path, changed under the store's lock.
            other.put("user_voice", "uploads/voice/intro.amr");
        }
        SocialPeer.loggedIn(me);
        SocialPeer.playsAnyClip();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer as it is created, so the intro's player is the
        // last one in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Intent intent = new Intent(Device.app(), FriendDetailActivity.class).putExtra("uid", other.getString("u_id"));
        Activity profile = org.robolectric.Robolectric.buildActivity(FriendDetailActivity.class, intent).setup().get();
        TextView voice = profile.findViewById(R.id.rb_voice);
        AppHost.waitUntil(() -> voice.getText().toString().startsWith("3"), 10000);
        voice.performClick();
        // Idles the main looper so that playback from the click starts.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // as on a device, a call the player's state does not allow fails
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // Takes the listener from the latest audio focus request, the one registered for this
        // playback.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(Device.app().getSystemService(AudioManager.class))
                .getLastAudioFocusRequest().listener;
        // A transient loss followed by a gain must leave the player in STARTED.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }
}
