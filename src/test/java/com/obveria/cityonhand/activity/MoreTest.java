/*
 * Reaches MoreActivity either through the Me tab of a started app or by building it directly, and
 * checks each row by the activity it starts, the toast or dialog it shows, or what reaches the
 * store. open clicks a row, takes the captured intent and builds the named activity class from it,
 * so every row that starts a screen is checked the same way. The version test changes a store
 * setting other tests share and restores it in a finally block.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.stubs.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** More from the Me tab: its pages, feedback, clearing the voice cache and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Starts the app on the Me tab and taps More; the cast throws if some other screen started.
     */
    private static MoreActivity more() {
        Activity home = MeHost.meTab();
        home.findViewById(R.id.me_more_layout).performClick();
        return (MoreActivity) Device.next(3000);
    }

    /**
     * Loads the class named by the captured intent and builds it through setup(); a class that
     * cannot be loaded becomes a test failure.
     */
    private static Activity open(Activity from, int row) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aboutHelpShareCodeAndPrivacyOpenTheirPagesUnderTheirTitles() {
        MeHost.loggedIn("13900001611", "301611");
        MoreActivity more = more();
        // rows, titles and urls are parallel: index i of each describes one row.
        int[] rows = {R.id.more_about_layout, R.id.more_help_layout, R.id.more_share_layout, R.id.more_privacy_layout};
        String[] titles = {"关于我们", "使用帮助", "二维码分享", "隐私政策"};
        String[] urls = {Api.getURL() + "action/ac_base/about", Api.getURL() + "action/ac_base/help",
                Api.getURL() + "action/ac_base/code_img", "https://docs.qq.com/doc/DT0lwR2taUmdLbW54"};
        for (int i = 0; i < rows.length; i++) {
            Activity web = open(more, rows[i]);
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.window_head_name)).getText().toString());
            // The privacy row loads an external document, not a page under the Api base URL.
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.activity_webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackIsSentWithTheUserAndEmptyTextIsRefused() {
        JSONObject user = MeHost.loggedIn("13900001612", "301612");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Activity agree = open(more, R.id.more_agree_layout);
        EditText text = agree.findViewById(R.id.agree_edittext);
        // Whitespace-only text counts as empty: the refusal toast shows and no progress dialog
        // opens.
        text.setText("   ");
        agree.findViewById(R.id.agree_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null);

        text.setText("希望增加夜间模式");
        agree.findViewById(R.id.agree_btn).performClick();
        // A valid text shows a progress dialog that closes when the request returns; the field is
        // cleared then.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AppHost.waitUntil(() -> !progress.isShowing(), 5000);
        assertEquals("", text.getText().toString());
        Store store = AppHost.servers().store;
        synchronized (store) {
            // Exactly one feedback row for this user, holding the text as sent.
            List<JSONObject> sent = store.where("feedback", "u_id", user.getString("u_id"));
            assertEquals(1, sent.size());
            assertEquals("希望增加夜间模式", sent.get(0).getString("feed_desc"));
        }
    }

    @Test
    public void clearingTheCacheEmptiesTheVoiceFolder() throws Exception {
        MeHost.loggedIn("13900001613", "301613");
        // A 2048-byte file in DEFAULT_VOICE_FOLDER gives clearing something to delete.
        File voice = new File(CityOnHandApplication.DEFAULT_VOICE_FOLDER, "old.mp3");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[2048]);
        }
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Clearing is synchronous: the file is gone and the folder empty right after the click.
        more.findViewById(R.id.more_clera_layout).performClick();
        assertFalse(voice.exists());
        assertEquals(0, new File(CityOnHandApplication.DEFAULT_VOICE_FOLDER).list().length);
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOffersTheDownloadLinkAndTheSameOneSaysSo() {
        Store store = AppHost.servers().store;
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        String was;
        synchronized (store) {
            // Kept so the finally block can restore it for later tests against the same store.
            was = store.settings.getString("android_v");
            // With 3040 the check offers a download dialog; with 3039 below it reports the app is
            // current.
            store.settings.put("android_v", "3040");
        }
        try {
            more.findViewById(R.id.more_update_layout).performClick();
            AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The positive button opens the download page with ACTION_VIEW; that start is polled
            // because it may come after the click returns.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.waitUntil(() -> shadowOf(more).peekNextStartedActivity() != null, 2000);
            Intent view = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Api.getURL() + "action/ac_base/android_download", view.getDataString());
            // The download page from the same servers shows the version set above.
            assertTrue(AppHost.page(view.getDataString()).contains("3040"));

            synchronized (store) {
                store.settings.put("android_v", "3039");
            }
            more.findViewById(R.id.more_update_layout).performClick();
            AppHost.waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000);
        } finally {
            synchronized (store) {
                store.settings.put("android_v", was);
            }
        }
    }
}
