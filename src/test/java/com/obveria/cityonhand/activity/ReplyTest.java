/*
 * SendActivity is driven the way a detail page starts it, with an Intent carrying forum_id, p_mid
 * and nickname. The test then uses the text field, emoji panel, picture grid, voice button and the
 * send icon in the header. Pictures arrive as results delivered to the screen: AlbumActivity's
 * path list, or the camera's file. Each test checks the reply rows through PostingSteps.rows and
 * what the screen hands back.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * SendActivity, started by a detail page for result with the post's forum_id, sends
 * a reply with text, emoji, album pictures and a recorded voice clip to forum_reply, and hands the
 * post's id back; a reply the server refuses can be sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * The nickname extra becomes the text field's hint, prefixed with @, as the first test
     * asserts.
     */
    private static Intent reply(String forumId) {
        return new Intent(Device.app(), SendActivity.class)
                .putExtra("forum_id", forumId).putExtra("p_mid", "0").putExtra("nickname", "同城用户");
    }

    /**
     * setup() takes the screen through create, start and resume, so its views can be tapped.
     */
    private static SendActivity replyTo(String forumId) {
        return Robolectric.buildActivity(SendActivity.class, reply(forumId)).setup().get();
    }

    @Test
    public void aReplyWithTextEmojiPicturesAndVoiceIsKeptAndTheDetailPageGetsThePost() throws Exception {
        PostingSteps.loggedIn();
        SendActivity send = replyTo("1");
        EditText text = send.findViewById(R.id.friend_add_text_et);
        assertEquals("@同城用户", text.getHint().toString());
        text.setText("同去");
        send.findViewById(R.id.friend_add_smile_iv).performClick();
        // Device.frames lays the emoji panel out so that its child 0 exists to be clicked. Item 1
        // gives the token that the stored content shows ahead of the typed text.
        Device.frames(send, 50);
        ((AdapterView<?>) PostingSteps.child(send, R.id.friend_add_bp, 0)).performItemClick(null, 1, 1);

        send.findViewById(R.id.friend_add_album_iv).performClick();
        GridView grid = send.findViewById(R.id.send_imgs_gv);
        // Grid cell 0 asks where pictures come from. Here the negative button leads to
        // AlbumActivity; in the next test the positive button leads to the camera.
        grid.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowActivity.IntentForResult album = PostingSteps.forResult(send, AlbumActivity.class.getName());
        List<String> picked = Arrays.asList(file("a.jpg", 900).getPath(), file("b.jpg", 700).getPath());
        shadowOf(send).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("dataList", new ArrayList<>(picked)));
        // The grid counts the pictures plus one more cell: two picked files make 3, and one photo
        // makes 2 in the next test. The grid fills later, hence the wait.
        AppHost.waitUntil(() -> grid.getAdapter().getCount() == 3, 10000);

        send.findViewById(R.id.friend_add_voice_iv).performClick();
        record(send, send.findViewById(R.id.chat_expand_tape_iv));

        send.findViewById(R.id.window_head_right_image_two).performClick();
        // Sending ends by finishing the screen with RESULT_OK and the forum_id.
        AppHost.waitUntil(send::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertEquals("1", shadowOf(send).getResultIntent().getStringExtra("forum_id"));
        List<JSONObject> replies = rows("forum_replies");
        JSONObject reply = replies.get(replies.size() - 1);
        assertEquals("1", reply.getString("forum_id"));
        assertEquals("[撇嘴]同去", reply.getString("content"));
        assertEquals(2, reply.getJSONArray("pics").size());
        // The voice value is passed as the assertion's message, so a failure shows it.
        assertTrue(reply.getString("voice"), reply.getString("voice").endsWith(".mp3"));
    }

    /** A photo taken while the screen is rebuilt behind the camera app still reaches the grid. */
    @Test
    public void aPhotoTakenWhileTheScreenIsRebuiltReachesTheGrid() throws Exception {
        PostingSteps.loggedIn();
        // The controller is kept because recreate() replaces the activity, and get() then returns
        // the new one.
        ActivityController<SendActivity> send = Robolectric.buildActivity(SendActivity.class, reply("1")).setup();
        send.get().findViewById(R.id.friend_add_album_iv).performClick();
        ((GridView) send.get().findViewById(R.id.send_imgs_gv)).performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult camera = PostingSteps.takePhoto(send.get());
        send.recreate();
        // The result reaches the rebuilt instance with the first instance's request code and no
        // data, so the photo can only come from the file takePhoto wrote.
        shadowOf(send.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        assertEquals(2, ((GridView) send.get().findViewById(R.id.send_imgs_gv)).getAdapter().getCount());
    }

    @Test
    public void aRefusedReplyCanBeSentAgain() {
        // With user id "0" the server adds no reply row; only the id changes, and the rest of the
        // login stays.
        PostingSteps.loggedIn().saveUserId("0");
        SendActivity send = replyTo("1");
        send.findViewById(R.id.window_head_right_image_two).performClick();
        PostingSteps.toast(send.getString(R.string.please_write_circle_content));
        ((EditText) send.findViewById(R.id.friend_add_text_et)).setText("顶");
        int before = rows("forum_replies").size();
        send.findViewById(R.id.window_head_right_image_two).performClick();
        // The latest dialog closing marks the end of the refused send, and the table is unchanged
        // by it.
        AppHost.waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(before, rows("forum_replies").size());

        // With the user id back at "1", the same screen sends the same text again, finishes and
        // adds one row.
        PostingSteps.loggedIn();
        send.findViewById(R.id.window_head_right_image_two).performClick();
        AppHost.waitUntil(send::isFinishing, 10000);
        assertEquals(before + 1, rows("forum_replies").size());
    }

    /**
     * The person holds the tape button for two seconds; the microphone gives a tone at the pace
     * Android's AudioRecord does (16 kHz), and the screen waits for the MP3.
     */
    static void record(Activity screen, View button) throws InterruptedException {
        // The permission is granted before recording so the screen can open the microphone.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // The samples are a sine of amplitude 8000, inside the short range of ±32767,
                    // and they restart at phase 0 on each read.
                    audioData[offsetInShorts + i] = (short) (8000 * Math.sin(i / 8.0));
                }
                try {
                    // Sleeping sizeInShorts/16 ms paces reads at 16000 samples a second; for
                    // example, 1600 samples wait 100 ms.
                    Thread.sleep(sizeInShorts * 1000L / 16000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(500);
        // The main looper is advanced 2 seconds so the hold lasts as long as the ACTION_UP event
        // time of 2000 ms says.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        View time = screen.findViewById(R.id.chat_voice_time_tv);
        // Up to 20 s is allowed because the clip is read in real time before the MP3 exists.
        AppHost.waitUntil(() -> time.getVisibility() == View.VISIBLE, 20000);
    }
}
