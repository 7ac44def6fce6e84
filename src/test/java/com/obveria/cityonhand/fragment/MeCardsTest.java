package com.obveria.cityonhand.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.MeHost;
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

/** Jobs 4 and 5 on the Me tab: the voice card plays the user's voice; invite shares the app and earns an e-coin. */
@RunWith(RobolectricTestRunner.class)
public class MeCardsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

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
        AppHost.waitUntil(() -> "301641".contentEquals(uid.getText()), 5000);

        home.findViewById(R.id.me_invite_layout).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String invite = Api.getURL() + "action/ac_user/invite?u_id=" + user.getString("u_id");
        assertTrue(text, text.contains(invite) && text.contains("邀请你加入同城"));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertEquals("0", coin(user));

        home.findViewById(R.id.me_invite_layout).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppHost.waitUntil(() -> "1".equals(coin(user)), 5000);
    }

    @Test
    public void theVoiceCardShowsTheVoiceLengthAndPlaysIt() {
        MeHost.loggedIn("13900001642", "301642");
        String voice = Api.getURL() + "uploads/voice/301642.mp3";
        CityOnHandApplication.UserPF.saveUserVoice(voice);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(7000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity home = MeHost.meTab();
        TextView card = home.findViewById(R.id.rb_voice);
        assertEquals("7\"", card.getText().toString());

        card.performClick();
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(voice), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
    }
}
