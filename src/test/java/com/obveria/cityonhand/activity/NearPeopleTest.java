/*
 * Checks the nearby-people map and list screens against the servers. Three other users send their
 * places to the server first, two near the device's place and one far away. Then the app, opened
 * from the Social tab, sends the user's own place and draws a marker for each nearby user. Markers
 * are read from the map's internal list through reflection, and map taps are sent as raw touch
 * events. DistrictGeocoder replaces Android's geocoder for the whole class, so the place the app
 * sends comes out as one fixed district name.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.NearUserEntity;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.Store;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Nearby people. The map (from the Social tab) sends my place and marks the users
 * near it, a marker's window opens the profile, a tap on the map searches around that point; the
 * list page filters by sex, its bridge opens a profile, and clearing my place takes me out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearPeopleTest.DistrictGeocoder.class)
public class NearPeopleTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Drops the socket after each test, so the next test starts without a connection.
     */
    @After
    public void disconnect() {
        SocketManager.getInstance().disConnect();
    }

    @Test
    public void theMapMarksNearbyUsersOpensTheirProfileAndTheListFiltersAndClears() throws Exception {
        JSONObject me = SocialPeer.user("13900001341", "找附近的人");
        JSONObject woman = SocialPeer.user("13900001342", "附近的她");
        JSONObject man = SocialPeer.user("13900001343", "附近的他");
        JSONObject far = SocialPeer.user("13900001344", "远方的人");
        synchronized (AppHost.servers().store) {
            // Only this user is marked as a woman, so the sex filter below should keep her.
            woman.put("sex", "0");
        }
        // the others' apps have sent their places
        AppHost.post("action/ac_social/social_near_people", "u_id", woman.getString("u_id"), "user_lat", "45.801",
                "user_lng", "126.501", "location", "中央大街", "sex", "2");
        AppHost.post("action/ac_social/social_near_people", "u_id", man.getString("u_id"), "user_lat", "45.79",
                "user_lng", "126.49", "location", "索菲亚教堂", "sex", "2");
        AppHost.post("action/ac_social/social_near_people", "u_id", far.getString("u_id"), "user_lat", "39.9",
                "user_lng", "116.4", "location", "远方", "sex", "2");
        // Places the device at 45.8, 126.5; of the three users who sent places, only the two
        // nearby ones should get markers.
        Device.locateAt(45.8, 126.5);

        MainActivity home = SocialPeer.home(me);
        SocialPeer.socialTab(home);
        SocialPeer.socialView(home).findViewById(R.id.iv_position).performClick();
        Activity map = Device.next(10000);
        MapView view = map.findViewById(R.id.mapview);
        BaiduMap baidu = view.getMap();
        List<Marker> markers = markers(baidu);
        // The markers arrive after a server round trip; two, because the distant user is left out.
        AppHost.waitUntil(() -> markers.size() == 2, 10000);
        Marker first = markers.get(0);
        NearUserEntity shown = (NearUserEntity) first.getExtraInfo().get("info");
        assertEquals("附近的她", shown.getUser_nickname());
        assertEquals("0", shown.getSex());
        synchronized (AppHost.servers().store) {
            // The app sent the device's latitude and the district name from DistrictGeocoder.
            assertEquals("45.8", me.getString("user_lat"));
            assertEquals("哈尔滨市道里区", me.getString("location"));
        }

        // tapping the marker shows its window; tapping the window opens the profile
        Point p = baidu.getProjection().toScreenLocation(first.getPosition());
        // A tap just above the marker's anchor hits the marker and opens its info window.
        tap(view, p.x, p.y - 2);
        assertEquals("中央大街", ((TextView) map.findViewById(R.id.info_addr)).getText().toString());
        // A tap higher up hits the info window, which opens the profile.
        tap(view, p.x, p.y - 49);
        Intent profile = Device.started();
        assertEquals(FriendDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(woman.getString("u_id"), profile.getStringExtra("uid"));

        // tapping elsewhere marks the point and searches around it
        tap(view, p.x + 150, p.y + 150);
        AppHost.waitUntil(() -> markers.size() == 3, 10000);
        // The searched point's own marker comes first in the list and carries no user.
        assertEquals(null, markers.get(0).getExtraInfo().get("info"));

        // the list page, from the title bar
        map.findViewById(R.id.window_head_right_textview).performClick();
        Activity near = Device.next(10000);
        WebView web = ((PullToRefreshWebView) near.findViewById(R.id.refresh_webview)).getRefreshableView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("near_people_web?u_id=" + me.getString("u_id")));
        near.findViewById(R.id.window_head_right_image_one).performClick();
        PopupWindow menu = shadowOf(Device.app()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(2).performClick();
        String women = shadowOf(web).getLastLoadedUrl();
        assertTrue(women, women.endsWith("&sex=0"));
        // Calls the page's JavaScript bridge the way the list page does, which opens that user's
        // profile.
        Device.js(web, "nearpeople", "next", "附近的她", woman.getString("u_id"));
        assertEquals(woman.getString("u_id"), Device.started().getStringExtra("uid"));

        near.findViewById(R.id.window_head_right_image_one).performClick();
        ((ViewGroup) shadowOf(Device.app()).getLatestPopupWindow().getContentView()).getChildAt(3).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil(() -> near.isFinishing() && map.isFinishing(), 10000);
        Store store = AppHost.servers().store;
        synchronized (store) {
            // Clearing leaves the server row's latitude empty.
            assertEquals("", me.getString("user_lat"));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) throws Exception {
        // The marker list is a private field; the reference returned is the live list, so later
        // markers show up in it as they are added.
        Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return (List<Marker>) markers.get(map);
    }

    private static void tap(MapView view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A press and a release at the same point and time form a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Android's geocoder, which names every place as one district (Robolectric's knows none). */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app asks it for an address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and returns one address with one line, whatever the place.
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "哈尔滨市道里区");
            return Collections.singletonList(address);
        }
    }
}
