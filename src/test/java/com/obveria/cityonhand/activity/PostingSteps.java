package com.obveria.cityonhand.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.stubs.Store;
import com.obveria.cityonhand.utils.SystemUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/** What the posting tests share: a logged-in user, the person's taps on pickers, files, the server's data. */
public final class PostingSteps {

    private PostingSteps() {
    }

    /**
     * The seeded user 1 (uID 100001), logged in as LoginActivity leaves it. The user has no voice
     * intro: Android's MediaPlayer refuses its empty path as it does on a device.
     */
    public static UserPF loggedIn() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsAgreementPrivacy(true);
        pf.saveAppVersion(SystemUtil.getVersionCode(Device.app()));
        pf.saveIsLogin(true);
        pf.saveUserId("1");
        pf.saveUid("100001");
        pf.saveUserVoice("");
        return pf;
    }

    /** The screen activity started, as Android starts it. */
    public static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen activity asked for last (by class, or by action for another app's), for its result. */
    public static ShadowActivity.IntentForResult forResult(Activity activity, String what) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult found = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (what.equals(next.intent.getAction()) || next.intent.getComponent() != null
                    && what.equals(next.intent.getComponent().getClassName())) {
                found = next;
            }
        }
        if (found == null) {
            throw new AssertionError("not started: " + what);
        }
        return found;
    }

    /** Waits until the last toast says text. */
    public static void toast(String text) {
        AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** The person picks rows (one per column) in the picker dialog showing last and confirms. */
    public static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup panel = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        panel = (ViewGroup) panel.getChildAt(0);
        ViewGroup columns = (ViewGroup) panel.getChildAt(1);
        for (int i = 0; i < rows.length; i++) {
            AdapterView<?> column = (AdapterView<?>) columns.getChildAt(i);
            column.performItemClick(null, rows[i], rows[i]);
        }
        ((ViewGroup) panel.getChildAt(0)).getChildAt(2).performClick();
    }

    /** A small file in the app's cache, as a camera or the gallery leaves it. */
    public static File file(String name, int size) throws IOException {
        File file = new File(Device.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) (i * 31);
            }
            out.write(data);
        }
        return file;
    }

    /** The rows of a server table, read under its lock. */
    public static List<JSONObject> rows(String table) {
        Store store = AppHost.servers().store;
        synchronized (store) {
            return new java.util.ArrayList<>(store.table(table));
        }
    }

    /** The newest news row, once its count passes before. */
    public static JSONObject published(int before) {
        AppHost.waitUntil(() -> rows("news").size() > before, 10000);
        List<JSONObject> news = rows("news");
        return news.get(news.size() - 1);
    }

    public static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The category page of the app's News tab that lists the news category cate. */
    public static String categoryPage(String cate) throws IOException {
        return page(AppHost.servers().apiUrl() + "/app/action/ac_news/cate_page/" + cate);
    }

    /** The view at position of a RecyclerView, AdapterView... as laid out. */
    public static View child(Activity activity, int id, int position) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(position);
    }

}
