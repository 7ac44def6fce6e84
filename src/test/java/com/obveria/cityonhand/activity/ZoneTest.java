/*
 * Robolectric tests drive the zone screens against the local servers that AppHost.servers() starts
 * once for the class. Robolectric's WebView records the loaded URL and the registered JavaScript
 * interfaces but does not run the page. So each test fetches the same HTML through AppHost.page,
 * pulls the bridge calls out of it with MeHost.calls, and invokes the "myzone" bridge object by
 * hand. It then checks which activity each call starts and with what extras. The second test also
 * reads the stored public flag, the switch icon and the toast after each click.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.MyPushActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;
import com.pullrefresh.ui.PullToRefreshWebView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My zone from the Me tab (its page's open, pin and push), its public switch, and another user's zone. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {

    /**
     * Runs before any test in the class, so every request made below has a server to answer it.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Both zone activities hold their WebView inside a PullToRefreshWebView; getRefreshableView
     * returns that inner WebView, which is the one shadowOf can report the last URL and the
     * "myzone" interface for.
     */
    private static WebView page(Activity zone) {
        return ((PullToRefreshWebView) zone.findViewById(R.id.refresh_webview)).getRefreshableView();
    }

    @Test
    public void myZoneFromTheMeTabListsMyPostsAndItsBridgeOpensPinsAndPushes() {
        JSONObject user = MeHost.loggedIn("13900001601", "301601");
        JSONObject post = MeHost.post(user, "我的第一帖");
        Activity home = MeHost.meTab();
        home.findViewById(R.id.me_room_layout).performClick();
        MyZoneActivity zone = (MyZoneActivity) Device.next(3000);
        String loaded = shadowOf(page(zone)).getLastLoadedUrl();
        // The zone URL carries the logged-in user's u_id as the uid query parameter, so the page
        // lists this user's posts.
        assertEquals(Api.getURL() + "action/ac_user/my_zone?uid=" + user.getString("u_id"), loaded);

        String html = AppHost.page(loaded);
        MyZoneActivity.androidinterface bridge = (MyZoneActivity.androidinterface) shadowOf(page(zone)).getJavascriptInterface("myzone");
        // Each entry holds the arguments of one myzone.forumDetail call found in the page, as a
        // JSONArray. There is exactly one because the user has exactly one post. Argument 0 is
        // handed on as the "url" extra and argument 2 is the title.
        List<JSONArray> open = MeHost.calls(html, "myzone", "forumDetail");
        assertEquals(1, open.size());
        JSONArray a = open.get(0);
        assertEquals("我的第一帖", a.getString(2));
        // All six page arguments are passed through unchanged; the started IndexDetailActivity
        // must also carry the post's f_id as "fid" and isZone true.
        bridge.forumDetail(a.getString(0), a.getString(1), a.getString(2), a.getString(3), a.getString(4), a.getString(5));
        Intent detail = Device.startedFor(IndexDetailActivity.class);
        assertEquals(a.getString(0), detail.getStringExtra("url"));
        assertEquals(post.getString("f_id"), detail.getStringExtra("fid"));
        assertTrue(detail.getBooleanExtra("isZone", false));

        // The housetop call's first argument leads to ArticleUpActivity with the post's f_id as
        // "forum_id".
        bridge.housetop(MeHost.calls(html, "myzone", "housetop").get(0).getString(0));
        assertEquals(post.getString("f_id"), Device.startedFor(ArticleUpActivity.class).getStringExtra("forum_id"));
        bridge.pushbtn(MeHost.calls(html, "myzone", "pushbtn").get(0).getString(0));
        // pushbtn only starts MyPushActivity, so the test opens it from the started intent to see
        // what it loads.
        MyPushActivity push = Device.open(Device.started(), MyPushActivity.class);
        assertEquals(post.getString("f_id"), push.getIntent().getStringExtra("id"));
        TextView title = push.findViewById(R.id.et_push_title);
        // The title is filled after the screen's own request returns, so the field is polled for
        // up to 5000 ms instead of read once.
        AppHost.waitUntil(() -> "我的第一帖".equals(title.getText().toString()), 5000);
    }

    @Test
    public void theSwitchIsSavedOnTheServerAndOpensOrClosesTheZoneToOthers() {
        JSONObject user = MeHost.loggedIn("13900001602", "301602");
        MeHost.post(user, "公开的帖子");
        // Built straight from an intent with a "url" extra, without going through the Me tab; for
        // a fresh user the switch shows the guan drawable.
        MyZoneActivity zone = Robolectric.buildActivity(MyZoneActivity.class,
                new Intent().putExtra("url", Api.getURL() + "action/ac_user/my_zone")).setup().get();
        ImageView kaiguan = zone.findViewById(R.id.window_head_right_image_one);
        assertEquals(R.drawable.guan, shadowOf(kaiguan.getDrawable()).getCreatedFromResId());

        kaiguan.performClick();
        // The click is saved on the server and the local flag follows once the answer arrives. A
        // stored "0" goes with the kai drawable and the "空间已开启" toast, so "0" is the open state
        // here.
        AppHost.waitUntil(() -> "0".equals(CityOnHandApplication.UserPF.readGongKai()), 5000);
        assertEquals(R.drawable.kai, shadowOf(kaiguan.getDrawable()).getCreatedFromResId());
        assertEquals("空间已开启", ShadowToast.getTextOfLatestToast());
        String others = Api.getURL() + "action/ac_user/user_zone?u_id=" + user.getString("u_id");
        UserZoneActivity userZone = Robolectric.buildActivity(UserZoneActivity.class, new Intent().putExtra("url", others))
                .setup().get();
        assertEquals(others, shadowOf(page(userZone)).getLastLoadedUrl());
        // While the zone is open, another user's zone page offers a gonext call for the post; its
        // five arguments are passed to the UserZoneActivity bridge, and argument 0 becomes the
        // detail's "url".
        JSONArray a = MeHost.calls(AppHost.page(others), "myzone", "gonext").get(0);
        assertEquals("公开的帖子", a.getString(2));
        ((UserZoneActivity.androidinterface) shadowOf(page(userZone)).getJavascriptInterface("myzone"))
                .gonext(a.getString(0), a.getString(1), a.getString(2), a.getString(3), a.getString(4));
        assertEquals(a.getString(0), Device.startedFor(IndexDetailActivity.class).getStringExtra("url"));

        // A second click reverses the first. Once the flag reads "1", the same page shows "未公开"
        // and offers no gonext call, so the post can no longer be opened.
        kaiguan.performClick();
        AppHost.waitUntil(() -> "1".equals(CityOnHandApplication.UserPF.readGongKai()), 5000);
        String closed = AppHost.page(others);
        assertTrue(closed.contains("未公开"));
        assertTrue(MeHost.calls(closed, "myzone", "gonext").isEmpty());
    }
}
