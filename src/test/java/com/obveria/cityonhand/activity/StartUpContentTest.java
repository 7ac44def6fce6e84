/*
 * Drives MainActivity, SplashActivity and SearchActivity under Robolectric against the servers
 * that AppHost provides, and checks what the app requests and which screens it starts. Tests that
 * change server settings or the news table do so under the store's lock and put the old values
 * back in finally blocks, so tests run later in the same JVM see the defaults again. Work the app
 * does in the background is awaited with AppHost.waitUntil and a timeout. newsTabsUpToTheHouseTab
 * and tabPage reach the category web views held as child fragments of NewsFragment.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import com.obveria.cityonhand.Device;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.activity.web.WebBrowseTest;
import com.obveria.cityonhand.fragment.NewsFragment;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.stubs.StubServers;
import com.obveria.cityonhand.utils.CacheUtils;
import com.pullrefresh.ui.PullToRefreshWebView;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * From the app's own screens against the stand-in servers: the update check,
 * the server's URL map, the news category tabs and their bridge, the splash picture's post, and
 * the news search with its history.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpContentTest {

    /**
     * Set in startServers before any test runs; setting() and the URL assertions all dereference
     * it, and its store is only changed while holding the store's monitor.
     */
    private static StubServers servers;

    @BeforeClass
    public static void startServers() {
        servers = AppHost.servers();
    }

    @Test
    public void aNewerStoppedVersionShowsTheForcedUpdateDialogWhoseButtonOpensTheDownload() {
        Device.locateAt(45.8, 126.5);
        // Api.IS_FIRST_DOWNAPP is static and outlives a single test, so it is cleared here and
        // again in finally to keep the outcome independent of test order.
        Api.IS_FIRST_DOWNAPP = false;
        // The server advertises version 3040 with is_update "1", and the test expects the blocking
        // dialog; finally restores 3039 and "0", the values the other tests run against.
        setting("android_v", "3040");
        setting("is_update", "1");
        try {
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check answers asynchronously, so poll for up to 10 seconds for a dialog
            // to appear.
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("此版本已停用", shadowOf(dialog).getTitle().toString());
            // Not cancelable, so back cannot dismiss it and the download button is the only way
            // out.
            assertFalse(shadowOf(dialog).isCancelable());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Device.started looks up the ACTION_VIEW intent the positive button fired; its data
            // is the download path under the server's API URL.
            Intent browser = Device.started(Intent.ACTION_VIEW);
            assertEquals(servers.apiUrl() + "/app/action/ac_base/android_download", browser.getDataString());
        } finally {
            Api.IS_FIRST_DOWNAPP = false;
            setting("android_v", "3039");
            setting("is_update", "0");
        }
    }

    @Test
    public void anUpToDateAppOrAnUnreadableVersionIsNotBlockedOnResumeWhenTheServerStopsOlderVersions() {
        Device.locateAt(45.8, 126.5);
        Api.IS_FIRST_DOWNAPP = false;
        setting("is_update", "1");
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Waiting for the cached "isupdate" flag to become "1" proves the server's answer was
            // stored before resume runs the check; resuming earlier could pass without the check
            // ever seeing is_update.
            AppHost.waitUntil(() -> "1".equals(CacheUtils.getString(main.get(), "isupdate")), 10000);
            // Only is_update changed, so the server's version is still the default and resuming
            // must not show a dialog.
            main.pause().resume();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // Caching a dotted "3.4.0" instead of the plain number form the server uses (as in
            // "3040") makes the version unreadable; resume must still let the user through.
            CacheUtils.putString(main.get(), "android_v", "3.4.0");
            main.pause().resume();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            setting("is_update", "0");
        }
    }

    @Test
    public void theServersUrlMapFillsApiRequestUrlMap() {
        // A fresh empty map, so the wait below can only succeed once MainActivity fills it from
        // the server's reply.
        Api.requestUrlMap = new ArrayMap<>();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitUntil(() -> !Api.requestUrlMap.isEmpty(), 10000);
        // One entry is enough: the value is the server's API URL followed by the page path.
        assertEquals(servers.apiUrl() + "/app/action/ac_social/near_people_web", Api.requestUrlMap.get("near_people_web"));
    }

    @Test
    public void newsTabsLoadTheirCategoryPagesAndTheirBridgeOpensTheDetail() throws Exception {
        Device.locateAt(45.8, 126.5);
        // The helper returns only after the third tab has been tapped, which is what creates the
        // page at position 2 used below.
        MainActivity main = newsTabsUpToTheHouseTab();
        String base = servers.apiUrl() + "/app/action/ac_news/";
        // Position 0 shows category 1.
        assertEquals(base + "cate_page/1", shadowOf(tabPage(main, 0)).getLastLoadedUrl());
        // the house category is asked for around the device
        assertEquals(base + "cate_page/8?lnglat=126.5,45.8", shadowOf(tabPage(main, 2)).getLastLoadedUrl());

        // the page's first post, opened as its link's script does
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\".*?>([^<]+)</a>").matcher(AppHost.page(base + "cate_page/1"));
        // Group 1 of the first anchor is its href, group 2 its text.
        assertTrue(link.find());
        String post = link.group(1);
        // The bridge registered as "indexDetail" is reached through reflection, and setAccessible
        // lets invoke work even when its class is not public to this package.
        Object bridge = shadowOf(tabPage(main, 0)).getJavascriptInterface("indexDetail");
        Method goDetail = bridge.getClass().getMethod("goDetail", String.class, String.class, String.class, String.class);
        goDetail.setAccessible(true);
        // Post URL in the first two arguments, link text third, empty fourth; the title asserted
        // below is a fixed string, so the first link on category 1 must carry exactly that text.
        goDetail.invoke(bridge, post, post, link.group(2), "");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(IndexDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("url"));
        assertEquals("同城上线了", detail.getStringExtra("title"));
    }

    @Test
    public void withoutTheLocationPermissionTheHouseTabAsksWithoutAFix() {
        MainActivity main = newsTabsUpToTheHouseTab();
        // No locateAt call here, so the house category is requested with lnglat=0,0; compare
        // 126.5,45.8 in the test above, where locateAt(45.8, 126.5) puts longitude first in the
        // URL.
        assertEquals(servers.apiUrl() + "/app/action/ac_news/cate_page/8?lnglat=0,0", shadowOf(tabPage(main, 2)).getLastLoadedUrl());
    }

    @Test
    public void tappingTheSplashPictureOpensItsPostInIndexDetailActivity1() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.second_img).performClick();
        // The picture's click starts IndexDetailActivity1 and finishes the splash.
        Intent intent = Device.started(IndexDetailActivity1.class.getName());
        assertTrue(splash.isFinishing());

        List<JSONObject> news = servers.store.table("news");
        // The splash picture links to the last row of the news table, so its title is the expected
        // one.
        String title = news.get(news.size() - 1).getString("title");
        assertEquals(title, intent.getStringExtra("title"));
        // The same address is passed as both url and share_url.
        assertEquals(intent.getStringExtra("url"), intent.getStringExtra("share_url"));
        IndexDetailActivity1 detail = Robolectric.buildActivity(IndexDetailActivity1.class, intent).setup().get();
        WebView web = ((PullToRefreshWebView) detail.findViewById(R.id.refresh_webview)).getRefreshableView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // startsWith rather than equals, because the detail screen may append parameters to the
        // url extra.
        assertTrue(loaded, loaded.startsWith(intent.getStringExtra("url")));
        assertTrue(AppHost.page(loaded).contains(title));
    }

    @Test
    public void tappingTheSplashPictureWhenTheServerHasNoPostGoesOnToTheHomeScreen() {
        Device.consented();
        List<JSONObject> news = servers.store.table("news");
        List<JSONObject> kept;
        // Copy and clear under the store's lock so the server never reads a half-cleared table;
        // addAll(0, kept) in finally puts the rows back ahead of any added meanwhile.
        synchronized (servers.store) {
            kept = new java.util.ArrayList<>(news);
            news.clear();
        }
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            splash.findViewById(R.id.second_img).performClick();
            // Device.next waits up to 8 seconds for the next started activity, which must be the
            // home screen.
            assertTrue(Device.next(8000) instanceof MainActivity);
            assertTrue(splash.isFinishing());
        } finally {
            synchronized (servers.store) {
                news.addAll(0, kept);
            }
        }
    }

    @Test
    public void searchOpensTheResultPageWhosePostsOpenAndKeepsTheWordForTheNextSearch() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_shop_search_edittext)).setText("天气");
        search.findViewById(R.id.search_btn).performClick();
        Intent results = Device.started(WebBrowseActivity.class.getName());
        // The typed word is sent percent-encoded in the key parameter.
        String url = servers.apiUrl() + "/app/action/ac_news/search_page?key=%E5%A4%A9%E6%B0%94";
        assertEquals(url, results.getStringExtra("url"));
        WebBrowseActivity found = Robolectric.buildActivity(WebBrowseActivity.class, results).setup().get();
        // AppHost.calls pulls the arguments of each indexDetail.gonext call out of the result
        // page; the first call opens the first post.
        String[] open = AppHost.calls(AppHost.page(url), "indexDetail.gonext").get(0);
        // Invokes the bridge on the results page the way that page's script would, with the
        // scraped arguments.
        Device.js(WebBrowseTest.page(found), "indexDetail", "gonext", open);
        assertEquals(open[0], Device.started(IndexDetailActivity.class.getName()).getStringExtra("url"));
        assertTrue(AppHost.page(open[0]).contains("本周以晴为主"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A new SearchActivity reads the history the first search saved, so the history block is
        // visible and holds exactly one word.
        assertEquals(View.VISIBLE, again.findViewById(R.id.search_hostory_layout).getVisibility());
        ListView history = again.findViewById(R.id.search_hostory_listview);
        assertEquals(1, history.getAdapter().getCount());
        // Clicking the history row searches again and opens the same result URL.
        history.getAdapter().getView(0, null, history).performClick();
        assertEquals(url, Device.started(WebBrowseActivity.class.getName()).getStringExtra("url"));
    }

    private static void setting(String key, String value) {
        // Server threads read the settings map while answering requests, so writes hold the
        // store's lock.
        synchronized (servers.store) {
            servers.store.settings.put(key, value);
        }
    }

    /** The home screen once the news tabs have come and the third (house) tab is tapped. */
    private static MainActivity newsTabsUpToTheHouseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = main.findViewById(R.id.pager);
        // Three pages in the pager's adapter means the news categories have arrived from the
        // server.
        AppHost.waitUntil(() -> pager.getAdapter().getCount() == 3, 10000);
        // The indicator's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        // The condition is already true and the timeout is zero, so this returns at once, after
        // whatever work waitUntil does before its first check.
        AppHost.waitUntil(() -> true, 0);
        return main;
    }

    /** The web view of the news category tab at position. */
    private static WebView tabPage(MainActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives
                // its fragments; a page that was never created is not found and getView() then
                // throws, which is why the helper above taps the third tab first.
                Fragment tab = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
                return tab.getView().findViewById(R.id.id_webview);
            }
        }
        // Reached only when no NewsFragment is attached to MainActivity.
        throw new AssertionError("no news tab");
    }
}
