/*
 * Checks the notice counts on the Me tab and the pages that each notice opens. The first test
 * writes counts straight into the user row; the second raises them through real actions, a reply
 * from another user and a paid push. In both tests the screens come from the intents the app
 * starts, opened with Device.open. Pages are compared by the URLs their web views load, and
 * JavaScript bridge calls are made by hand. The helper text returns "hidden" for a count that is
 * not shown, so one string comparison checks both whether counts show and what they say.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.MyPushActivity;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.network.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Me tab's notices with their counts, and each notice page they lead to; a
 * reply to my post and my paid push raise their counts until their pages are opened.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden count reads "hidden" rather than its stale text, so the asserts can tell a
        // cleared count from one that still shows.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "hidden";
    }

    @Test
    public void noticeCountsLeadToTheirPagesAndEachTapHidesItsOwnCount() {
        JSONObject user = MoneyHost.loggedIn("13900001521");
        String uid = user.getString("u_id");
        synchronized (AppHost.servers().store) {
            // Counts of 2, 1, 1, 3 and 1, which add up to the 8 the Me tab badge waits for.
            user.putAll(JSONObject.parseObject("{ht_num:'2',gf_num:'1',eb_num:'1',gg_num:'3',tj_num:'1'}"));
        }
        Activity home = MoneyHost.meTab();
        AppHost.waitUntil(() -> "8".equals(text(home, R.id.notice_number)), 8000);
        home.findViewById(R.id.me_notice_layout).performClick();
        Activity notices = Device.open(Device.started(), NoticeActivity.class);
        assertEquals("2 1 1 3 1", text(notices, R.id.huitiedianzan_num) + " " + text(notices, R.id.guanfanggonggao_num) + " "
                + text(notices, R.id.ebicaozuo_num) + " " + text(notices, R.id.toufang_num) + " " + text(notices, R.id.tuisongshenhe_num));

        notices.findViewById(R.id.tuisongshenhe).performClick();
        Intent push = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), push.getComponent().getClassName());
        // The push review list opens in the browser screen, at page 1.
        assertEquals(Api.getURL() + "action/advert/push_list?u_id=" + uid + "&page=1", push.getStringExtra("url"));
        // Opening push review hides only its own count; the ad count still shows 3.
        assertEquals("hidden 3", text(notices, R.id.tuisongshenhe_num) + " " + text(notices, R.id.toufang_num));

        notices.findViewById(R.id.huitiedianzan).performClick();
        Activity likes = Device.open(Device.started(), HuitiedzActivity.class);
        assertEquals(Api.requestUrlMap.get("forum_like") + "?u_id=" + uid, Device.lastUrl(MoneyHost.webView(likes)));
        String post = Api.getURL() + "action/ac_news/news_detail?fid=1";
        ((HuitiedzActivity.androidinterface) shadowOf(MoneyHost.webView(likes)).getJavascriptInterface("notice"))
                .goxiangqing(post, post, "同城上线了", "", "1", "1");
        Intent detail = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(IndexDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("url"));

        notices.findViewById(R.id.guanfanggonggao).performClick();
        Activity official = Device.open(Device.started(), GuanfangggActivity.class);
        assertEquals(Api.requestUrlMap.get("uncemen") + "?u_id=" + uid, Device.lastUrl(MoneyHost.webView(official)));

        notices.findViewById(R.id.ebicaozuo).performClick();
        // This screen goes straight on to the web screen, which the next line opens.
        Device.open(Device.started(), EbiczActivity.class);
        Activity epay = Device.open(Device.started(), WebActivity.class);
        assertEquals(Api.getURL() + "action/ac_epay/epay_page?u_id=" + uid, Device.lastUrl(MoneyHost.webView(epay)));

        notices.findViewById(R.id.toufangcaozuo).performClick();
        Activity ads = Device.open(Device.started(), TouFangTZActivity.class);
        assertEquals(Api.requestUrlMap.get("Advertising_push") + "/" + uid, Device.lastUrl(MoneyHost.webView(ads)));
        ((TouFangTZActivity.androidinterface) shadowOf(MoneyHost.webView(ads)).getJavascriptInterface("hiszone")).tz_url("");
        Activity releases = Device.open(Device.started(), MyEarningsActivity.class);
        assertEquals(Api.host("https://app.service-host.example/hecheng/action/advert/My_release/") + uid, Device.lastUrl(MoneyHost.webView(releases)));
        // Every page visited so far has hidden its own count.
        assertEquals("hidden hidden hidden hidden", text(notices, R.id.huitiedianzan_num) + " " + text(notices, R.id.guanfanggonggao_num)
                + " " + text(notices, R.id.ebicaozuo_num) + " " + text(notices, R.id.toufang_num));
    }

    @Test
    public void aReplyToMyPostAndMyPaidPushRaiseMyCountsUntilTheirPagesAreOpened() {
        // The post owner is given a balance of 10 and the pay password that is typed below.
        JSONObject owner = Reading.user("13900001523", 10, "8888");
        JSONObject post = Reading.post(owner, "有人回复的帖子");
        MoneyHost.loggedIn("13900001524");
        // A second user replies to the owner's post, which should raise the owner's reply count.
        SendActivity send = Robolectric.buildActivity(SendActivity.class, new Intent(Device.app(), SendActivity.class)
                .putExtra("forum_id", post.getString("f_id")).putExtra("p_mid", "0").putExtra("nickname", "读者1523")).setup().get();
        ((EditText) send.findViewById(R.id.friend_add_text_et)).setText("顶");
        send.findViewById(R.id.window_head_right_image_two).performClick();
        AppHost.waitUntil(send::isFinishing, 10000);

        // Logs in as the owner to pay for a push of that post.
        Device.logIn(owner);
        MyPushActivity push = Robolectric.buildActivity(MyPushActivity.class,
                new Intent(Device.app(), MyPushActivity.class).putExtra("id", post.getString("f_id"))).setup().get();
        AppHost.waitUntil(() -> Device.text(push, R.id.tv_push_balance).contains("10e币"), 5000);
        ((EditText) push.findViewById(R.id.et_push_count)).setText("2");
        push.findViewById(R.id.bt_affirm_push).performClick();
        PaidPostTest.payPassword("8888");
        AppHost.waitUntil(push::isFinishing, 5000);

        Activity home = MoneyHost.meTab();
        // One reply plus one push awaiting review gives a badge of 2.
        AppHost.waitUntil(() -> "2".equals(text(home, R.id.notice_number)), 8000);
        home.findViewById(R.id.me_notice_layout).performClick();
        Activity notices = Device.open(Device.started(), NoticeActivity.class);
        assertEquals("1 1", text(notices, R.id.huitiedianzan_num) + " " + text(notices, R.id.tuisongshenhe_num));
        notices.findViewById(R.id.tuisongshenhe).performClick();
        // The push review page lists the post as under review.
        assertTrue(AppHost.page(Device.started().getStringExtra("url")).contains("有人回复的帖子  审核中"));
        notices.findViewById(R.id.huitiedianzan).performClick();
        Activity replies = Device.open(Device.started(), HuitiedzActivity.class);
        assertTrue(AppHost.page(Device.lastUrl(MoneyHost.webView(replies))).contains("回复了你的《有人回复的帖子》"));
        // Opening both pages reset both counts on the server to 0.
        assertEquals("0 0", AppHost.value(owner, "ht_num") + " " + AppHost.value(owner, "tj_num"));
    }

    /** MyNoticeActivity, which no screen starts now, shows the page it is given. */
    @Test
    public void myNoticeShowsTheGivenPage() {
        MoneyHost.loggedIn("13900001522");
        String url = Api.getURL() + "action/ac_base/uncemen?u_id=1";
        // The activity is built directly with a URL extra, and its web view must load exactly that
        // URL.
        Activity notice = Robolectric.buildActivity(MyNoticeActivity.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, Device.lastUrl(MoneyHost.webView(notice)));
    }
}
