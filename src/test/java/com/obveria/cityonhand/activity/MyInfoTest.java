/*
 * Checks the Me tab and the profile screen end to end under Robolectric, against the servers that
 * AppHost runs. Each test makes an account with Accounts, opens MyInfoActivity through myInfo,
 * then taps views, answers dialogs and delivers activity results by hand. Results are read both
 * from the server's store rows and from the app's saved user preferences. Store rows are read and
 * written inside blocks synchronized on the store, because server threads touch the same objects.
 * For the avatar and cover, the test answers the picker and the crop screen itself: jpeg makes the
 * image, and crop writes it where the crop screen was told to.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.AppHost.value;
import static com.obveria.cityonhand.activity.Accounts.tap;
import static com.obveria.cityonhand.activity.Accounts.toast;
import static com.obveria.cityonhand.activity.Accounts.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.socket.SocketManager;
import com.yalantis.ucrop.UCrop;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * From Home's Me tab: the profile and counts, logging out, and editing the
 * profile on MyInfoActivity (nickname, sex, address, labels, avatar, cover, voice intro).
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    /**
     * Runs once for the class, so the servers exist before any test reaches them.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** Home with the user logged in, then the avatar on the Me tab tapped: MyInfoActivity. */
    private static Activity myInfo(JSONObject user) {
        // Logs the user in on Home and taps the avatar on the Me tab, which starts the profile
        // screen.
        Accounts.meTab(Accounts.home(user), R.id.me_user_pic);
        // Returns the screen that the tap started, waiting up to 3000 ms.
        return Device.next(3000);
    }

    private static byte[] stored(String url) {
        synchronized (AppHost.store()) {
            // Turns a full upload URL into the key the store files it under, such as
            // ".../uploads/a.jpg" into "uploads/a.jpg"; if the URL has no "uploads/", indexOf
            // gives -1 and substring throws.
            return AppHost.store().file(url.substring(url.indexOf("uploads/")));
        }
    }

    private static File jpeg(String name) throws IOException {
        // Writes into the cache directory, so a second call with the same name overwrites the
        // file.
        File file = new File(Device.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64x48 bitmap saved as JPEG at quality 90; the try block closes the stream,
            // so the file is complete before it is returned.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** What uCrop does when started: writes the crop to the output Uri and answers it. */
    private static byte[] crop(Activity screen) throws IOException {
        // Takes the most recent start-for-result, which must be the crop request that follows the
        // picker's answer.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Fails here if the crop screen is not declared in the manifest, because then nothing
        // resolves the intent.
        assertNotNull("a declared crop screen", screen.getPackageManager().resolveActivity(started.intent, 0));
        Uri output = started.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = Files.readAllBytes(jpeg("crop.jpg").toPath());
        // Puts real bytes at the output path, because the app uploads whatever it finds there.
        Files.write(new File(output.getPath()).toPath(), cropped);
        // Answers with the same output Uri, the way the crop screen reports success.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Returns the bytes so that the caller can compare them with what the server stored.
        return cropped;
    }

    @Test
    public void theMeTabShowsTheUserAndTheCountsFromTheServer() {
        JSONObject user = Accounts.user("13930000001");
        synchronized (AppHost.store()) {
            // Counts 2 and 3 are set before Home loads, so the badge should show their sum, 5.
            user.put("uID", "300001");
            user.put("tj_num", "2");
            user.put("gg_num", "3");
        }
        Activity home = Accounts.home(user);
        // The fifth bottom tab is the Me tab.
        home.findViewById(R.id.id_tab_bottom_5).performClick();
        TextView notices = home.findViewById(R.id.notice_number);
        // The counts come from the server after the tab opens, so the badge is polled rather than
        // read at once.
        AppHost.waitUntil(() -> notices.getVisibility() == View.VISIBLE, 5000);
        assertEquals("5", notices.getText().toString());
        assertEquals("300001", ((TextView) home.findViewById(R.id.me_scroll_textview)).getText().toString());
        assertEquals("账号0001", ((TextView) home.findViewById(R.id.me_user_name_textview)).getText().toString());
        // The login button is hidden once a user is logged in.
        assertEquals(View.GONE, home.findViewById(R.id.me_login_btn).getVisibility());
    }

    @Test
    public void loggingOutDropsThePushAliasTheUserAndTheSocket() {
        JSONObject user = Accounts.user("13930000002");
        // Sets an alias first, so that a null alias afterwards shows that logout removed it.
        JPushInterface.setAlias(Device.app(), 1, "user_" + user.getString("u_id"));
        Activity myInfo = myInfo(user);
        // Waits for the socket, so that the disconnect check at the end means logout closed it.
        AppHost.waitUntil(() -> SocketManager.getInstance().isConnected(), 8000);

        tap(myInfo, R.id.myinfo_logout_btn);
        // Logout asks for confirmation first; the positive button goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = Device.next(3000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(myInfo.isFinishing());
        assertNull(JPushInterface.getAlias(Device.app()));
        assertFalse(CityOnHandApplication.UserPF.readIsLogin());
        // After logout the stored user id falls back to "0" and the other id falls back to the
        // empty string.
        assertEquals("0", CityOnHandApplication.UserPF.readUserId());
        assertEquals("", CityOnHandApplication.UserPF.readMUserId());
        assertFalse(SocketManager.getInstance().isConnected());
    }

    @Test
    public void nicknameSexAndAddressAreEditedOnTheServer() {
        JSONObject user = Accounts.user("13930000003");
        Activity myInfo = myInfo(user);
        tap(myInfo, R.id.myinfo_nickname_layout);
        Activity nickname = Device.next(3000);
        // Eleven characters, one over the limit of 10, so saving shows the toast and the screen
        // stays open.
        type(nickname, R.id.update_edittext, "一二三四五六七八九十一");
        tap(nickname, R.id.window_head_right_textview);
        assertEquals("昵称的长度不能大于10", toast());
        type(nickname, R.id.update_edittext, "新名字");
        tap(nickname, R.id.window_head_right_textview);
        // The valid name saves and closes the screen; the next edit waits on that.
        Accounts.finished(nickname);

        tap(myInfo, R.id.myinfo_sex_layout);
        Activity sex = Device.next(3000);
        tap(sex, R.id.sex_woman_layout);
        // Picking the woman option asks for confirmation before it saves.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Accounts.finished(sex);

        tap(myInfo, R.id.myinfo_address_layout);
        Activity address = Device.next(3000);
        type(address, R.id.update_edittext, "东风路8号");
        tap(address, R.id.window_head_right_textview);
        Accounts.finished(address);

        assertEquals("新名字", value(user, "user_nickname"));
        // The woman option is stored as sex "0".
        assertEquals("0", value(user, "sex"));
        assertEquals("东风路8号", value(user, "user_address"));
        // The nickname is also kept locally, so screens that read the preferences show the new
        // name.
        assertEquals("新名字", CityOnHandApplication.UserPF.readUserNickName());
    }

    @Test
    public void myLabelsShowAndALabelOpensItsPage() {
        JSONObject user = Accounts.user("13930000004");
        synchronized (AppHost.store()) {
            // Makes the user a member of label 2 before the profile loads, so one label icon
            // should appear.
            AppHost.store().insert("label_members", "id", JSONObject.parseObject(
                    "{\"u_id\":\"" + user.getString("u_id") + "\",\"label_id\":\"2\"}"));
        }
        Activity myInfo = myInfo(user);
        LinearLayout icons = myInfo.findViewById(R.id.image_group);
        AppHost.waitUntil(() -> icons.getChildCount() == 1, 5000);

        tap(myInfo, R.id.myinfo_lable_layout);
        Activity labels = Device.next(3000);
        ListView list = labels.findViewById(R.id.label_listview);
        AppHost.waitUntil(() -> list.getAdapter().getCount() == 1, 5000);
        // Clicks the first row; the test passes no view or id, so only the position counts.
        list.performItemClick(null, 0, 0);
        Intent page = shadowOf(labels).getNextStartedActivity();
        assertEquals(NextViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));
        // The label page is opened with a server URL that carries the label id.
        assertEquals(Api.getURL() + "action/tag/label_page?label_id=2", page.getStringExtra("nextUrl"));
    }

    @Test
    public void theAvatarAndTheCoverAreCroppedAndUploadedAndTheCoverCancelled() throws IOException {
        JSONObject user = Accounts.user("13930000005");
        Activity myInfo = myInfo(user);
        tap(myInfo, R.id.myinfo_pic_layout);
        ShadowActivity.IntentForResult pick = shadowOf(myInfo).getNextStartedActivityForResult();
        // The avatar is chosen with GET_CONTENT, and the cover later uses PICK, so each path is
        // checked on its own.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(myInfo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("picked.jpg"))));
        byte[] avatar = crop(myInfo);
        // Waits until the server row and the saved preference agree on a non-empty path, so both
        // sides have caught up.
        AppHost.waitUntil(() -> !value(user, "user_pic").isEmpty()
                && value(user, "user_pic").equals(CityOnHandApplication.UserPF.readUserImg()), 5000);
        // The uploaded file must be exactly the bytes that were cropped.
        assertArrayEquals(avatar, stored(value(user, "user_pic")));

        tap(myInfo, R.id.myinfo_kongjian_layout);
        // The first item of the cover dialog chooses a new picture; the popup that follows offers
        // where to take it from.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        PopupWindow sources = shadowOf(Device.app()).getLatestPopupWindow();
        sources.getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        pick = shadowOf(myInfo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(myInfo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("cover.jpg"))));
        byte[] cover = crop(myInfo);
        AppHost.waitUntil(() -> !value(user, "background").isEmpty(), 5000);
        assertArrayEquals(cover, stored(value(user, "background")));

        tap(myInfo, R.id.myinfo_kongjian_layout);
        // The second item removes the cover, which the server shows as an empty background.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppHost.waitUntil(() -> value(user, "background").isEmpty(), 5000);
    }

    @Test
    public void aRecordedVoiceIsEncodedToMp3AndUploaded() throws Exception {
        JSONObject user = Accounts.user("13930000006");
        Activity myInfo = myInfo(user);
        tap(myInfo, R.id.myinfo_cloud_layout);
        Activity record = Device.next(3000);
        // The microphone: a 440 Hz tone at 16 kHz, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Kept across reads, so the wave goes on smoothly from one buffer to the next.
            private long sample;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    // An amplitude of 8000 stays well within the short range of -32768 to 32767.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000));
                }
                try {
                    // Sleeps as long as the samples last, so 1600 samples take 100 ms and the
                    // recording length follows the wall clock.
                    Thread.sleep(size * 1000L / 16000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        View tape = record.findViewById(R.id.chat_expand_tape_iv);
        // The recording starts on the press and ends on the release.
        tape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // About 1.5 s of audio, which is 24000 samples at 16 kHz.
        Thread.sleep(1500);
        // Runs the main-thread work posted during the press, such as timers, before the release
        // arrives.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TextView length = record.findViewById(R.id.chat_voice_time_tv);
        // The length shows only once encoding is done, which can take a while.
        AppHost.waitUntil(() -> length.getVisibility() == View.VISIBLE, 10000);

        tap(record, R.id.window_head_right_textview);
        Accounts.finished(record);
        String voice = value(user, "user_voice");
        // The server keeps a relative path, and the app saves it with the API base in front.
        assertEquals(Api.getURL() + voice, CityOnHandApplication.UserPF.readUserVoice());
        byte[] mp3 = stored(voice);
        assertTrue(mp3.length > 1000);
        // An MP3 begins either with a frame whose first byte is 0xFF or with an "ID3" tag.
        assertTrue("an MP3 frame or tag", (mp3[0] & 0xFF) == 0xFF || new String(mp3, 0, 3).equals("ID3"));
    }
}
