/*
 * Runs ChatActivity against the in-process servers from AppHost, with a SocialPeer socket client
 * playing the other user. The main test opens the chat from the Social tab session that the peer's
 * message creates. It then sends text with an emoji, a picture through a picker result and a voice
 * clip through synthetic touches, checking each one with peer.await and the message list's count.
 * The other tests open the chat directly from an Intent. Helpers: unread reads the server store,
 * touch builds the events, recording reads the recorder's target path by reflection, and file
 * writes test bytes; the socket is closed after each test.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.SocialListAdapter;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.ChatServer;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.utils.AudioRecorderUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * A chat opened from the friend list shows the session's history, sends text with
 * an emoji, a picture and a voice clip (each reaches the other user's client), shows a message the
 * other user sends while it is open, and marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The servers are started once for the class, before any login.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @After
    public void disconnect() {
        // Closes the shared SocketManager connection so the next test logs in on a fresh socket.
        SocketManager.getInstance().disConnect();
    }

    @Test
    public void aChatFromTheFriendListShowsHistorySendsTextPictureAndVoiceAndReceives() throws Exception {
        JSONObject me = SocialPeer.user("13900001311", "聊天用户");
        JSONObject other = SocialPeer.user("13900001312", "聊友");
        // My mUserId is the toId of the peer's messages and the "from" expected on mine.
        String to = me.getString("mUserId");
        MainActivity home = SocialPeer.home(me);
        try (SocialPeer peer = SocialPeer.connect(other)) {
            // Event "5" carries a chat message. In this file fileType "0" is text, "2" a picture
            // and "3" a voice clip.
            peer.send("5", "toId", to, "msg", "在吗", "fileType", "0");
            SocialPeer.socialTab(home);
            RecyclerView friends = SocialPeer.socialView(home).findViewById(R.id.recycler);
            // Waits for exactly one session in the adapter and one laid-out row, so getChildAt(0)
            // exists.
            AppHost.waitUntil(() -> ((SocialListAdapter) friends.getAdapter()).getDatas().size() == 1 && friends.getChildCount() == 1, 10000);
            ((android.view.ViewGroup) friends.getChildAt(0)).getChildAt(0).performClick();
            Activity chat = Device.next(10000);
            assertEquals(ChatActivity.class, chat.getClass());
            assertEquals(other.getString("mUserId"), chat.getIntent().getStringExtra("toId"));

            RecyclerView messages = chat.findViewById(R.id.chat_jilu);
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 1, 10000);
            // Opening the chat leaves no unread message for me in the store.
            assertEquals("0", unread(to));

            // text with an emoji
            EditText input = chat.findViewById(R.id.et_chat);
            input.setText("你好");
            chat.findViewById(R.id.iv_chat_emoji).performClick();
            RecyclerView emoji = chat.findViewById(R.id.rv_emoji);
            AppHost.waitUntil(() -> emoji.getChildCount() > 0, 5000);
            emoji.getChildAt(0).performClick();
            String typed = input.getText().toString();
            // Tapping the first emoji adds text after the two typed characters, so the input ends
            // up longer than 2.
            assertTrue(typed, typed.startsWith("你好") && typed.length() > 2);
            chat.findViewById(R.id.iv_chat_send).performClick();
            // The peer must receive exactly the typed text, sent from me.
            peer.await("5", body -> typed.equals(body.getString("msg")) && to.equals(body.getString("from")));
            // Two items after sending (the history message and mine), and the input is emptied.
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 2 && input.getText().length() == 0, 10000);

            // a message while the screen is open is shown and read
            peer.send("5", "toId", to, "msg", "收到", "fileType", "0");
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 3, 10000);
            // The message is marked read while the chat is open, so the unread count drops back to
            // 0.
            AppHost.waitUntil(() -> "0".equals(unread(to)), 10000);

            // a picture from the picker
            shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            chat.findViewById(R.id.iv_chat_photo).performClick();
            Intent picker = Device.started();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            File photo = file(new File(chat.getCacheDir(), "photo.jpg"), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            // The picker's result carries a file URI for the small file just written; the chat
            // uploads it and sends a fileType "2" message.
            shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            JSONObject picture = peer.await("5", body -> "2".equals(body.getString("fileType"))).getJSONObject("body");
            // The message body is the uploaded file's URL under the API server's
            // /app/uploads/picture/ path.
            assertTrue(picture.getString("msg"), picture.getString("msg").startsWith(AppHost.servers().apiUrl() + "/app/uploads/picture/"));

            // a voice clip: held 1.5 s on the voice button
            chat.findViewById(R.id.iv_input_type).performClick();
            View voice = chat.findViewById(R.id.rb_voice);
            touch(voice, MotionEvent.ACTION_DOWN);
            touch(voice, MotionEvent.ACTION_MOVE);
            // Holding for 1.5 s of main-looper time lets the recording's timers run; by now the
            // press has started recording at the path that recording reads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // what the microphone would have written
            file(new File(recording(chat)), "#!AMR\n".getBytes());
            touch(voice, MotionEvent.ACTION_UP);
            JSONObject clip = peer.await("5", body -> "3".equals(body.getString("fileType"))).getJSONObject("body");
            // The clip's msg is expected in the form uploads/voice/<digits>.amr&time=3.
            assertTrue(clip.getString("msg"), clip.getString("msg").matches("uploads/voice/\\d+\\.amr&time=3"));
            // Five items: the history message, my text, the received message, the picture and the
            // clip.
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 5, 10000);
        }
    }

    /** A voice clip shorter than a second is dropped with a word. */
    @Test
    public void aClipShorterThanASecondIsNotSent() {
        JSONObject me = SocialPeer.user("13900001313", "手快的人");
        // Only a login here, with no socket peer; toId and sessionId are set directly below.
        SocialPeer.loggedIn(me);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(Device.app(), ChatActivity.class).putExtra("toId", "m1").putExtra("sessionId", "m1_m9");
        Activity chat = org.robolectric.Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.iv_input_type).performClick();
        View voice = chat.findViewById(R.id.rb_voice);
        touch(voice, MotionEvent.ACTION_DOWN);
        touch(voice, MotionEvent.ACTION_MOVE);
        // 500 ms is below one second, so the release gives a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(voice, MotionEvent.ACTION_UP);
        assertEquals("语音小于1秒", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A message from the other side while a draft is typed leaves the draft alone. */
    @Test
    public void aMessageFromTheOtherSideKeepsTheDraft() throws Exception {
        JSONObject me = SocialPeer.user("13900001314", "写草稿的人");
        JSONObject other = SocialPeer.user("13900001315", "来信的人");
        // Opens my home screen before the peer connects and sends.
        SocialPeer.home(me);
        try (SocialPeer peer = SocialPeer.connect(other)) {
            peer.send("5", "toId", me.getString("mUserId"), "msg", "在吗", "fileType", "0");
            Intent intent = new Intent(Device.app(), ChatActivity.class).putExtra("toId", other.getString("mUserId"))
                    .putExtra("sessionId", ChatServer.sessionId(me.getString("mUserId"), other.getString("mUserId")));
            Activity chat = org.robolectric.Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
            RecyclerView messages = chat.findViewById(R.id.chat_jilu);
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 1, 10000);
            EditText input = chat.findViewById(R.id.et_chat);
            // The draft is typed before the second message arrives.
            input.setText("还没写完");
            peer.send("5", "toId", me.getString("mUserId"), "msg", "人呢", "fileType", "0");
            AppHost.waitUntil(() -> messages.getAdapter().getItemCount() == 2, 10000);
            // Refreshing the list for the new message leaves the typed text unchanged.
            assertEquals("还没写完", input.getText().toString());
        }
    }

    /**
     * Counts my unread rows in chat_messages (toId matches and read is "0") and returns the count
     * as a string, so callers compare it with "0". The store is locked while it is read because
     * the servers change it.
     */
    private static String unread(String mUserId) {
        Store store = AppHost.servers().store;
        synchronized (store) {
            return String.valueOf(store.where("chat_messages", "toId", mUserId).stream().filter(m -> "0".equals(m.getString("read"))).count());
        }
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at (0, 0) with no meta state; the event goes
        // straight to the view, not through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /** The file the recorder was told to write. */
    private static String recording(Activity chat) throws Exception {
        // Reads the chat's private mAudioRecorderUtils field and then that object's filePath.
        // Renaming either field breaks this, and it has to run after recording has started.
        Field recorder = ChatActivity.class.getDeclaredField("mAudioRecorderUtils");
        recorder.setAccessible(true);
        Field path = AudioRecorderUtils.class.getDeclaredField("filePath");
        path.setAccessible(true);
        return (String) path.get(recorder.get(chat));
    }

    private static File file(File file, byte[] data) throws Exception {
        // Creates the parent directories, writes data over any existing file and returns the same
        // file for chaining.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
