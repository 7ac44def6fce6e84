/*
 * Drives the forum post form from the News tab's publish button through SelectInvitationActivity
 * to ForumSendVideoActivity. It fills in a title, text with an emoji, a theme, pictures, a video
 * and a vote, then checks the news row the server stored and the category page. PostingSteps
 * supplies the shared steps: test files, store rows, intents started for a result, taking a photo
 * and waiting for the new row. chooseTheme picks a category from the theme popup; addVote runs
 * AddVoteActivity up to its bridge call and returns the vote's fid. The second test checks the
 * order in which the form names missing fields.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The News tab's publish button leads through SelectInvitationActivity to
 * ForumSendVideoActivity, whose post (title, emoji text, theme, album and camera pictures, a video,
 * a vote from AddVoteActivity's page) is published and listed; what the form refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPostTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void aVotePostFromTheNewsTabIsPublishedWithItsPicturesVideoAndVoteAndListed() throws Exception {
        // A user is logged in before the app starts.
        PostingSteps.loggedIn();
        Activity home = Device.startApp();
        home.findViewById(R.id.index_send_imageview).performClick();
        // The selection screen's vote entry opens the form with its vote row.
        Device.next(2000).findViewById(R.id.invitation_vote).performClick();
        ForumSendVideoActivity form = (ForumSendVideoActivity) Device.next(2000);
        // Camera and storage permissions let the camera and the pickers start.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        ((EditText) form.findViewById(R.id.forum_video_add_title)).setText("周末跳蚤市场");
        ((EditText) form.findViewById(R.id.friend_add_text_et)).setText("周六上午在广场");
        form.findViewById(R.id.friend_add_smile_iv).performClick();
        // Fifty frames let the emoji panel lay out before its first page is read.
        Device.frames(form, 50);
        ((AdapterView<?>) PostingSteps.child(form, R.id.friend_add_bp, 0)).performItemClick(null, 0, 0);
        // Theme position 0 gives cate_id "1" below.
        chooseTheme(form, 0);

        GridView grid = form.findViewById(R.id.send_imgs_gv);
        // Cell 0 is the add cell while the grid holds no picture; the dialog's negative button
        // chooses the album.
        grid.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowActivity.IntentForResult album = PostingSteps.forResult(form, AlbumActivity.class.getName());
        Intent picked = new Intent().putStringArrayListExtra("dataList",
                new ArrayList<>(Arrays.asList(file("market.jpg", 2000).getPath())));
        // The album's result lists one file path under "dataList", in the form AlbumActivity
        // returns.
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, picked);
        // Two cells: one picture plus the add cell, which has moved to position 1.
        AppHost.waitUntil(() -> grid.getAdapter().getCount() == 2, 10000);

        grid.performItemClick(null, 1, 1);
        // The positive button chooses the camera.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult camera = PostingSteps.takePhoto(form);
        // The camera result has no data. The grid counts 3 at once (two pictures and the add
        // cell), matching the 2 pics checked below.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(3, grid.getAdapter().getCount());

        form.findViewById(R.id.friend_add_video_iv).performClick();
        AlertDialog videoChoice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 in the video dialog's list opens the GET_CONTENT picker.
        videoChoice.getListView().performItemClick(null, 1, 1);
        Intent picker = PostingSteps.forResult(form, Intent.ACTION_GET_CONTENT).intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("clip.mp4", 3000))));
        AppHost.waitUntil(() -> form.findViewById(R.id.chat_video_rl).getVisibility() == android.view.View.VISIBLE, 10000);

        String fid = addVote(form, "几点去？", "九点", "十点");
        assertEquals("已添加", ((TextView) form.findViewById(R.id.send_vote_tv)).getText().toString());

        // The news row count taken now lets published wait for the row this post adds.
        int before = rows("news").size();
        TextView publish = form.findViewById(R.id.window_head_right_textview);
        publish.performClick();
        // The publish button is disabled right after the tap.
        assertFalse(publish.isEnabled());
        JSONObject post = PostingSteps.published(before);
        assertEquals("周末跳蚤市场", post.getString("title"));
        assertEquals("1", post.getString("cate_id"));
        assertEquals("[微笑]周六上午在广场", post.getString("content"));
        assertEquals(2, post.getJSONArray("pics").size());
        assertTrue(post.getString("video").endsWith(".mp4"));
        assertEquals(fid, post.getString("vote_fid"));
        assertEquals(Arrays.asList("九点", "十点"), post.getJSONArray("vote_options"));
        // Publishing starts MainActivity; it is opened so that the category page can be read.
        Device.open(Device.started(MainActivity.class), MainActivity.class);
        assertTrue(PostingSteps.categoryPage("1").contains("周末跳蚤市场"));
    }

    /** Content, then a title, then a theme: the first missing one is named and nothing is sent. */
    @Test
    public void aPostWithoutContentTitleOrThemeIsRefused() {
        PostingSteps.loggedIn();
        Intent intent = new Intent(Device.app(), ForumSendVideoActivity.class).putExtra("title", "发布普通帖");
        ForumSendVideoActivity form = Robolectric.buildActivity(ForumSendVideoActivity.class, intent).setup().get();
        // Opened with only a title extra, the form hides the vote row.
        assertEquals(android.view.View.GONE, form.findViewById(R.id.send_vote_layout).getVisibility());
        int before = rows("news").size();
        TextView publish = form.findViewById(R.id.window_head_right_textview);
        publish.performClick();
        // With no content yet, the content message is shown first.
        PostingSteps.toast(form.getString(R.string.please_write_circle_content));
        ((EditText) form.findViewById(R.id.friend_add_text_et)).setText("有人一起跑步吗");
        publish.performClick();
        PostingSteps.toast("请填写帖子标题");
        ((EditText) form.findViewById(R.id.forum_video_add_title)).setText("晨跑");
        publish.performClick();
        // With content and title given, the theme is named last.
        PostingSteps.toast("请选择帖子类型");
        // Refusals leave the publish button enabled.
        assertTrue(publish.isEnabled());
        chooseTheme(form, 1);
        publish.performClick();
        // Theme position 1 gives cate_id "2".
        assertEquals("2", PostingSteps.published(before).getString("cate_id"));
    }

    /** The person opens the theme tab, waits for the themes and picks the category at position. */
    private static void chooseTheme(ForumSendVideoActivity form, int position) {
        ((ViewGroup) form.findViewById(R.id.send_theme_tab)).getChildAt(0).performClick();
        ViewGroup themes = (ViewGroup) shadowOf(Device.app()).getLatestPopupWindow().getContentView();
        AdapterView<?> categories = (AdapterView<?>) themes.getChildAt(0);
        // Waits until three categories have loaded from the server.
        AppHost.waitUntil(() -> categories.getAdapter().getCount() == 3, 10000);
        categories.performItemClick(null, position, position);
    }

    /**
     * The vote row opens AddVoteActivity on the URL map's page; the page sends its form to the
     * server and hands the answer to the screen's addvote bridge, whose result the form gets back.
     */
    private static String addVote(ForumSendVideoActivity form, String title, String... options) throws Exception {
        // The vote row starts AddVoteActivity for a result.
        form.findViewById(R.id.send_vote_layout).performClick();
        ShadowActivity.IntentForResult started = PostingSteps.forResult(form, AddVoteActivity.class.getName());
        String page = AppHost.servers().apiUrl() + "/app/action/ac_news/forum_vote_option";
        assertEquals(page, started.intent.getStringExtra("url"));
        AddVoteActivity vote = Robolectric.buildActivity(AddVoteActivity.class, started.intent).setup().get();
        WebView web = vote.findViewById(R.id.activity_webview);
        // The page is loaded with fid=0 because no vote exists yet.
        assertEquals(page + "?fid=0", shadowOf(web).getLastLoadedUrl());

        // The test sends the page's form itself: fid=0, the URL-encoded title, and one option
        // field per option, in order.
        StringBuilder form0 = new StringBuilder("fid=0&vote_title=" + URLEncoder.encode(title, "UTF-8"));
        for (String option : options) {
            form0.append("&option=").append(URLEncoder.encode(option, "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(AppHost.servers().apiUrl() + "/app/action/ac_news/forum_vote_save").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(form0.toString().getBytes(StandardCharsets.UTF_8));
        // Reads the whole reply body; its obj.fid names the saved vote.
        String answer = new Scanner(post.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String fid = JSON.parseObject(answer).getJSONObject("obj").getString("fid");

        ((AddVoteActivity.androidinterface) shadowOf(web).getJavascriptInterface("addvote")).submit(fid, "1");
        assertTrue(vote.isFinishing());
        // That result is handed to the form as if the activity had returned it.
        shadowOf(form).receiveResult(started.intent, shadowOf(vote).getResultCode(), shadowOf(vote).getResultIntent());
        // Pausing and resuming the form runs its resume work before the vote label is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);
        return fid;
    }

}
