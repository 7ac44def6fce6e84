package com.obveria.cityonhand.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.stubs.Store;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/** What the posting tests share: a logged-in user, the person's taps on pickers, files, the server's data. */
public final class PostingSteps {

    private PostingSteps() {
    }

    /**
     * The seeded user 1 (uID 100001), logged in as LoginActivity leaves it. The user has no voice
     * intro: Android's MediaPlayer refuses its empty path as it does on a device.
     */
    public static UserPF loggedIn() {
        Device.noVoice();
        Device.consented();
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsLogin(true);
        pf.saveUserId("1");
        pf.saveUid("100001");
        pf.saveUserVoice("");
        return pf;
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

    /** The panel (bar, columns) of the picker dialog showing last. */
    private static ViewGroup picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) root.getChildAt(0);
    }

    /** How many options the first column of the picker showing last offers. */
    public static int pickerRows() {
        return ((AdapterView<?>) ((ViewGroup) picker().getChildAt(1)).getChildAt(0)).getAdapter().getCount();
    }

    /** The person picks rows (one per column) in the picker dialog showing last and confirms. */
    public static void pick(int... rows) {
        ViewGroup panel = picker();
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

    /** The category page of the app's News tab that lists the news category cate. */
    public static String categoryPage(String cate) throws IOException {
        return AppHost.page(AppHost.servers().apiUrl() + "/app/action/ac_news/cate_page/" + cate);
    }

    /** The row of a post form (its item id; the header is row 0), laid out on the form's tall screen. */
    public static View row(Activity form, int id) {
        RecyclerView rows = form.findViewById(R.id.rv_content);
        Device.frames(form, 32);
        return rows.findViewHolderForAdapterPosition(id).itemView;
    }

    /** The person types text into a form row's field. */
    public static void type(Activity form, int id, String text) {
        ((EditText) row(form, id).findViewById(R.id.et_content)).setText(text);
    }

    /** The person taps a form row's option button and picks rows of the picker. */
    public static void choose(Activity form, int id, int... rows) {
        row(form, id).findViewById(R.id.bt_name).performClick();
        pick(rows);
    }

    /** The camera app that form started writes a photo into the file it shares under its output Uri. */
    public static ShadowActivity.IntentForResult takePhoto(Activity form) throws IOException {
        ShadowActivity.IntentForResult camera = forResult(form, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER, photo.getLastPathSegment()))) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return camera;
    }

    /**
     * The person adds photos to the form row: the picker (Android's, for Matisse) answers with
     * the files, which the form compresses.
     */
    public static void photos(Activity form, int id, File... files) {
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(form, id).findViewById(R.id.rb_add_photo).performClick();
        ShadowActivity.IntentForResult picker = forResult(form, Intent.ACTION_GET_CONTENT);
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    /** The view at position of a RecyclerView, AdapterView... as laid out. */
    public static View child(Activity activity, int id, int position) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(position);
    }
}
