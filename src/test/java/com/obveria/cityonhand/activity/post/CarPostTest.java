/*
 * Robolectric test of publishing a car post, run against the local servers, with a 3000dp tall
 * screen so that more of the form's rows are laid out together. Form rows are addressed by adapter
 * position through the PostingSteps helpers. Every picker screen is found with forResult, built
 * with that intent, and its answer handed back with receiveResult. The store's "news" table is
 * counted before publishing and the new row is checked field by field, then found on the car
 * category's page.
 */
package com.obveria.cityonhand.activity.post;

import static com.obveria.cityonhand.activity.PostingSteps.choose;
import static com.obveria.cityonhand.activity.PostingSteps.file;
import static com.obveria.cityonhand.activity.PostingSteps.forResult;
import static com.obveria.cityonhand.activity.PostingSteps.row;
import static com.obveria.cityonhand.activity.PostingSteps.rows;
import static com.obveria.cityonhand.activity.PostingSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.PostingSteps;
import com.obveria.cityonhand.activity.RantHomeSearchActivity;
import com.obveria.cityonhand.activity.SelectInvitationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * From SelectInvitationActivity, PostsCarActivity's car post takes its brand and
 * series through CarBrandActivity and CarTypeActivity, a community, a date, recommend chips and
 * photos, and is published under the car theme's category and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CarPostTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void aCarPostWithBrandSeriesAndPhotosIsPublishedAndListed() throws Exception {
        PostingSteps.loggedIn();
        SelectInvitationActivity chooser = Robolectric.buildActivity(SelectInvitationActivity.class).setup().get();
        chooser.findViewById(R.id.invitation_car).performClick();
        PostsCarActivity form = Device.open(Device.started(PostsCarActivity.class), PostsCarActivity.class);
        // More than 19 rows means the form's fields have arrived from the server; the wait lasts
        // up to 10000 ms.
        AppHost.waitUntil(() -> ((RecyclerView) form.findViewById(R.id.rv_content)).getAdapter().getItemCount() > 19, 10000);
        ((EditText) form.findViewById(R.id.et_title)).setText("自用卡罗拉转让");

        // Row 2 is the brand and series field; tapping it starts CarBrandActivity for a result.
        row(form, 2).findViewById(R.id.et_content).performClick();
        ShadowActivity.IntentForResult brandPick = forResult(form, CarBrandActivity.class.getName());
        CarBrandActivity brands = Robolectric.buildActivity(CarBrandActivity.class, brandPick.intent).setup().get();
        RecyclerView brandList = brands.findViewById(R.id.rv_car_brand_list);
        // Four brands are listed. The frames are run before getChildAt, which only sees views
        // already laid out, and child 3 is the fourth brand.
        AppHost.waitUntil(() -> brandList.getAdapter().getItemCount() == 4, 10000);
        Device.frames(brands, 32);
        brandList.getChildAt(3).performClick();
        ShadowActivity.IntentForResult seriesPick = forResult(brands, CarTypeActivity.class.getName());
        CarTypeActivity series = Robolectric.buildActivity(CarTypeActivity.class, seriesPick.intent).setup().get();
        RecyclerView seriesList = series.findViewById(R.id.rv_car_type);
        AppHost.waitUntil(() -> seriesList.getAdapter().getItemCount() == 1, 10000);
        Device.frames(series, 32);
        seriesList.getChildAt(0).performClick();
        // The series answer goes to the brand screen first, which then finishes. Its own result,
        // set on receiving the series, is what goes to the form, which shows the series name
        // "卡罗拉".
        shadowOf(brands).receiveResult(seriesPick.intent, shadowOf(series).getResultCode(), shadowOf(series).getResultIntent());
        assertTrue(brands.isFinishing());
        shadowOf(form).receiveResult(brandPick.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("卡罗拉", ((TextView) row(form, 2).findViewById(R.id.et_content)).getText().toString());

        choose(form, 3, 0);
        choose(form, 4, 1);
        row(form, 5).findViewById(R.id.et_content).performClick();
        ShadowActivity.IntentForResult search = forResult(form, RantHomeSearchActivity.class.getName());
        RantHomeSearchActivity communities = Robolectric.buildActivity(RantHomeSearchActivity.class, search.intent).setup().get();
        ((EditText) communities.findViewById(R.id.ranthomesearch_et)).setText("江畔");
        RecyclerView found = communities.findViewById(R.id.ranthomesearch_recycler);
        AppHost.waitUntil(() -> found.getAdapter().getItemCount() == 1, 10000);
        Device.frames(communities, 32);
        found.getChildAt(0).performClick();
        // The search for "江畔" finds one community, and its result is handed to the form's row 5.
        shadowOf(form).receiveResult(search.intent, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());
        type(form, 6, "6.5");
        type(form, 7, "3.2");
        choose(form, 8);
        type(form, 17, "13800000001");
        // Row 18 takes one photo; its photo list then counts 2 items, while the published post has
        // 1 pic.
        PostingSteps.photos(form, 18, file("car.jpg", 1200));
        AppHost.waitUntil(() -> ((RecyclerView) row(form, 18).findViewById(R.id.recycler_photo)).getAdapter().getItemCount() == 2, 10000);
        RecyclerView chips = form.findViewById(R.id.rv_recommend);
        // Tapping the first two recommend chips fills the remarks with "车况良好无事故", which is
        // published as the post's content.
        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        assertEquals("车况良好无事故", ((TextView) form.findViewById(R.id.et_remarks)).getText().toString());

        // The "news" row count before publishing is passed to PostingSteps.published, so a row
        // added by this publish can be told apart.
        int before = rows("news").size();
        form.findViewById(R.id.rb_ok).performClick();
        JSONObject post = PostingSteps.published(before);
        assertEquals("自用卡罗拉转让", post.getString("title"));
        // bcode and scode are both "2" for the fourth brand and its only series. cate_id "2" is
        // the category whose page must list the title.
        assertEquals("2", post.getString("bcode"));
        assertEquals("2", post.getString("scode"));
        assertEquals("车况良好无事故", post.getString("content"));
        assertEquals(1, post.getJSONArray("pics").size());
        assertEquals("2", post.getString("cate_id"));
        assertTrue(PostingSteps.categoryPage("2").contains("自用卡罗拉转让"));
    }
}
