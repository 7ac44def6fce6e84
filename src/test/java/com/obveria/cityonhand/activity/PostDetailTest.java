/*
 * Runs the post detail screens with the extras their callers pass, against the local servers and
 * store. openDetail builds IndexDetailActivity as the news tab does, and web takes the WebView out
 * of its PullToRefreshWebView. The tests read the loaded url through lastUrl and fetch the served
 * HTML with AppHost.page. They find the bridge calls its links make with AppHost.calls and link,
 * then replay them through js as a tap would. Menu actions go through the header's right image and
 * a menu row picked by label. Every store access is wrapped in a synchronized block on
 * AppHost.store().
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.Device.js;
import static com.obveria.cityonhand.activity.Reading.detailUrl;
import static com.obveria.cityonhand.Device.lastUrl;
import static com.obveria.cityonhand.activity.Reading.menu;
import static com.obveria.cityonhand.Device.started;
import static com.obveria.cityonhand.activity.Reading.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.stubs.Store;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The post detail pages, started with the extras their callers
 * give: each page loads its post; the menu shares, copies, deletes and reports; the links of the
 * served page call the bridge: a reply (shown on the reloaded page), its video, a picture, its vote.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** IndexDetailActivity as the news tab's goDetail opens it. */
    private static IndexDetailActivity openDetail(JSONObject post) {
        String url = detailUrl(post);
        Intent intent = new Intent(Device.app(), IndexDetailActivity.class).putExtra("url", url).putExtra("share_url", url)
                .putExtra("title", post.getString("title")).putExtra("img", "").putExtra("panduan", "0");
        return Robolectric.buildActivity(IndexDetailActivity.class, intent).setup().get();
    }

    private static WebView web(Activity a) {
        return ((PullToRefreshWebView) a.findViewById(R.id.refresh_webview)).getRefreshableView();
    }

    @Test
    public void eachDetailPageLoadsItsPostWithTheCallersExtras() {
        JSONObject owner = Reading.user("13900001201", 0, "");
        Device.logIn(owner);
        JSONObject post = Reading.post(owner, "详情页帖子");
        String url = detailUrl(post);
        // Each page adds the viewer's u_id to the url it loads, so url + me is the url every page
        // should show.
        String me = "&u_id=" + owner.getString("u_id");
        IndexDetailActivity detail = openDetail(post);
        assertEquals(url + me, lastUrl(web(detail)));
        // a link that no installed app takes is kept out of the page, and the page stays
        shadowOf(Device.app()).checkActivities(true);
        // With checkActivities on, no installed app takes the weixin link, so
        // shouldOverrideUrlLoading must return true and the WebView keeps its page.
        assertTrue(shadowOf(web(detail)).getWebViewClient().shouldOverrideUrlLoading(web(detail), "weixin://dl/chat"));
        // Turned off again, so the activities started later in this test are not checked for a
        // handler.
        shadowOf(Device.app()).checkActivities(false);

        // NewIndexDetailActivity, as a page's toupiao opens it
        Intent vote = new Intent().putExtra("url", url).putExtra("share_url", url).putExtra("title", "t").putExtra("img", "");
        assertEquals(url + me, lastUrl(web(Robolectric.buildActivity(NewIndexDetailActivity.class,
                new Intent(vote).setClass(Device.app(), NewIndexDetailActivity.class)).setup().get())));
        // a label page's Carousel: flag 1 opens LunboIndexDetailActivity, others BannerDetailActivity
        assertTrue(lastUrl(web(Robolectric.buildActivity(LunboIndexDetailActivity.class,
                new Intent(vote).setClass(Device.app(), LunboIndexDetailActivity.class).putExtra("panduan", "0")).setup().get()))
                .startsWith(url));
        // BannerDetailActivity reads the url from an upper-case URL extra. Its WebView is
        // activity_webview rather than a pull-to-refresh view.
        Intent banner = new Intent(Device.app(), BannerDetailActivity.class).putExtra("URL", url).putExtra("share_url", url)
                .putExtra("title", "t").putExtra("img", "").putExtra("flag", "2");
        BannerDetailActivity b = Robolectric.buildActivity(BannerDetailActivity.class, banner).setup().get();
        assertEquals(url + me, lastUrl(b.findViewById(R.id.activity_webview)));
    }

    @Test
    public void theOwnersMenuDeletesThePostOthersSeeNoDelete() {
        JSONObject owner = Reading.user("13900001202", 0, "");
        JSONObject post = Reading.post(owner, "要删除的帖子");
        // Another user is logged in, so the post is not theirs.
        Device.logIn(Reading.user("13900001203", 0, ""));
        IndexDetailActivity other = openDetail(post);
        // Runs AppHost.waitUntil with a condition that is already true, before the menu is opened.
        AppHost.waitUntil(() -> true, 1000);
        other.findViewById(R.id.window_head_right_image_one).performClick();
        assertNull(Reading.find(menu(), "删除"));
        // The pop-up is dismissed before switching to the owner, so menu() reads the owner's menu
        // next.
        shadowOf(Device.app()).getLatestPopupWindow().dismiss();

        Device.logIn(owner);
        IndexDetailActivity mine = openDetail(post);
        AppHost.waitUntil(() -> mine.isMyPost, 5000);
        mine.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), "删除");
        // The delete confirmation is a DialogFragment tagged circleDialog, and it is tapped
        // through its 确认 label.
        AppHost.waitUntil(() -> mine.getSupportFragmentManager().findFragmentByTag("circleDialog") != null, 2000);
        DialogFragment confirm = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("circleDialog");
        tap(confirm.getDialog().getWindow().getDecorView(), "确认");
        // The test passes once the post's news row is gone from the store.
        AppHost.waitUntil(() -> {
            synchronized (AppHost.store()) {
                return AppHost.store().find("news", "f_id", post.getString("f_id")) == null;
            }
        }, 5000);
    }

    @Test
    public void theShareMenuHandsThePostToTheShareSheetCopiesItsLinkAndASharePaysACoin() {
        JSONObject reader = Reading.user("13900001204", 0, "");
        Device.logIn(reader);
        JSONObject post = Reading.post(reader, "分享的帖子");
        IndexDetailActivity detail = openDetail(post);
        int[] platforms = {R.id.wx_friend, R.id.wx_circle, R.id.sina, R.id.qq_frd, R.id.qq_zone};
        Intent chooser = null;
        for (int platform : platforms) {
            // The menu and the share dialog are opened again for each of the five platforms.
            detail.findViewById(R.id.window_head_right_image_one).performClick();
            tap(menu(), "分享");
            Dialog share = ShadowDialog.getLatestDialog();
            share.getWindow().findViewById(platform).performClick();
            // Every platform must start a chooser wrapping an ACTION_SEND whose text contains the
            // post link.
            ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
            Intent send = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(detailUrl(post)));
            chooser = sent.intent;
        }
        // Only the last chooser gets a result back. That single RESULT_OK must raise the reader's
        // coins from 0 to 1.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, null);
        AppHost.waitUntil(() -> "1".equals(AppHost.value(reader, "user_coin")), 5000);

        detail.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), "复制链接");
        ClipboardManager clip = (ClipboardManager) Device.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(detailUrl(post), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reportOpensTheChatWithCustomerService() {
        JSONObject reader = Reading.user("13900001205", 0, "");
        Device.logIn(reader);
        IndexDetailActivity detail = openDetail(Reading.post(reader, "举报的帖子"));
        detail.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), "举报");
        Intent chat = started(ChatActivity.class);
        synchronized (AppHost.store()) {
            // The user row with admin_type 3 supplies the chat's toId and titleName.
            JSONObject service = AppHost.store().find("users", "admin_type", "3");
            assertEquals(service.getString("mUserId"), chat.getStringExtra("toId"));
            assertEquals(service.getString("user_nickname"), chat.getStringExtra("titleName"));
        }
    }

    /** The args of the page's link calling method whose argument at index is value. */
    private static String[] link(String page, String method, int index, String value) {
        for (String[] args : AppHost.calls(page, method)) {
            if (args.length > index && value.equals(args[index])) {
                return args;
            }
        }
        throw new AssertionError("no " + method + " with " + value + " in " + page);
    }

    @Test
    public void aReplysLinkStartsSendForResultAndThePageItsResultReloadsShowsTheNewReplyUnderIt() {
        JSONObject reader = Reading.user("13900001206", 0, "");
        Device.logIn(reader);
        JSONObject post = Reading.post(reader, "回复的帖子");
        String fid = post.getString("f_id");
        JSONObject first;
        synchronized (AppHost.store()) {
            // Inserts a top-level reply (p_mid 0) keyed by mid, so the page offers a goSend link
            // for it.
            first = AppHost.store().insert("forum_replies", "mid", Store.row("forum_id", fid, "p_mid", "0",
                    "u_id", reader.getString("u_id"), "content", "第一条回复"));
        }
        IndexDetailActivity detail = openDetail(post);
        // Picks the goSend link whose second argument is that reply's mid, and replays its
        // arguments through the bridge.
        String[] reply = link(AppHost.page(lastUrl(web(detail))), "detail.goSend", 1, first.getString("mid"));
        js(web(detail), "detail", "goSend", reply);
        ShadowActivity.IntentForResult send = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1, send.requestCode);
        assertEquals(fid, send.intent.getStringExtra("forum_id"));
        assertEquals(reader.getString("user_nickname"), send.intent.getStringExtra("nickname"));

        // SendActivity is built from the exact intent the detail page started.
        SendActivity sender = Device.open(send.intent, SendActivity.class);
        ((android.widget.EditText) sender.findViewById(R.id.friend_add_text_et)).setText("楼中楼");
        sender.findViewById(R.id.window_head_right_image_two).performClick();
        AppHost.waitUntil(sender::isFinishing, 10000);
        // The sender's result code and intent are handed back to the detail page as its activity
        // result.
        shadowOf(detail).receiveResult(send.intent, shadowOf(sender).getResultCode(), shadowOf(sender).getResultIntent());
        // The result makes the page run javascript:testjs_android with the post's f_id. The served
        // page defines that function as a reload.
        assertEquals("javascript:testjs_android(" + fid + ")", lastUrl(web(detail)));
        String page = AppHost.page(detailUrl(post));
        assertTrue(page, page.contains("function testjs_android(f){location.reload();}"));
        // (?s) lets .* cross lines. The new reply must sit in an indented div after the first
        // reply, its text following a full-width colon.
        assertTrue(page, page.matches("(?s).*第一条回复</p>.*<div style=\"margin-left:1em\"><p>[^<]*：楼中楼</p>.*"));
    }

    @Test
    public void thePagesPictureIsSavedItsVideoPlaysAndItsVoteOpensAndTakesAVote() throws Exception {
        JSONObject reader = Reading.user("13900001207", 0, "");
        Device.logIn(reader);
        JSONObject post = Reading.post(reader, "视频帖子");
        synchronized (AppHost.store()) {
            // A vote row keyed by fid is created with two options and tied to the post.
            JSONObject vote = AppHost.store().insert("forum_votes", "fid", Store.row("f_id", post.getString("f_id"),
                    "vote_title", "周末去哪", "vote_options", new JSONArray(Arrays.asList("爬山", "看海"))));
            // The post's pics, video and vote fields are set while the store lock is held, so the
            // served page carries those links.
            post.putAll(Store.row("pics", new JSONArray(Arrays.asList("uploads/shop/123/1.jpg")), "video", "uploads/video/1.mp4",
                    "vote_fid", vote.getString("fid"), "vote_title", "周末去哪"));
        }
        IndexDetailActivity detail = openDetail(post);
        String page = AppHost.page(lastUrl(web(detail)));
        // The first argument of the first playVideo call on the page is the video path. The player
        // must resolve it against Reading.api().
        String video = AppHost.calls(page, "detail.playVideo").get(0)[0];
        js(web(detail), "detail", "playVideo", video);
        Intent play = started(PlayVideoActivity.class);
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        assertEquals(Reading.api() + "uploads/video/1.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        File camera = new File(CityOnHandApplication.DEFAULT_ROOT_DIR, "DCIM/Camera");
        js(web(detail), "detail", "download", AppHost.calls(page, "detail.download").get(0));
        // The download should produce exactly one file in DCIM/Camera, and that file must decode
        // as a bitmap.
        AppHost.waitUntil(() -> camera.list() != null && camera.list().length == 1, 10000);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(camera.listFiles()[0].getPath()));

        // The first toupiao call's arguments are passed through whole; they start
        // NewIndexDetailActivity.
        js(web(detail), "detail", "toupiao", AppHost.calls(page, "detail.toupiao").get(0));
        NewIndexDetailActivity voting = Device.open(started(NewIndexDetailActivity.class), NewIndexDetailActivity.class);
        // Captures the href of the link labelled 看海 on the voting page.
        Matcher option = Pattern.compile("href=\"([^\"]+)\">看海").matcher(AppHost.page(lastUrl(web(voting))));
        assertTrue(option.find());
        // The href is read from HTML, so &amp; is turned back into & before fetching it. The page
        // that link returns must show one vote for 看海.
        assertTrue(AppHost.page(option.group(1).replace("&amp;", "&")).contains("看海  1票"));
    }
}
