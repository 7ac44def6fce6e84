/*
 * Logs a user in through MeHost, opens the Me tab and clicks its entries, then checks the intents
 * started, the toasts shown and the rows in the servers' store. Each test logs in with its own
 * phone number, so rows from different tests don't collide. coin reads a user's balance from the
 * store. item inserts welfare rows into the store. follow opens a started WebBrowseActivity and
 * repeats its page's first bridge call, so the test can step through web pages into native
 * screens.
 */
package com.obveria.cityonhand.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.FriendDetailActivity;
import com.obveria.cityonhand.activity.IndexDetailActivity;
import com.obveria.cityonhand.activity.MeHost;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.activity.web.WebBrowseTest;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.stubs.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * On the Me tab: the voice card plays the user's voice; invite shares the app and earns
 * an e-coin; the shop and contacts entries list the user's welfare items and the users they follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MeCardsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Looks up the user's row by u_id and returns its user_coin as a string, e.g. "0" before any
     * share; it holds the store lock because the servers update the row from their own code.
     */
    private static String coin(JSONObject user) {
        Store store = AppHost.servers().store;
        synchronized (store) {
            return store.find("users", "u_id", user.getString("u_id")).getString("user_coin");
        }
    }

    @Test
    public void inviteSharesTheInvitePageAndASharedOneEarnsAnECoin() {
        JSONObject user = MeHost.loggedIn("13900001641", "301641");
        Activity home = MeHost.meTab();
        TextView uid = home.findViewById(R.id.me_scroll_textview);
        // The tab has finished loading once this text view shows the same second value that was
        // passed to loggedIn.
        AppHost.waitUntil(() -> "301641".contentEquals(uid.getText()), 5000);

        home.findViewById(R.id.me_invite_layout).performClick();
        // The invite click starts a chooser for a result; the share intent sits inside it under
        // EXTRA_INTENT, and its EXTRA_TEXT must hold the invite address with the user's u_id and
        // the invite phrase.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String invite = Api.getURL() + "action/ac_user/invite?u_id=" + user.getString("u_id");
        assertTrue(text, text.contains(invite) && text.contains("邀请你加入同城"));
        // A cancelled share shows the toast 取消分享 and leaves the balance at "0".
        shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertEquals("0", coin(user));

        home.findViewById(R.id.me_invite_layout).performClick();
        // An OK result from the second chooser earns the coin; the balance is changed through the
        // servers, so the test polls until it reads "1".
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppHost.waitUntil(() -> "1".equals(coin(user)), 5000);
    }

    /**
     * Inserts a welfare row for the given seller, with w_id as its key column and fixed price,
     * stock, shop_id and type, and returns the inserted row.
     */
    private static JSONObject item(JSONObject seller, String title) {
        Store store = AppHost.servers().store;
        synchronized (store) {
            return store.insert("welfare", "w_id", Store.row("title", title, "price", "15.00", "stock", "3",
                    "u_id", seller.getString("u_id"), "img", "", "shop_id", "1", "type", "1"));
        }
    }

    /** The page the started WebBrowseActivity loads, and its first call of indexDetail.method made on its bridge. */
    private static JSONArray follow(Intent browse, String method) {
        // Takes the arguments of the first indexDetail.method call found in the page the intent's
        // url points to, and passes the same arguments to that bridge method on the opened
        // WebBrowseActivity's page, as a tap on the page would.
        JSONArray call = MeHost.calls(AppHost.page(browse.getStringExtra("url")), "indexDetail", method).get(0);
        Device.js(WebBrowseTest.page(Device.open(browse, WebBrowseActivity.class)), "indexDetail", method,
                call.toJavaList(String.class).toArray(new String[0]));
        return call;
    }

    @Test
    public void theShopAndContactsShowMyItemsAndWhoIFollowAndTheirShop() {
        JSONObject user = MeHost.loggedIn("13900001643", "301643");
        JSONObject seller = AppHost.user("13900001644", "pw", "开店的人", "301644");
        item(user, "手工皂");
        item(seller, "红茶");
        // The follow is posted before the tab opens, so the contacts page fetched later already
        // lists the seller.
        AppHost.post("action/ac_user/addfans", "u_id", user.getString("u_id"), "to_uid", seller.getString("u_id"));
        Activity home = MeHost.meTab();

        home.findViewById(R.id.me_dianpu_layout).performClick();
        JSONArray mine = follow(Device.startedFor(WebBrowseActivity.class), "gonext");
        assertEquals("手工皂", mine.getString(2));
        // For gonext, argument 0 is the address IndexDetailActivity receives and argument 2 is the
        // item title; only the user's own 手工皂 is expected, not the seller's 红茶.
        assertEquals(mine.getString(0), Device.startedFor(IndexDetailActivity.class).getStringExtra("url"));

        home.findViewById(R.id.me_renmai_layout).performClick();
        follow(Device.startedFor(WebBrowseActivity.class), "gouserInfo");
        // the profile asks the player how long the voice intro (none: the bare address) is
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Api.getURL()), new ShadowMediaPlayer.MediaInfo(0, 0));
        // The gouserInfo call starts the profile screen for the followed seller, whose uid extra
        // must be the seller's u_id.
        Activity friend = Device.open(Device.started(), FriendDetailActivity.class);
        assertEquals(seller.getString("u_id"), friend.getIntent().getStringExtra("uid"));
        // The store entry becomes visible only once the profile has loaded, so the test waits for
        // up to 10 s.
        AppHost.waitUntil(() -> friend.findViewById(R.id.cl_store).getVisibility() == View.VISIBLE, 10000);
        Device.tap(friend, R.id.cl_store);
        // Through the seller's store entry, the gonext page now shows the seller's item 红茶.
        assertEquals("红茶", follow(Device.startedFor(WebBrowseActivity.class), "gonext").getString(2));
    }

    @Test
    public void theVoiceCardShowsTheVoiceLengthAndPlaysIt() {
        MeHost.loggedIn("13900001642", "301642");
        String voice = Api.getURL() + "uploads/voice/301642.mp3";
        CityOnHandApplication.UserPF.saveUserVoice(voice);
        // Gives the voice address a length of 7000 ms, which the card must show in whole seconds
        // as 7".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(7000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer created, so the one made by the click can be
        // found.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity home = MeHost.meTab();
        TextView card = home.findViewById(R.id.rb_voice);
        assertEquals("7\"", card.getText().toString());

        card.performClick();
        // The most recently created player is taken as the one the click made; it must have the
        // voice address as its source and be started.
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(voice), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
    }
}
