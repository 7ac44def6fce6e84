/*
 * Drives the matchmaking post form end to end under Robolectric, against the test servers.
 * filledForm logs in, taps the matchmaking entry in SelectInvitationActivity and opens the form
 * that tap started. It waits for the form's rows to load, fills rows 2, 3, 4 and 9, and attaches
 * one photo to row 12. Each test then sets the title and taps submit, and compares the server's
 * "news" rows with a count taken just before. A refused post must leave that count unchanged.
 */
package com.obveria.cityonhand.activity.post;

import static com.obveria.cityonhand.activity.PostingSteps.choose;
import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.row;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static com.obveria.cityonhand.activity.PostingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.PostingSteps;
import com.obveria.cityonhand.activity.SelectInvitationActivity;
import com.obveria.cityonhand.base.MyOkHttp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * From SelectInvitationActivity, MiaiActivity's matchmaking post is published under
 * its theme's category; a title under five characters and a photo that can't be uploaded are
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MiaiPostTest {

    @BeforeClass
    public static void servers() {
        // Runs before any form is opened, because filledForm logs in and loads its rows from these
        // servers.
        AppHost.servers();
    }

    /** The form with its required fields filled and one photo, the title left to the test. */
    private static MiaiActivity filledForm(String photo) throws Exception {
        PostingSteps.loggedIn();
        // The form is reached through the chooser's click rather than built directly, so the test
        // follows the path a user takes.
        SelectInvitationActivity chooser = Robolectric.buildActivity(SelectInvitationActivity.class).setup().get();
        chooser.findViewById(R.id.invitation_miai).performClick();
        MiaiActivity form = Device.open(Device.started(MiaiActivity.class), MiaiActivity.class);
        // Rows arrive asynchronously and the steps below address them by position up to 12.
        // Waiting for more than 13 items makes sure those positions exist, giving up to 10
        // seconds.
        AppHost.waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_content)).getAdapter().getItemCount() > 13, 10000);
        choose(form, 2, 1);
        choose(form, 3);
        type(form, 4, "168");
        choose(form, 9, 0);
        PostingSteps.photos(form, 12, file(photo, 1000));
        // A count of 2 in the photo row's own list is taken as the photo having been added.
        // Without this wait, submit could run before the photo is attached.
        AppHost.waitUntil(() -> ((RecyclerView) row(form, 12).findViewById(R.id.recycler_photo)).getAdapter().getItemCount() == 2, 10000);
        return form;
    }

    @Test
    public void aMatchmakingPostIsRefusedWithAShortTitleThenPublishedAndListed() throws Exception {
        MiaiActivity form = filledForm("me.jpg");
        // The count is taken after the form is filled, so only the submit below can change it.
        int before = rows("news").size();
        ((EditText) form.findViewById(R.id.et_title)).setText("征婚");
        form.findViewById(R.id.rb_ok).performClick();
        PostingSteps.toast("文章标题需大于5个字符");
        assertEquals(before, rows("news").size());

        ((EditText) form.findViewById(R.id.et_title)).setText("诚心找一位伴侣");
        ((EditText) form.findViewById(R.id.et_remarks)).setText("爱好跑步");
        form.findViewById(R.id.rb_ok).performClick();
        // published(before) gives back the row stored after the earlier count.
        JSONObject post = PostingSteps.published(before);
        assertEquals("诚心找一位伴侣", post.getString("title"));
        assertEquals("2", post.getString("type"));
        // The checked values come from filledForm: the typed "168" as height, and the option
        // choices as the type and marriage codes.
        assertEquals("168", post.getString("height"));
        assertEquals("1", post.getString("marriage"));
        // filledForm attached one photo, so exactly one picture reaches the post.
        assertEquals(1, post.getJSONArray("pics").size());
        // The category page for the post's own cate_id must list the title, which shows the post
        // was published under that category.
        assertTrue(PostingSteps.categoryPage(post.getString("cate_id")).contains("诚心找一位伴侣"));
    }

    @Test
    public void aPhotoThatCannotBeUploadedStopsThePost() throws Exception {
        MiaiActivity form = filledForm("gone.jpg");
        // The photo is deleted from the cache after it was attached, so the upload on submit has
        // no file to read. A true result from delete proves the file was there.
        assertTrue(new File(Device.app().getCacheDir(), "gone.jpg").delete());
        int before = rows("news").size();
        ((EditText) form.findViewById(R.id.et_title)).setText("诚心找一位伴侣");
        form.findViewById(R.id.rb_ok).performClick();
        PostingSteps.toast("图片上传失败，请重新提交");
        assertEquals(before, rows("news").size());
        // OkHttp keeps the connection whose body it could not finish; the server still reads that
        // body, so the connection is dropped (as the app's process would drop it) before other tests.
        Field client = MyOkHttp.class.getDeclaredField("client");
        // setAccessible lets the reflective read of MyOkHttp's client field go through whatever
        // access the field declares.
        client.setAccessible(true);
        ((OkHttpClient) client.get(MyOkHttp.getInstance())).connectionPool().evictAll();
    }
}
