/*
 * Drives three older posting forms, each built with no intent extras, through their option pop-ups
 * and photo picker, then checks what each form shows or sends. The private helpers carry the
 * shared steps. choose taps an option button and hands off to pickInPopup, which takes the latest
 * pop-up from popupList, lays out its content and clicks one row. addPhoto grants the storage and
 * camera permissions, taps the add-photo button and answers the picker intent with a file.
 * AppHost's servers start once for the class, and the main looper is drained after each test.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.forResult;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.widget.GMSpnner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The older forms, started as Android starts them (they read no extras), run their
 * option pop-ups and reach their server calls: RantHomeActivity publishes a house post, LoveActivity
 * uploads its photo, CarActivity (which calls no server) keeps its choices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OlderPostFormsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void rantHomePublishesAHousePostWithItsUploadedPhoto() throws Exception {
        PostingSteps.loggedIn();
        // setup() runs the whole create-to-visible lifecycle on an activity built without an
        // intent, so the form sees no extras.
        RantHomeActivity form = Robolectric.buildActivity(RantHomeActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("江畔小区三室出售");
        choose(form, R.id.gms_source_type, 1);
        // The classify rows arrive after the source-type choice, so the button is tapped again on
        // every poll until the latest pop-up lists exactly 3 rows. popupList also asserts that the
        // pop-up is showing on each try.
        AppHost.waitUntil(() -> {
            Device.tap(form, R.id.gms_source_classify);
            return popupList().getAdapter().getItemCount() == 3;
        }, 10000);
        pickInPopup(0);
        Device.tap(form, R.id.ranthome_address);
        // The address field starts RantHomeSearchActivity for a result. Its answer is fed back
        // below as RESULT_AREA, carrying the address and addressId extras.
        ShadowActivity.IntentForResult search = forResult(form, RantHomeSearchActivity.class.getName());
        shadowOf(form).receiveResult(search.intent, IntentCode.RESULT_AREA, new Intent().putExtra("address", "江畔小区").putExtra("addressId", "2"));
        ((EditText) form.findViewById(R.id.et_rmb)).setText("85");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        // The photo is a 1100-byte file. After the upload the grid holds two items, and the form
        // is not submitted until that count is reached.
        addPhoto(form, file("house.jpg", 1100));
        RecyclerView photos = form.findViewById(R.id.recycler_photo);
        AppHost.waitUntil(() -> photos.getAdapter().getItemCount() == 2, 10000);

        // The news rows are counted first so that published(before) can find the row this submit
        // adds.
        int before = rows("news").size();
        Device.tap(form, R.id.rb_ok);
        JSONObject post = PostingSteps.published(before);
        assertEquals("江畔小区三室出售", post.getString("title"));
        assertEquals("2", post.getString("status"));
        assertEquals("3", post.getString("type"));
        assertEquals("8", post.getString("cate_id"));
        // Only one picture is posted, although the grid shows two items.
        assertEquals(1, post.getJSONArray("pics").size());
    }

    @Test
    public void loveShowsItsOptionPopUpAndUploadsItsPhoto() throws Exception {
        PostingSteps.loggedIn();
        LoveActivity form = Robolectric.buildActivity(LoveActivity.class).setup().get();
        choose(form, R.id.gms_marriage, 1);
        // Position 1 in the marriage pop-up shows as 离异 on the button.
        assertEquals("离异", ((GMSpnner) form.findViewById(R.id.gms_marriage)).getText());
        // Picking a row must also close the pop-up.
        assertFalse(shadowOf(Device.app()).getLatestPopupWindow().isShowing());

        addPhoto(form, file("love.jpg", 900));
        RecyclerView photos = form.findViewById(R.id.recycler_photo);
        AppHost.waitUntil(() -> photos.getAdapter().getItemCount() == 2, 10000);
        // Item 0 of the grid is the path that the upload returned, and it is used below as the key
        // into the server store.
        String uploaded = (String) ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getItem(0);
        synchronized (AppHost.servers().store) {
            // The 900-byte file comes back from the store at full length.
            assertEquals(900, AppHost.servers().store.file(uploaded).length);
        }
    }

    @Test
    public void carKeepsTheChosenOptionsDateAndPhotos() throws Exception {
        // No login is done here, since this form calls no server.
        CarActivity form = Robolectric.buildActivity(CarActivity.class).setup().get();
        choose(form, R.id.gms_source_type, 1);
        assertEquals("车商", ((GMSpnner) form.findViewById(R.id.gms_source_type)).getText());
        Device.tap(form, R.id.gms_buy_time);
        PostingSteps.pick();
        // After the date pick, the button text must be four digits, a dash and two digits.
        assertTrue(((GMSpnner) form.findViewById(R.id.gms_buy_time)).getText().matches("\\d{4}-\\d{2}"));

        // the grid's add cell opens the picker, and the picked photo goes before it
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = form.findViewById(R.id.recycler_photo);
        // The main looper is idled so the grid is laid out and position 0 has a view holder to
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = forResult(form, Intent.ACTION_GET_CONTENT);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("car.jpg", 800))));
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** The person taps an option button of the form and picks the row at position in its pop-up. */
    private static void choose(Activity form, int id, int position) {
        Device.tap(form, id);
        pickInPopup(position);
    }

    @After
    public void settle() {
        // Runs the main-thread work a test leaves queued before Robolectric tears the activity
        // down.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        // Fails the test at once if the latest pop-up is not showing, rather than clicking into a
        // closed one.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.recycler);
    }

    private static void pickInPopup(int position) {
        RecyclerView list = popupList();
        View content = shadowOf(Device.app()).getLatestPopupWindow().getContentView();
        // The pop-up content is never laid out in a test window. It is measured at 720 wide and at
        // most 2000 tall, then laid out. Without this the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The add-photo button opens the picker (Android's, for Matisse), which answers with the file. */
    private static void addPhoto(Activity form, File photo) {
        // The permissions are granted before the tap, so the button goes straight to the picker.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Device.tap(form, R.id.rb_add_photo);
        // forResult picks out the activity started for a result with ACTION_GET_CONTENT, and
        // RESULT_OK with the file's Uri is sent back to it.
        ShadowActivity.IntentForResult picker = forResult(form, Intent.ACTION_GET_CONTENT);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
