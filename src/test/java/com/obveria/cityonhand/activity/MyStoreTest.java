/*
 * Checks My collections on MyStoreActivity against the running servers. One test collects a post
 * from its detail page; the other collects welfare items through server pages. Both then build the
 * collections screen and read its rows through rows. rows unwraps the list's header and footer
 * adapter and keeps running the main looper until the expected count appears. Because the list has
 * a header, row positions are shifted by first before clicks, so index 0 in the adapter is
 * position first(list) in the ListView.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.MyStoreEntity;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.welfare.Shop;
import com.pullrefresh.ui.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A post collected from its detail page's menu, and welfare
 * items collected on their page, show in My collections under their tabs, page by page, open
 * their pages, and a long press takes one out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStoreTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * The app path on the API server; every page URL in these tests is built from it.
     */
    private static String base() {
        return AppHost.servers().apiUrl() + "/app/";
    }

    private static ListView list(MyStoreActivity store) {
        // The pull-to-refresh view wraps the real ListView that holds the adapter and the click
        // listeners.
        return ((PullToRefreshListView) store.findViewById(R.id.my_store_refresh_listview)).getRefreshableView();
    }

    /** The collections the list shows (without the list's header and footer) once they are count. */
    private static ListAdapter rows(MyStoreActivity store, int count) {
        // Unwraps the header and footer adapter, so counts and items cover only the collections.
        ListAdapter shown = ((HeaderViewListAdapter) list(store).getAdapter()).getWrappedAdapter();
        AppHost.waitUntil(() -> {
            // Each check first runs 50 ms of main-looper work, so replies posted to the UI thread
            // land while the test waits, for up to 8 s.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shown.getCount() == count;
        }, 8000);
        return shown;
    }

    private static int first(ListView list) {
        // Rows come after the headers, so the header count is the list position of the first
        // collection.
        return list.getHeaderViewsCount();
    }

    @Test
    public void aPostCollectedFromItsPageShowsAmongMyCollectionsAndOpensIt() {
        JSONObject user = Shop.login();
        String url = base() + "action/ac_news/news_detail?fid=2";
        IndexDetailActivity post = Robolectric.buildActivity(IndexDetailActivity.class, new Intent(Device.app(), IndexDetailActivity.class)
                .putExtra("url", url).putExtra("share_url", url).putExtra("title", "本周天气").putExtra("img", "")
                .putExtra("panduan", "0")).setup().get();
        // Opens the title bar menu; its first item collects the post.
        post.findViewById(R.id.window_head_right_image_one).performClick();
        ((ViewGroup) shadowOf(Device.app()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // Collecting goes over the network, so the test waits for the row to appear for this user.
        AppHost.waitUntil(() -> {
            synchronized (AppHost.store()) {
                return !AppHost.store().where("collections", "u_id", user.getString("u_id")).isEmpty();
            }
        }, 8000);

        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, new Intent().putExtra("url", "")).setup().get();
        // The collection shows the title that the detail page was opened with.
        assertEquals("本周天气", ((MyStoreEntity) rows(store, 1).getItem(0)).getForum_name());
        ListView list = list(store);
        list.performItemClick(null, first(list), 0);
        Intent open = Device.started();
        Device.assertScreen(IndexDetailActivity.class, open);
        assertEquals("2", open.getStringExtra("fid"));
        // Opened from the collections, the detail page gets "1", whereas the test opened it with
        // "0".
        assertEquals("1", open.getStringExtra("panduan"));
    }

    @Test
    public void welfareCollectionsPageOpenAndALongPressTakesOneOut() {
        JSONObject user = Shop.login();
        // Eleven welfare items, each collected through the server page that the app would load.
        for (int i = 0; i < 11; i++) {
            String wId;
            synchronized (AppHost.store()) {
                wId = AppHost.store().insert("welfare", "w_id", Store.row("cate_id", "2", "title", "体验券" + i, "price", "1.00",
                        "stock", "5", "u_id", "2", "img", "", "shop_id", "1", "type", "1")).getString("w_id");
            }
            AppHost.page(base() + "action/welfare/collect_welfare?w_id=" + wId + "&u_id=" + user.getString("u_id"));
        }
        String page = AppHost.page(base() + "action/welfare/welfare_detail?w_id=1&u_id=" + user.getString("u_id"));
        // The detail page writes the collect link with an HTML-escaped ampersand; it is unescaped
        // before it is requested, making 12 collections.
        String collect = base() + "action/welfare/collect_welfare?w_id=1&amp;u_id=" + user.getString("u_id");
        assertEquals(true, page.contains(collect));
        AppHost.page(collect.replace("&amp;", "&"));

        MyStoreActivity store = Robolectric.buildActivity(MyStoreActivity.class, new Intent().putExtra("url", "")).setup().get();
        // the pull-down refresh that onResume starts after 100 ms answers before the tab changes
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppHost.settled();
        // The posts tab has to settle empty first, so its answer cannot land after the tab
        // changes.
        rows(store, 0);
        ((TabLayout) store.findViewById(R.id.tl_my_store)).getTabAt(1).select();
        // The first page holds 10 of the 12, headed by the welfare behind w_id=1, which was
        // collected last.
        assertEquals("双人午餐券", ((MyStoreEntity) rows(store, 10).getItem(0)).getWelfare_name());
        ListView list = list(store);
        // Loads the next page, which brings the 2 rows that are left.
        store.onPullUpToRefresh(null);
        rows(store, 12);

        list.performItemClick(null, first(list), 0);
        Intent open = Device.started();
        Device.assertScreen(WelfareDetailActivity.class, open);
        assertEquals(base() + "action/welfare/welfare_detail?w_id=1&u_id=" + user.getString("u_id"), open.getStringExtra("url"));
        // A long press on the first row removes it, and the list reloads from page one.
        list.getOnItemLongClickListener().onItemLongClick(list, null, first(list), 0);
        // 11 collections remain, so page one shows 10, headed by the last inserted item, index 10.
        assertEquals("体验券10", ((MyStoreEntity) rows(store, 10).getItem(0)).getWelfare_name());
    }
}
