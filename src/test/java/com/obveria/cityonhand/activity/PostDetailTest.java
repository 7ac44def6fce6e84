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

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Reading jobs 1, 3, 4, 5 and 8 on the post detail pages, started with the extras their callers
 * give: each page loads its post; the menu shares, copies, deletes and reports; the page's bridge
 * replies, plays a video and saves a picture.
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
        String me = "&u_id=" + owner.getString("u_id");
        assertEquals(url + me, lastUrl(web(openDetail(post))));

        // NewIndexDetailActivity, as a page's toupiao opens it
        Intent vote = new Intent().putExtra("url", url).putExtra("share_url", url).putExtra("title", "t").putExtra("img", "");
        assertEquals(url + me, lastUrl(web(Robolectric.buildActivity(NewIndexDetailActivity.class,
                new Intent(vote).setClass(Device.app(), NewIndexDetailActivity.class)).setup().get())));
        // a label page's Carousel: flag 1 opens LunboIndexDetailActivity, others BannerDetailActivity
        assertTrue(lastUrl(web(Robolectric.buildActivity(LunboIndexDetailActivity.class,
                new Intent(vote).setClass(Device.app(), LunboIndexDetailActivity.class).putExtra("panduan", "0")).setup().get()))
                .startsWith(url));
        Intent banner = new Intent(Device.app(), BannerDetailActivity.class).putExtra("URL", url).putExtra("share_url", url)
                .putExtra("title", "t").putExtra("img", "").putExtra("flag", "2");
        BannerDetailActivity b = Robolectric.buildActivity(BannerDetailActivity.class, banner).setup().get();
        assertEquals(url + me, lastUrl(b.findViewById(R.id.activity_webview)));
    }

    @Test
    public void theOwnersMenuDeletesThePostOthersSeeNoDelete() {
        JSONObject owner = Reading.user("13900001202", 0, "");
        JSONObject post = Reading.post(owner, "要删除的帖子");
        Device.logIn(Reading.user("13900001203", 0, ""));
        IndexDetailActivity other = openDetail(post);
        AppHost.waitUntil(() -> true, 1000);
        other.findViewById(R.id.window_head_right_image_one).performClick();
        assertNull(Reading.find(menu(), "删除"));
        shadowOf(Device.app()).getLatestPopupWindow().dismiss();

        Device.logIn(owner);
        IndexDetailActivity mine = openDetail(post);
        AppHost.waitUntil(() -> mine.isMyPost, 5000);
        mine.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), "删除");
        AppHost.waitUntil(() -> mine.getSupportFragmentManager().findFragmentByTag("circleDialog") != null, 2000);
        DialogFragment confirm = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("circleDialog");
        tap(confirm.getDialog().getWindow().getDecorView(), "确认");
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
            detail.findViewById(R.id.window_head_right_image_one).performClick();
            tap(menu(), "分享");
            Dialog share = ShadowDialog.getLatestDialog();
            share.getWindow().findViewById(platform).performClick();
            ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
            Intent send = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(detailUrl(post)));
            chooser = sent.intent;
        }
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
            JSONObject service = AppHost.store().find("users", "admin_type", "3");
            assertEquals(service.getString("mUserId"), chat.getStringExtra("toId"));
            assertEquals(service.getString("user_nickname"), chat.getStringExtra("titleName"));
        }
    }

    @Test
    public void replyStartsSendForResultAndItsResultReloadsThePage() throws Exception {
        JSONObject reader = Reading.user("13900001206", 0, "");
        Device.logIn(reader);
        IndexDetailActivity detail = openDetail(Reading.post(reader, "回复的帖子"));
        js(web(detail), "detail", "goSend", "5", "9", "楼主");
        ShadowActivity.IntentForResult send = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(SendActivity.class.getName(), send.intent.getComponent().getClassName());
        assertEquals(1, send.requestCode);
        assertEquals("楼主", send.intent.getStringExtra("nickname"));
        shadowOf(detail).receiveResult(send.intent, Activity.RESULT_OK, new Intent().putExtra("forum_id", "12"));
        assertEquals("javascript:testjs_android(12)", lastUrl(web(detail)));
    }

    @Test
    public void thePagesVideoPlaysInPlayVideoActivityAndAPictureIsSaved() throws Exception {
        JSONObject reader = Reading.user("13900001207", 0, "");
        Device.logIn(reader);
        IndexDetailActivity detail = openDetail(Reading.post(reader, "视频帖子"));
        String video = Reading.api() + "uploads/video/1.mp4";
        js(web(detail), "detail", "playVideo", video);
        Intent play = started(PlayVideoActivity.class);
        assertEquals(video, play.getStringExtra("video_url"));
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        File camera = new File(CityOnHandApplication.DEFAULT_ROOT_DIR, "DCIM/Camera");
        js(web(detail), "detail", "download", Reading.api() + "uploads/shop/123/1.jpg");
        AppHost.waitUntil(() -> camera.list() != null && camera.list().length == 1, 10000);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(camera.listFiles()[0].getPath()));
    }
}
