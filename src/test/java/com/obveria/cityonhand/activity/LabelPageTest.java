/*
 * Drives the label screens end to end under Robolectric. Each test seeds users, labels and posts
 * into the store of the servers started once per class. It builds activities from the intents the
 * app fires, and imitates the web page by calling the screen's JavaScript bridge through js.
 * Results are read back from the captured intent (started), the URL last loaded into the WebView,
 * the latest toast, and pages fetched again through AppHost. Every store write holds the store's
 * monitor, and each test uses its own phone numbers so rows from other tests don't match.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.activity.Reading.api;
import static com.obveria.cityonhand.Device.js;
import static com.obveria.cityonhand.Device.lastUrl;
import static com.obveria.cityonhand.activity.Reading.menu;
import static com.obveria.cityonhand.Device.started;
import static com.obveria.cityonhand.activity.Reading.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.stubs.Store;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A label's page (NextViewActivity) and joining the label; a label owner recommends a post from the
 * share menu, and the recommended list; and ReportActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelPageTest {

    /**
     * Runs once before any test so every activity built below has the servers to talk to.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Inserts a label of type "1" owned by the given user and returns the stored row, from which
     * callers read the generated label_id; the insert holds the store's monitor like every other
     * store access here.
     */
    private static JSONObject label(String name, JSONObject owner) {
        synchronized (AppHost.store()) {
            return AppHost.store().insert("labels", "label_id", Store.row("label_name", name, "label_type", "1",
                    "u_id", owner.getString("u_id")));
        }
    }

    /**
     * Opens a post's detail screen as a list would, with the detail URL used as both page and
     * share URL, an empty image and panduan "0"; setup() takes the activity through create, start
     * and resume so its views exist.
     */
    private static IndexDetailActivity detail(JSONObject post) {
        String url = Reading.detailUrl(post);
        return Robolectric.buildActivity(IndexDetailActivity.class, new Intent(Device.app(), IndexDetailActivity.class)
                .putExtra("url", url).putExtra("share_url", url).putExtra("title", post.getString("title"))
                .putExtra("img", "").putExtra("panduan", "0")).setup().get();
    }

    /**
     * The bridge calls and lastUrl checks need the inner WebView, not the PullToRefreshWebView
     * wrapper that the id finds.
     */
    private static WebView web(android.app.Activity a) {
        return ((PullToRefreshWebView) a.findViewById(R.id.refresh_webview)).getRefreshableView();
    }

    /**
     * The detail page's tobz bridge call carries the label page URL and label id; the
     * NextViewActivity it starts must load exactly that URL.
     */
    @Test
    public void aPostsLabelOpensItsPageWhereTheUserJoinsItOnce() throws Exception {
        JSONObject reader = Reading.user("13900001401", 0, "");
        Device.logIn(reader);
        JSONObject label = label("摄影", reader);
        // Built the way the label link carries it, so the assertion compares the full query, e.g.
        // label_id 5 gives .../label_page?label_id=5.
        String labelPage = api() + "action/tag/label_page?label_id=" + label.getString("label_id");
        IndexDetailActivity post = detail(Reading.post(reader, "带标签的帖子"));
        js(web(post), "detail", "tobz", labelPage, label.getString("label_id"), "0", "0");
        // started returns the NextViewActivity intent the bridge call fired; building from it
        // reproduces what the system would launch.
        NextViewActivity next = Robolectric.buildActivity(NextViewActivity.class, started(NextViewActivity.class)).setup().get();
        assertEquals(labelPage, lastUrl(web(next)));

        // The header's right text view is the join button; the first tap adds the reader as a
        // member.
        next.findViewById(R.id.window_head_right_textview).performClick();
        AppHost.waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The page is fetched again rather than read from the WebView, so the member count
        // reflects the store after the join.
        assertTrue(AppHost.page(labelPage).contains("成员 1 人"));
        // A second tap must not join twice; the toast switches to the already-joined message
        // instead.
        next.findViewById(R.id.window_head_right_textview).performClick();
        AppHost.waitUntil(() -> "您已加入该标签".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // a post recommended to the label opens through Carousel, flag 1 in LunboIndexDetailActivity
        String url = post.getIntent().getStringExtra("url");
        // The same detail URL is passed twice, as in detail(), where url and share_url are equal.
        js(web(next), "goLabel", "Carousel", url, url, "带标签的帖子", "1", "");
        assertEquals(url, started(LunboIndexDetailActivity.class).getStringExtra("url"));
    }

    /**
     * A label page opened with panduan "1" and isadd "0": without login the join tap only starts
     * LoginActivity; after login both the same activity and a fresh one start
     * InformationSettingActivity for the label.
     */
    @Test
    public void withoutLoginJoiningAsksForLoginAndAnApplicationLabelOpensTheForm() {
        JSONObject owner = Reading.user("13900001402", 0, "");
        JSONObject label = label("跑步", owner);
        Intent intent = new Intent(Device.app(), NextViewActivity.class).putExtra("nextUrl", api() + "action/tag/label_page?label_id="
                + label.getString("label_id")).putExtra("id", label.getString("label_id")).putExtra("panduan", "1").putExtra("isadd", "0");
        NextViewActivity guest = Robolectric.buildActivity(NextViewActivity.class, intent).setup().get();
        guest.findViewById(R.id.window_head_right_textview).performClick();
        // Used for its check alone; the returned intent is dropped.
        started(LoginActivity.class);

        // Only the device's saved login changes; the guest activity is not recreated, so its next
        // tap has to see the login at click time.
        Device.logIn(owner);
        // back from logging in, the same page's 加入 goes on to the form
        guest.findViewById(R.id.window_head_right_textview).performClick();
        assertEquals(label.getString("label_id"), started(InformationSettingActivity.class).getStringExtra("label_id"));
        // A fresh activity from the same intent checks that a screen created after login takes the
        // same path.
        NextViewActivity user = Robolectric.buildActivity(NextViewActivity.class, intent).setup().get();
        user.findViewById(R.id.window_head_right_textview).performClick();
        assertEquals(label.getString("label_id"), started(InformationSettingActivity.class).getStringExtra("label_id"));
    }

    /**
     * The share dialog's biaozhu entry leads the owner to BiaozhutuijianActivity for this post's
     * f_id; tapping the owner's label there recommends the post, and the member then finds it on
     * the recommended page.
     */
    @Test
    public void aLabelOwnerRecommendsAPostFromTheShareMenuAndMembersSeeItInTheRecommendedList() throws Exception {
        JSONObject owner = Reading.user("13900001403", 0, "");
        JSONObject member = Reading.user("13900001404", 0, "");
        JSONObject label = label("美食圈", owner);
        // The membership row is inserted directly, skipping the join form, so the member can see
        // the label's recommendations.
        synchronized (AppHost.store()) {
            AppHost.store().insert("label_members", "member_id", Store.row("label_id", label.getString("label_id"),
                    "u_id", member.getString("u_id")));
        }
        Device.logIn(owner);
        JSONObject post = Reading.post(owner, "值得推荐的帖子");
        IndexDetailActivity detail = detail(post);
        // The header's first right image opens the menu whose 分享 item shows the share dialog;
        // biaozhu lives in that dialog's window, not in the activity.
        detail.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), "分享");
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.biaozhu).performClick();
        Intent recommend = started(BiaozhutuijianActivity.class);
        assertEquals(post.getString("f_id"), recommend.getStringExtra("f_id"));

        BiaozhutuijianActivity labels = Robolectric.buildActivity(BiaozhutuijianActivity.class, recommend).setup().get();
        ListView list = labels.findViewById(R.id.listView_bztj);
        // The list loads asynchronously; the owner has only the one label created above, so it
        // waits for one row.
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 1, 5000);
        shadowOf(list).performItemClick(0);
        AppHost.waitUntil(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // Switching the device login before building BiaozhutjActivity makes its page URL carry
        // the member's u_id.
        Device.logIn(member);
        // The activity reads this endpoint from Api.requestUrlMap, so it is set to the local api()
        // base before the activity is built; the loaded URL is then this entry plus ?u_id=.
        Api.requestUrlMap.put("lab_comme", api() + "action/tag/lab_comme");
        BiaozhutjActivity recommended = Robolectric.buildActivity(BiaozhutjActivity.class).setup().get();
        String url = lastUrl(web(recommended));
        assertEquals(api() + "action/tag/lab_comme?u_id=" + member.getString("u_id"), url);
        assertTrue(AppHost.page(url).contains("值得推荐的帖子"));
        String postUrl = Reading.detailUrl(post);
        // The notice bridge's goxiangqing opens a recommended post; the started screen must carry
        // the same URL Reading.detailUrl builds.
        js(web(recommended), "notice", "goxiangqing", postUrl, postUrl, "值得推荐的帖子", "");
        assertEquals(postUrl, started(IndexDetailActivity.class).getStringExtra("url"));
    }

    /**
     * ReportActivity loads its url extra into activity_webview, and the page's ppl.goback call
     * both shows its message as a toast and finishes the screen.
     */
    @Test
    public void theReportPageLoadsItsUrlAndClosesWhenThePageIsDone() throws Exception {
        String url = api() + "action/ac_news/news_detail?fid=1";
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(Device.app(), ReportActivity.class).putExtra("url", url)).setup().get();
        WebView web = report.findViewById(R.id.activity_webview);
        assertEquals(url, lastUrl(web));
        // The checks follow with no waitUntil, so the toast and finish() must both happen during
        // the js call itself.
        js(web, "ppl", "goback", "举报已提交");
        assertEquals("举报已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
