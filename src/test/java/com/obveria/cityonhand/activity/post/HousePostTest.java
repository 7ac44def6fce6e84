/*
 * Robolectric test of publishing a house post, plus a search check that uses an injected location
 * fix, run against the local servers on a 3000dp tall screen. The first test calls the market
 * page's "indexDetail" bridge by reflection to reach the post form. It fills the rows by position,
 * is refused once for a missing price, then publishes and reads the new "news" row. It follows the
 * page's godetail and gomap calls to the detail page and the map list. findWebView finds a
 * screen's WebView without knowing its id.
 */
package com.obveria.cityonhand.activity.post;

import static com.obveria.cityonhand.activity.PostingSteps.choose;
import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static com.obveria.cityonhand.activity.PostingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.HousingMarketActivity;
import com.obveria.cityonhand.activity.MainActivity;
import com.obveria.cityonhand.activity.MapFindHouseActivity;
import com.obveria.cityonhand.activity.PostingSteps;
import com.obveria.cityonhand.activity.RantHomeSearchActivity;
import com.obveria.cityonhand.activity.SelectInvitationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

/**
 * The publish call of HousingMarketActivity's page opens
 * SelectInvitationActivity, which leads to PostsHouseActivity; its house post (types from the
 * server, the community found by RantHomeSearchActivity, photos, a video, other config) is refused while a
 * required field is empty, then uploaded, published under the house category and listed; its page
 * shows what the form wrote and its map link finds it on the house map, posted a minute ago.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class HousePostTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void aHousePostIsRefusedWithoutPriceThenPublishedAndListed() throws Exception {
        PostingSteps.loggedIn();
        // List mode, with house_url pointing at category 8's page and lnglat=0,0.
        Intent list = new Intent(Device.app(), HousingMarketActivity.class).putExtra("isGoList", true)
                .putExtra("house_title", "房产列表").putExtra("house_url", AppHost.servers().apiUrl() + "/app/action/ac_news/cate_page/8?lnglat=0,0");
        HousingMarketActivity market = Robolectric.buildActivity(HousingMarketActivity.class, list).setup().get();
        WebView web = findWebView(market);
        Object bridge = shadowOf(web).getJavascriptInterface("indexDetail");
        // The bridge's type is not visible to the test, so release is found by reflection;
        // setAccessible lets invoke run it even if the class is not public.
        Method release = bridge.getClass().getMethod("release");
        release.setAccessible(true);
        release.invoke(bridge);
        SelectInvitationActivity chooser = Device.open(Device.started(SelectInvitationActivity.class), SelectInvitationActivity.class);
        chooser.findViewById(R.id.invitation_house).performClick();
        PostsHouseActivity form = Device.open(Device.started(PostsHouseActivity.class), PostsHouseActivity.class);
        // More than 15 rows means the form's fields have come from the server.
        AppHost.waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_content)).getAdapter().getItemCount() > 15, 10000);

        ((EditText) form.findViewById(R.id.et_title)).setText("阳光花园两室出租");
        choose(form, 1, 0);
        // The type button is clicked again on every poll until the picker holds two types. The
        // types come from the server, so a single early click could open an empty picker.
        AppHost.waitUntil(() -> {
            PostingSteps.row(form, 2).findViewById(R.id.bt_name).performClick();
            return PostingSteps.pickerRows() == 2;
        }, 10000);
        // The second type is taken, and it is published as type "2".
        PostingSteps.pick(1);
        PostingSteps.row(form, 3).findViewById(R.id.et_content).performClick();
        ShadowActivity.IntentForResult search = PostingSteps.forResult(form, RantHomeSearchActivity.class.getName());
        RantHomeSearchActivity communities = Robolectric.buildActivity(RantHomeSearchActivity.class, search.intent).setup().get();
        ((EditText) communities.findViewById(R.id.ranthomesearch_et)).setText("阳光");
        RecyclerView found = communities.findViewById(R.id.ranthomesearch_recycler);
        AppHost.waitUntil(() -> found.getAdapter().getItemCount() == 1, 10000);
        Device.frames(communities, 32);
        found.getChildAt(0).performClick();
        shadowOf(form).receiveResult(search.intent, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());
        assertEquals("阳光花园", ((TextView) PostingSteps.row(form, 3).findViewById(R.id.et_content)).getText().toString());
        type(form, 13, "13800000001");
        // Two photos give three items in row 14's photo list, and 2 pics in the post.
        PostingSteps.photos(form, 14, file("room1.jpg", 1500), file("room2.jpg", 1600));
        AppHost.waitUntil(() -> ((RecyclerView) PostingSteps.row(form, 14).findViewById(R.id.recycler_photo)).getAdapter().getItemCount() == 3, 10000);
        PostingSteps.row(form, 15).findViewById(R.id.rb_add_video).performClick();
        Intent videoPicker = PostingSteps.forResult(form, Intent.ACTION_GET_CONTENT).intent;
        // The video picker is answered with a file URI; the upload must end with the "视频上传成功"
        // toast.
        shadowOf(form).receiveResult(videoPicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("room.mp4", 4000))));
        PostingSteps.toast("视频上传成功");
        RecyclerView config = form.findViewById(R.id.rv_other_config);
        // Config items 0 and 3 are published as otherSet "0,3".
        config.getChildAt(0).performClick();
        config.getChildAt(3).performClick();

        int before = rows("news").size();
        // With the price empty, publishing shows "请输入价格" and adds no "news" row.
        form.findViewById(R.id.rb_ok).performClick();
        PostingSteps.toast("请输入价格");
        assertEquals(before, rows("news").size());

        // Row 8 is the price field.
        type(form, 8, "1500");
        form.findViewById(R.id.rb_ok).performClick();
        JSONObject post = PostingSteps.published(before);
        assertEquals("8", post.getString("cate_id"));
        assertEquals("阳光花园两室出租", post.getString("title"));
        assertEquals("1", post.getString("status"));
        assertEquals("2", post.getString("type"));
        assertEquals("1500", post.getString("price"));
        assertEquals("0,3", post.getString("otherSet"));
        assertEquals(2, post.getJSONArray("pics").size());
        assertTrue(post.getString("video"), post.getString("video").endsWith(".mp4"));
        // Publishing starts MainActivity, which is opened before the category page is searched.
        Device.open(Device.started(MainActivity.class), MainActivity.class);
        String[] open = null;
        // Keeps the godetail call whose argument 1 is the new post's f_id; if several match, the
        // last one wins.
        for (String[] args : AppHost.calls(PostingSteps.categoryPage("8"), "indexDetail.godetail")) {
            open = args[1].equals(post.getString("f_id")) ? args : open;
        }
        // The call is fired on the list's WebView; argument 0 is the page URL that is fetched for
        // checking.
        Device.js(web, "indexDetail", "godetail", open);
        HousingMarketActivity detail = Device.open(Device.started(HousingMarketActivity.class), HousingMarketActivity.class);
        String page = AppHost.page(open[0]);
        assertTrue(page, page.contains("类型：合租") && page.contains("小区：阳光花园") && page.contains("价格：1500"));
        Device.js(findWebView(detail), "indexDetail", "gomap", AppHost.calls(page, "indexDetail.gomap").get(0));
        // A fix at 45.80, 126.53 and a granted permission are set up before the map screen opens
        // from gomap.
        Device.locateAt(45.80, 126.53);
        Device.answerPermissions(detail, true);
        MapFindHouseActivity finder = Device.open(Device.started(MapFindHouseActivity.class), MapFindHouseActivity.class);
        RecyclerView houses = finder.findViewById(R.id.map_find_house_list);
        AppHost.waitUntil(() -> ((BaseQuickAdapter<?, ?>) houses.getAdapter()).getData().size() == 1, 5000);
        Device.frames(finder, 100);
        assertEquals("阳光花园两室出租", ((TextView) houses.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("阳光花园", ((TextView) houses.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The post was published moments earlier, so its time shows as "1分钟前".
        assertEquals("1分钟前", ((TextView) houses.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    /** A fix the geocoder names no city for (as offline) leaves the community search finding by name. */
    @Test
    public void theCommunitySearchKeepsWorkingWhenTheFixHasNoCity() {
        // Coarse location is granted and a network fix at 45.80, 126.53 is made the last known
        // location, so the screen finds a fix when it starts.
        shadowOf(Device.app()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = Device.app().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(45.80);
        fix.setLongitude(126.53);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        RantHomeSearchActivity communities = Robolectric.buildActivity(RantHomeSearchActivity.class).setup().get();
        // The search text is set only after more than a second of wall-clock time has passed since
        // the screen was built.
        long fixed = System.currentTimeMillis() + 1000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > fixed, 5000);
        ((EditText) communities.findViewById(R.id.ranthomesearch_et)).setText("阳光");
        RecyclerView found = communities.findViewById(R.id.ranthomesearch_recycler);
        // Even with that fix, the name "阳光" still finds exactly one community.
        AppHost.waitUntil(() -> found.getAdapter().getItemCount() == 1, 10000);
    }

    /**
     * Breadth-first search from the decor view: the WebView closest to the root is returned. If
     * there is none, an AssertionError fails the test.
     */
    private static WebView findWebView(Activity activity) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof WebView) {
                return (WebView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no web view");
    }
}
