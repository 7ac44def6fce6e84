/*
 * Follows one member from the label square to their web profile, then checks that profile twice:
 * once in UserInfoWebActivity, started by the square's bridge, and once in FriendInfoActivity
 * given the same URL with the viewer's id appended. Users come from SocialPeer and the label
 * membership is written to the server store under its lock. Bridge methods are invoked with
 * arguments that SocialPeer.call extracts from the served page, so each call passes what the
 * page's own script would pass.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import com.obveria.cityonhand.Device;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.stubs.Store;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's web profile. A member of the label square opens UserInfoWebActivity,
 * which loads the page as the logged-in user; its bridge opens the label square, a label's page
 * and the zone. FriendInfoActivity loads the same page and its bridge does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProfileTest {

    @BeforeClass
    public static void servers() {
        // Gets the servers from AppHost before any test runs; the test fetches them again itself
        // when it needs the store and the API URL.
        AppHost.servers();
    }

    @Test
    public void aMembersWebProfileLoadsAndItsBridgeOpensLabelsAndZone() throws Exception {
        JSONObject me = SocialPeer.user("13900001361", "看主页的人");
        JSONObject member = SocialPeer.user("13900001362", "读书会员");
        Store store = AppHost.servers().store;
        synchronized (store) {
            // Putting the member in label 3 lists them on the square and gives their profile a
            // label 3 link, which tobz later opens as id "3".
            store.table("label_members").add(Store.row("u_id", member.getString("u_id"), "label_id", "3", "lable_message", ""));
        }
        // Logged in before any screen is built, so the URLs the screens load carry this user's id.
        SocialPeer.loggedIn(me);
        Intent squareIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoLabelActivity.class)
                .putExtra("url", AppHost.servers().apiUrl() + "/app/action/tag/tag_list_edition");
        Activity square = Robolectric.buildActivity(GoLabelActivity.class, squareIntent).setup().get();
        WebView squareWeb = ((PullToRefreshWebView) square.findViewById(R.id.refresh_webview)).getRefreshableView();
        String link = AppHost.servers().apiUrl() + "/app/action/ac_user/user_info_web?u_id=" + member.getString("u_id") + "&id=";
        // The page source escapes & as &amp;, so the link is searched for in that form; it ends in
        // an empty id= parameter.
        assertTrue(AppHost.page(shadowOf(squareWeb).getLastLoadedUrl()).contains(link.replace("&", "&amp;")));
        Device.js(squareWeb, "goLabel", "userInfo", link);
        Intent started = Device.started();
        assertEquals(UserInfoWebActivity.class.getName(), started.getComponent().getClassName());

        Activity profile = Robolectric.buildActivity(UserInfoWebActivity.class, started).setup().get();
        hisZone(profile, member, me);

        Intent friendInfo = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FriendInfoActivity.class)
                .putExtra("username", member.getString("user_name")).putExtra("url", started.getStringExtra("url") + me.getString("u_id"));
        hisZone(Robolectric.buildActivity(FriendInfoActivity.class, friendInfo).setup().get(), member, me);
    }

    /** The page the screen loaded is the member's as I see it; its bridge opens what it names. */
    private static void hisZone(Activity screen, JSONObject member, JSONObject me) throws Exception {
        WebView web = screen.findViewById(R.id.activity_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL names both the member whose profile it is and the user looking at it.
        assertTrue(url, url.endsWith("user_info_web?u_id=" + member.getString("u_id") + "&id=" + me.getString("u_id")));
        String page = AppHost.page(url);
        assertTrue(page.contains("读书会员") && page.contains("读书"));

        // Arguments of the page's own hiszone.tobq call, which opens the label square at the first
        // argument.
        String[] square = SocialPeer.call(page, "hiszone", "tobq");
        Device.js(web, "hiszone", "tobq", square);
        Intent labels = Device.started();
        assertEquals(GoLabelActivity.class.getName(), labels.getComponent().getClassName());
        assertEquals(square[0], labels.getStringExtra("url"));

        String[] label = SocialPeer.call(page, "hiszone", "tobz");
        Device.js(web, "hiszone", "tobz", label);
        Intent next = Device.started();
        assertEquals(NextViewActivity.class.getName(), next.getComponent().getClassName());
        // tobz opens label 3's page in NextViewActivity with both isadd and panduan set to "0".
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("isadd"));
        assertEquals("0", next.getStringExtra("panduan"));

        String[] zone = SocialPeer.call(page, "hiszone", "gozone");
        Device.js(web, "hiszone", "gozone", zone);
        Intent his = Device.started();
        assertEquals(UserZoneActivity.class.getName(), his.getComponent().getClassName());
        // gozone opens the member's zone, whose URL ends in their u_id.
        assertTrue(his.getStringExtra("url").endsWith("user_zone?u_id=" + member.getString("u_id")));
    }
}
