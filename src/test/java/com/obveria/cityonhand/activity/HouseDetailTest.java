/*
 * Each test inserts rows straight into AppHost's store, under its lock, or creates posts through
 * the API. It then drives the app's web views by calling their "indexDetail" JavaScript bridge
 * through Device.js, and checks the intents started and the URLs loaded. categoryTab builds
 * MainActivity, picks a News category tab and digs its page's web view out of NewsFragment's child
 * fragments. open builds HousingMarketActivity directly with the extras a house link carries. web
 * finds the first WebView depth-first, and field reads private fields by reflection to watch state
 * the activity and map keep.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.activity.Reading.api;
import static com.obveria.cityonhand.Device.lastUrl;
import static com.obveria.cityonhand.activity.Reading.menu;
import static com.obveria.cityonhand.Device.started;
import static com.obveria.cityonhand.activity.Reading.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.fragment.NewsFragment;
import com.obveria.cityonhand.stubs.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HousingMarketActivity (house, car and matchmaking details on the X5
 * web view): a category page's house, car and matchmaking posts open their own pages there, its ad
 * its post; a house detail loads with its user and its menu shares, pins and deletes; its map
 * button opens MapFindHouseActivity, which shows the server's houses and opens one on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static JSONObject house(JSONObject owner, String title, String area) {
        // Reads and writes of the store in this file are all made under its monitor, and this
        // insert keeps to that.
        synchronized (AppHost.store()) {
            // insert returns the row with its generated f_id, which open and the later assertions
            // use as the house id.
            return AppHost.store().insert("news", "f_id", Store.row("cate_id", "8", "title", title, "content", "", "img", "",
                    "u_id", owner.getString("u_id"), "city", area, "price", "1500", "status", "1", "type", "3",
                    "lables", "近地铁,,,", "time", System.currentTimeMillis()));
        }
    }

    /** HousingMarketActivity as a news tab's godetail opens a house. */
    private static HousingMarketActivity open(JSONObject house) {
        // The detail URL ends in the row's f_id, and fid carries the same id; type "2" is the
        // value this test gives a house detail.
        Intent intent = new Intent(Device.app(), HousingMarketActivity.class)
                .putExtra("house_url", api() + "action/ac_house/house_detail/" + house.getString("f_id"))
                .putExtra("house_title", "房产详情").putExtra("fid", house.getString("f_id")).putExtra("img", "").putExtra("type", "2");
        return Robolectric.buildActivity(HousingMarketActivity.class, intent).setup().get();
    }

    private static WebView web(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf view;
        // children are searched in order and the first WebView found wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = web(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null means no WebView anywhere under root.
        return null;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so a
        // field declared higher up throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** The web view of the News tab's category page at index (ItemFragment), as the person opens it from MainActivity. */
    private static WebView categoryTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Category tabs exist only after the pager holds its three pages, so clicks before then
        // would miss.
        AppHost.waitUntil(() -> pager.getAdapter().getCount() == 3, 10000);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(index).performClick();
        AppHost.waitUntil(() -> true, 0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                // FragmentPagerAdapter tags its pages "android:switcher:<pagerId>:<position>",
                // which is how the page at index is found inside NewsFragment's child manager.
                return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView()
                        .findViewById(R.id.id_webview);
            }
        }
        throw new AssertionError("no news tab");
    }

    @Test
    public void aHouseOnTheNewsHouseTabOpensInHousingMarketActivity() throws Exception {
        WebView tab = categoryTab(2);
        String page = AppHost.page(lastUrl(tab));
        // Group 1 is the whole detail link and group 2 its numeric id, taken from the first anchor
        // whose onclick calls godetail.
        Matcher link = Pattern.compile("<a href=\"([^\"]+/house_detail/(\\d+))\" onclick=\"[^\"]*godetail").matcher(page);
        // The page text is the failure message, so a missing link shows the HTML that was served.
        assertTrue(page, link.find());
        // Replays the anchor's bridge call with the link, its id and an empty last argument.
        Device.js(tab, "indexDetail", "godetail", link.group(1), link.group(2), "");
        Intent house = started(HousingMarketActivity.class);
        HousingMarketActivity detail = Robolectric.buildActivity(HousingMarketActivity.class, house).setup().get();
        // The detail adds a u_id query to the link; no one logs in in this test, and the value is
        // 0.
        assertEquals(link.group(1) + "?u_id=0", lastUrl(web(detail.findViewById(R.id.webview_praent))));
    }

    @Test
    public void carAndMatchmakingPostsOfACategoryPageOpenTheirPagesAndItsAdOpensItsPost() {
        String pic = "uploads/shop/123/1.jpg";
        // Each create call answers with JSON whose obj.forum_id is the new post's id, used below
        // to pick that post's call on the page.
        String car = JSONObject.parseObject(AppHost.post("action/ac_car/addCarForum/", "u_id", "1", "title", "朗逸一手车", "cat_id2", "13",
                "bcode", "1", "scode", "1", "city", "2", "price", "8.5", "pic", pic)).getJSONObject("obj").getString("forum_id");
        String blind = JSONObject.parseObject(AppHost.post("action/ac_blind/addBlindForum", "u_id", "1", "title", "找对象", "cat_id2", "53",
                "type", "1", "age", "28", "height", "170", "pic", pic)).getJSONObject("obj").getString("forum_id");
        JSONObject post = Reading.post(Reading.user("13900001503", 0, ""), "开业大酬宾");
        synchronized (AppHost.store()) {
            // The ad points at a normal post through forum_id and reuses the uploaded picture path
            // for its image.
            AppHost.store().insert("ads", "id", Store.row("forum_id", post.getString("f_id"), "column_name", "2", "ad_url", "",
                    "ad_img", api() + pic, "status", "1"));
        }
        WebView tab = categoryTab(1);
        String page = AppHost.page(lastUrl(tab));
        // Each row holds the bridge method, the post id, the expected "type" extra, then texts the
        // detail page must contain. Example: the car row expects type "4" and four labelled lines.
        String[][] opens = {{"car_godetail", car, "4", "品牌：大众", "车系：朗逸", "所属区域：江畔小区", "价格：8.5"},
                {"blind_godetail", blind, "5", "年龄：28", "身高：170"}};
        for (String[] open : opens) {
            // calls returns the argument array of each call to that bridge method in the page.
            // Only the call whose second argument is this post's id is replayed, so other posts on
            // the page are skipped.
            for (String[] args : AppHost.calls(page, "indexDetail." + open[0])) {
                if (args[1].equals(open[1])) {
                    Device.js(tab, "indexDetail", open[0], args);
                }
            }
            Intent detail = started(HousingMarketActivity.class);
            assertEquals(open[2], detail.getStringExtra("type"));
            // The page behind the intent's house_url is fetched and searched for each expected
            // text from index 3 on.
            String shown = AppHost.page(detail.getStringExtra("house_url"));
            for (int i = 3; i < open.length; i++) {
                assertTrue(shown, shown.contains(open[i]));
            }
        }
        // The first newadDetail call on the page is replayed, and IndexDetailActivity must get the
        // ad's post detail URL.
        Device.js(tab, "indexDetail", "newadDetail", AppHost.calls(page, "indexDetail.newadDetail").get(0));
        assertEquals(Reading.detailUrl(post), started(IndexDetailActivity.class).getStringExtra("url"));
    }

    @Test
    public void aHouseDetailLoadsForItsUserAndItsOwnersMenuSharesPinsAndDeletes() throws Exception {
        JSONObject owner = Reading.user("13900001501", 0, "");
        Device.logIn(owner);
        JSONObject house = house(owner, "一室出租", "2");
        HousingMarketActivity detail = open(house);
        String url = api() + "action/ac_house/house_detail/" + house.getString("f_id");
        // Logged in as the owner, the loaded URL carries the owner's u_id instead of 0.
        assertEquals(url + "?u_id=" + owner.getString("u_id"), lastUrl(web(detail.findViewById(R.id.webview_praent))));
        assertEquals("房产详情", ((TextView) detail.findViewById(R.id.window_head_name)).getText().toString());
        // Polls the activity's private isUp flag until it is true before the menu is used.
        AppHost.waitUntil(() -> {
            try {
                return (Boolean) field(detail, "isUp");
            } catch (Exception e) {
                // A reflection failure becomes an AssertionError because the lambda cannot throw
                // checked exceptions.
                throw new AssertionError(e);
            }
        }, 5000);

        View menuButton = detail.findViewById(R.id.window_head_right_textview);
        // The menu is opened again before each of the three actions.
        menuButton.performClick();
        tap(menu(), "分享");
        AppHost.waitUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null, 5000);
        // The started intent wraps the actual send intent in EXTRA_INTENT, as a chooser does; its
        // text must contain the detail URL without the u_id query.
        ShadowActivity.IntentForResult share = shadowOf(detail).getNextStartedActivityForResult();
        Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(url));

        menuButton.performClick();
        tap(menu(), "置顶");
        // Pinning opens ArticleUpActivity for this house, passing its f_id as forum_id.
        assertEquals(house.getString("f_id"), started(ArticleUpActivity.class).getStringExtra("forum_id"));

        menuButton.performClick();
        tap(menu(), "删除");
        // Deleting first shows a confirm dialog tagged "circleDialog"; nothing is removed until
        // its confirm text is tapped.
        AppHost.waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("circleDialog") != null, 2000);
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("circleDialog");
        tap(confirm.getDialog().getWindow().getDecorView(), "确认");
        // After confirmation the activity finishes, and find then returns null, so the row is gone
        // from the server's store.
        AppHost.waitUntil(detail::isFinishing, 5000);
        synchronized (AppHost.store()) {
            assertEquals(null, AppHost.store().find("news", "f_id", house.getString("f_id")));
        }
    }

    @Test
    public void theMapButtonShowsTheServersHousesOnTheMapAndATapOpensOne() throws Exception {
        JSONObject owner = Reading.user("13900001502", 0, "");
        Device.logIn(owner);
        JSONObject house = house(owner, "江北两居", "2");
        HousingMarketActivity detail = open(house);
        // gomap's two arguments come back as the map intent's house_status and house_type extras.
        Device.js(web(detail.findViewById(R.id.webview_praent)), "indexDetail", "gomap", "1", "3");
        Device.locateAt(45.86, 126.50);
        // The device location is set and permissions granted before the map activity is looked
        // for.
        Device.answerPermissions(detail, true);
        Intent map = started(MapFindHouseActivity.class);
        assertEquals("1", map.getStringExtra("house_status"));
        assertEquals("3", map.getStringExtra("house_type"));

        MapFindHouseActivity finder = Robolectric.buildActivity(MapFindHouseActivity.class, map).setup().get();
        BaiduMap baidu = ((MapView) finder.findViewById(R.id.map_find_house_map)).getMap();
        // markers is a private list on the map object; it is read once and polled, so the same
        // list must fill in place.
        List<?> markers = (List<?>) field(baidu, "markers");
        RecyclerView list = finder.findViewById(R.id.map_find_house_list);
        // Both the marker list and the result list must reach one entry, the house inserted by
        // this test.
        AppHost.waitUntil(() -> markers.size() == 1 && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 5000);
        assertEquals(1, ((RecyclerView) finder.findViewById(R.id.map_find_house_areas)).getAdapter().getItemCount());
        // Frames lay out the list so getChildAt(0) returns a row.
        Device.frames(finder, 100);
        assertEquals("江北两居", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The distance label shows the kilometres with one decimal place.
        assertEquals("该房源距离您 0.0KM", ((TextView) list.getChildAt(0).findViewById(R.id.tv_km)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = started(HousingMarketActivity.class);
        assertEquals(house.getString("f_id"), opened.getStringExtra("fid"));
        // The tapped row opens the same detail URL that open builds from the house's f_id.
        assertEquals(api() + "action/ac_house/house_detail/" + house.getString("f_id"), opened.getStringExtra("house_url"));
    }
}
