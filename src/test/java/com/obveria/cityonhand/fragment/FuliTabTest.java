/*
 * Drives the launched app to the Fuli tab, takes its FuliFragment from the main ViewPager's
 * adapter and checks what the fragment's WebView loaded, read through Device.lastUrl, and which
 * screens it started, read through Device.started. Results from the search screen are handed back
 * to the home activity by hand with receiveResult. Page contents are fetched again from the test
 * servers through AppHost.page and checked there. The last test changes a user row in the servers'
 * shared store under the store's lock and puts it back in a finally block.
 */
package com.obveria.cityonhand.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.activity.FuLiSearchActivity;
import com.obveria.cityonhand.activity.WelfareDetailActivity;
import com.obveria.cityonhand.activity.WelfareSearchActivity;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.welfare.Shop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the app's start, the Fuli tab shows the first welfare category's page, its
 * search narrows the page to the titles asked for (a second search to its own word), and an item
 * opens its page; the service link opens the chat; WelfareSearchActivity's page opens what it finds.
 */
@RunWith(RobolectricTestRunner.class)
public class FuliTabTest {

    /**
     * Starts the test servers once before any test in the class runs; the tests call
     * AppHost.servers() again only to read its apiUrl and store.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void theTabShowsTheFirstCategorySearchesAndOpensAnItem() {
        // Shop.login makes a new numbered user on each call, so each test has its own user; this
        // user's u_id is later expected on the detail address.
        JSONObject user = Shop.login();
        // The Me tab beside it plays the user's voice intro; there is none, and Android refuses the empty path.
        Device.noVoice();
        Device.consented();
        // Both device settings are made before the app starts, so the launched app already sees
        // them.
        Activity home = Device.startApp();
        // Bottom tab 4 selects the Fuli page, so the pager's current item is the Fuli fragment.
        home.findViewById(R.id.id_tab_bottom_4).performClick();
        ViewPager pager = home.findViewById(R.id.main_tabmain_viewPager);
        // The fragment's view is read next, so the item returned here must be the one already
        // shown by the pager.
        FuliFragment fuli = (FuliFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        WebView view = fuli.getView().findViewById(R.id.welfare_refresh_webview);
        String first = AppHost.servers().apiUrl() + "/app/action/welfare/welfare_list?cate_id=1";
        // The WebView loads asynchronously, so the test polls for up to 8000 ms until the first
        // category's list, cate_id=1, is the last address loaded.
        AppHost.waitUntil(() -> first.equals(Device.lastUrl(view)), 8000);

        fuli.getView().findViewById(R.id.window_head_left_image).performClick();
        // The left header image starts the search screen; its intent is opened as a real
        // FuLiSearchActivity so that the search can be typed there.
        Intent asked = Device.started();
        FuLiSearchActivity search = Device.open(asked, FuLiSearchActivity.class);
        ((EditText) search.findViewById(R.id.fuli_search_edittext)).setText("奶茶");
        search.findViewById(R.id.fuli_search_btn).performClick();
        // The search screen's result code and intent are passed to the home activity as its
        // activity result; the reload with the title follows from that result.
        shadowOf(home).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The word is appended to the category address as a plain &title= parameter, without URL
        // encoding.
        assertEquals(first + "&title=奶茶", Device.lastUrl(view));
        // The page is fetched again from the servers for the same address, so the check covers
        // what the server returns for it.
        String page = AppHost.page(Device.lastUrl(view));
        assertTrue(page.contains("奶茶买一送一"));
        assertFalse(page.contains("双人午餐券"));
        // a second search adds its word to the address that still has the first; the last one counts
        fuli.getView().findViewById(R.id.window_head_left_image).performClick();
        asked = Device.started();
        search = Device.open(asked, FuLiSearchActivity.class);
        ((EditText) search.findViewById(R.id.fuli_search_edittext)).setText("午餐");
        search.findViewById(R.id.fuli_search_btn).performClick();
        shadowOf(home).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // For example, after searching 奶茶 and then 午餐, the address ends in &title=奶茶&title=午餐, and
        // the page then lists 双人午餐券 but not 奶茶买一送一.
        assertEquals(first + "&title=奶茶&title=午餐", Device.lastUrl(view));
        page = AppHost.page(Device.lastUrl(view));
        assertTrue(page.contains("双人午餐券"));
        assertFalse(page.contains("奶茶买一送一"));

        String item = AppHost.servers().apiUrl() + "/app/action/welfare/welfare_detail?w_id=2";
        // Calls jumpWelfareInfo on the page's indexDetail bridge object, as the page itself would:
        // the item address twice, its title, and an empty last argument.
        Device.js(view, "indexDetail", "jumpWelfareInfo", item, item, "奶茶买一送一", "");
        Intent detail = Device.started();
        Device.assertScreen(WelfareDetailActivity.class, detail);
        // The detail screen gets the item address with the user's id appended, e.g.
        // ...welfare_detail?w_id=2&u_id= followed by the user's u_id.
        assertEquals(item + "&u_id=" + user.getString("u_id"), detail.getStringExtra("url"));

        // The right header text starts the chat screen; the expected toId is the value the shown
        // assertion checks.
        fuli.getView().findViewById(R.id.window_head_right_textview).performClick();
        Intent chat = Device.started();
        Device.assertScreen(ChatActivity.class, chat);
        assertEquals("m2", chat.getStringExtra("toId"));
    }

    @Test
    public void welfareSearchPageOpensWhatItFinds() {
        JSONObject user = Shop.login();
        // setup() takes the activity through create, start and resume, so its WebView has already
        // been given the search address when it is read.
        WelfareSearchActivity search = Robolectric.buildActivity(WelfareSearchActivity.class).setup().get();
        WebView view = search.findViewById(R.id.activity_webview);
        String url = AppHost.servers().apiUrl() + "/hecheng/action/welfare/Search_fili?uid=" + user.getString("u_id");
        assertEquals(url, Device.lastUrl(view));
        // The results page for key=洗衣 must contain the searchfuli.welfareSearchDetail call, so the
        // bridge call made below matches what that page would make.
        assertTrue(AppHost.page(url + "&key=洗衣").contains("searchfuli.welfareSearchDetail"));
        String item = AppHost.servers().apiUrl() + "/app/action/welfare/welfare_detail?w_id=3&u_id=" + user.getString("u_id");
        Device.js(view, "searchfuli", "welfareSearchDetail", item, item, "洗衣八折卡", "");
        // This address already carries u_id, and the detail screen receives it exactly as passed,
        // without a second u_id.
        assertEquals(item, Device.open(Device.started(), WelfareDetailActivity.class).getIntent().getStringExtra("url"));
    }

    /** With no service staff on duty, the service link says so and its loading view goes. */
    @Test
    public void theServiceLinkWithNoServiceStaffSaysSoAndStopsLoading() {
        Shop.login();
        Device.noVoice();
        Device.consented();
        Activity home = Device.startApp();
        home.findViewById(R.id.id_tab_bottom_4).performClick();
        ViewPager pager = home.findViewById(R.id.main_tabmain_viewPager);
        FuliFragment fuli = (FuliFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The store is shared with the server code, so the test reads and changes it only while
        // holding the store's lock, as the other helpers do.
        Store store = AppHost.servers().store;
        JSONObject staff;
        synchronized (store) {
            // Blanks admin_type on the row whose value is "3", changing that row in place, so the
            // service link finds no staff.
            staff = store.find("users", "admin_type", "3");
            staff.put("admin_type", "");
        }
        // The finally block sets admin_type back to "3" even if an assertion fails, so later tests
        // that expect staff, such as the chat check above, still find them.
        try {
            fuli.getView().findViewById(R.id.window_head_right_textview).performClick();
            // Waits up to 8000 ms for the toast 暂无客服, since the staff lookup answers
            // asynchronously.
            AppHost.waitUntil(() -> "暂无客服".equals(ShadowToast.getTextOfLatestToast()), 8000);
            // The loading dialog opened by the click must have been closed once the answer
            // arrived.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            synchronized (store) {
                staff.put("admin_type", "3");
            }
        }
    }
}
