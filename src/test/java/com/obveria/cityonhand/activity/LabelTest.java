/*
 * Walks one user through the label flow from the Social tab. The square's page is fetched and its
 * goLabel link arguments are parsed by SocialPeer.call, then replayed on the square's WebView with
 * Device.js so the intents the app fires can be checked. The form activity is built from the
 * captured intent and filled row by row, with row scrolling each field into view and find
 * searching dialog views. The upload path, the store's label_members row and the square page
 * fetched again confirm the join. The socket singleton is disconnected after each test so no
 * connection outlives it.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.InfomationSettingAdapter;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.stubs.Store;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Labels. The Social tab's label square (GoLabelActivity) opens a label's page
 * (NextViewActivity) and its form (InformationSettingActivity: a text, an option and a picture
 * field, the required ones checked) which joins the label; its service link opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @After
    public void disconnect() {
        SocketManager.getInstance().disConnect();
    }

    /**
     * The goback link of the first label is expected to carry id "1", name 美食 and isadd "0", and
     * its first argument is the page URL NextViewActivity receives.
     */
    @Test
    public void theLabelSquareOpensALabelAndItsFormJoinsIt() throws Exception {
        JSONObject me = SocialPeer.user("13900001351", "爱标签的人");
        MainActivity home = SocialPeer.home(me);
        SocialPeer.socialTab(home);
        SocialPeer.socialView(home).findViewById(R.id.iv_labe).performClick();
        // The square is whatever activity the Social tab's label icon starts; its class is checked
        // next.
        Activity square = Device.next(10000);
        assertEquals(GoLabelActivity.class, square.getClass());
        WebView web = ((PullToRefreshWebView) square.findViewById(R.id.refresh_webview)).getRefreshableView();
        String url = shadowOf(web).getLastLoadedUrl();
        // The square's list is per user, e.g. u_id 42 gives ...tag_list_edition?uid=42.
        assertEquals(AppHost.servers().apiUrl() + "/app/action/tag/tag_list_edition?uid=" + me.getString("u_id"), url);
        // The HTML is fetched separately so the link arguments can be replayed exactly as the page
        // would pass them.
        String page = AppHost.page(url);

        String[] label = SocialPeer.call(page, "goLabel", "goback");
        Device.js(web, "goLabel", "goback", label);
        Intent next = Device.started();
        assertEquals(NextViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(label[0], next.getStringExtra("nextUrl"));
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("isadd"));
        assertEquals("美食", next.getStringExtra("name"));

        // The apply link's second argument is the label name 同城达人; its first is the label_id the
        // form intent must carry.
        String[] apply = SocialPeer.call(page, "goLabel", "addapplyTag");
        assertEquals("同城达人", apply[1]);
        Device.js(web, "goLabel", "addapplyTag", apply);
        Intent started = Device.started();
        assertEquals(apply[0], started.getStringExtra("label_id"));
        Activity form = Robolectric.buildActivity(InformationSettingActivity.class, started).setup().get();
        RecyclerView fields = form.findViewById(R.id.recycler);
        // The form loads its fields over the network, so the recycler is polled until it has an
        // adapter with four rows.
        AppHost.waitUntil(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == 4, 10000);
        InfomationSettingAdapter adapter = (InfomationSettingAdapter) fields.getAdapter();

        // Submitting with nothing filled stops at the required real-name text at row 0.
        form.findViewById(R.id.bt_ok).performClick();
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) row(fields, 0).findViewById(R.id.et_name)).setText("张三");

        // Row 2 is the option field: its dialog holds a ListView of choices and a 确定 text that
        // confirms; item 1 is expected to be 上班族.
        row(fields, 2).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = find(picker.getWindow().getDecorView(), ListView.class, null);
        options.performItemClick(options.getChildAt(1), 1, 1);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("上班族", adapter.getData().get(2).getValue());

        // Storage and camera permissions are granted first, so the tap on row 3 starts a picker
        // activity that Device.started can capture.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        row(fields, 3).performClick();
        Intent choose = Device.started();
        // A small file in the cache dir is handed back as the chosen picture's Uri; the form
        // uploads it and keeps the returned path in row 3.
        File photo = new File(form.getCacheDir(), "life.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7});
        }
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is asynchronous; row 3's value becomes a path under uploads/picture/ once the
        // response arrives.
        AppHost.waitUntil(() -> adapter.getData().get(3).getValue().startsWith("uploads/picture/"), 10000);

        form.findViewById(R.id.bt_ok).performClick();
        // On success the form finishes, which is polled before the toast is read.
        AppHost.waitUntil(form::isFinishing, 10000);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Store store = AppHost.servers().store;
        synchronized (store) {
            JSONObject joined = store.find("label_members", "u_id", me.getString("u_id"));
            assertEquals(apply[0], joined.getString("label_id"));
            // The stored message must hold each answer: the text, the option and the picture path.
            String message = joined.getString("lable_message");
            assertTrue(message, message.contains("张三") && message.contains("上班族") && message.contains("uploads/picture/"));
        }
        // The square page, fetched again, now marks the label as joined.
        assertTrue(AppHost.page(url).contains("同城达人（已加入）"));

        // The lxkf link's arguments open ChatActivity titled 标签客服.
        Device.js(web, "goLabel", "lxkf", SocialPeer.call(page, "goLabel", "lxkf"));
        Intent chat = Device.started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("标签客服", chat.getStringExtra("titleName"));
    }

    /** The row of the field at position, scrolled into view. */
    private static View row(RecyclerView fields, int position) {
        fields.scrollToPosition(position);
        // Scrolling only requests a layout; idling the main looper for 100 ms lets the
        // RecyclerView bind the holder, or findViewHolderForAdapterPosition could return null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return fields.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type under root (with the text, when one is given). */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Depth-first and in child order, with root checked before its children; text is compared
        // only when given, and the view is then read as a TextView, as for the 确定 button.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Nothing in this subtree matched.
        return null;
    }
}
