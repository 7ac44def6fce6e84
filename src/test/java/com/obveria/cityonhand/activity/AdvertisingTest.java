/*
 * Each test logs in a fresh user by phone number through MoneyHost and drives the ad screens by
 * tapping, typing and picking list-popup entries. It then checks the toasts, the extras passed
 * between screens, the URLs the WebViews load, and the rows the servers' store keeps. Picture
 * choices come from pick, which answers the screen's pending for-result start with a JPEG that
 * picture writes to the cache folder. The store is read and changed only inside synchronized
 * blocks on it, because the servers answer requests while the tests read it.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.stubs.Store;
import com.yalantis.ucrop.UCrop;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * From the Me tab's ad management, an ad form (budget minimum, cropped picture), the
 * advertiser's qualification (agreement, both pictures), its change, and the e-coin check when the
 * ad is submitted; the ad page reloads its releases on the event the submit posts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

    @BeforeClass
    public static void servers() {
        // Brings up the servers once, before any test in the class runs, so every screen below has
        // something to talk to.
        AppHost.servers();
    }

    /** The picker (or uCrop) hands back what the person chose: a picture file. */
    private static void pick(Activity activity, Intent result) {
        // Takes the oldest pending for-result start, so a picker followed by uCrop needs two pick
        // calls in that order; the reply goes back with the request code of that start.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    /**
     * Writes a real 400×200 JPEG at quality 90, so whatever decodes or crops the chosen file gets
     * a valid picture and not an empty file.
     */
    private static Uri picture(String name) throws IOException {
        File file = new File(Device.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** 首页轮播 has no budget field: it is priced by its days (at lunbo_e_pay a day), which it needs. */
    @Test
    public void carouselAdIsPricedByItsDays() throws IOException {
        MoneyHost.loggedIn("13900001512");
        // Started directly with an empty tiezi_id, skipping the Me tab; the test waits for the
        // zero balance because the form fills in only once the server has answered.
        Activity form = Robolectric.buildActivity(AdvertisingActivity.class, new Intent().putExtra("tiezi_id", "")).setup().get();
        AppHost.waitUntil(() -> "0e币".equals(((TextView) form.findViewById(R.id.advertising_lunbo_yue_tv)).getText().toString()), 8000);
        Device.tap(form, R.id.advertising_xingshi_ns);
        // Position 1 in the form-type popup picks the carousel, which shows its own day field
        // instead of a budget.
        shadowOf(Device.app()).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.advertising_lunbotu_ll).getVisibility());
        Device.tap(form, R.id.advertising_tupian_iv);
        pick(form, new Intent().setData(picture("banner.jpg")));
        // The second pick answers uCrop, whose result carries the cropped file in EXTRA_OUTPUT_URI
        // and not in the data Uri.
        pick(form, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture("banner_cropped.jpg")));
        Device.tap(form, R.id.advertising_goto_tv);
        assertEquals("请输入投放天数", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.advertising_lunbo_day_et)).setText("3");
        Device.tap(form, R.id.advertising_goto_tv);
        Intent add = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(AddZiZhiActivity.class.getName(), add.getComponent().getClassName());
        // Type 4, three days and a pay_money of 300.0, so the daily price the form loaded works
        // out to 100 (3 × 100 = 300.0).
        assertEquals("4 300.0 3 1", add.getStringExtra("type") + " " + add.getStringExtra("pay_money") + " "
                + add.getStringExtra("pay_day") + " " + add.getStringExtra("column_name"));
    }

    @Test
    public void adWithQualificationIsTakenOnlyWhenTheECoinsCoverItsBudget() throws IOException {
        JSONObject user = MoneyHost.loggedIn("13900001511");
        String uid = user.getString("u_id");
        String hecheng = AppHost.servers().apiUrl() + "/hecheng/action/advert/";
        Device.tap(MoneyHost.meTab(), R.id.me_toufang_layout);
        ActivityController<MyEarningsActivity> earnings = MoneyHost.next(MyEarningsActivity.class);
        // The earnings page opens on the user's income page, whose URL ends in the uid.
        assertEquals(hecheng + "Myncome/" + uid, Device.lastUrl(MoneyHost.webView(earnings.get())));

        Device.tap(earnings.get(), R.id.window_head_right_textview);
        Activity form = Device.open(Device.started(), AdvertisingActivity.class);
        AppHost.waitUntil(() -> "0e币".equals(((TextView) form.findViewById(R.id.advertising_yue_tv)).getText().toString()), 8000);
        EditText budget = form.findViewById(R.id.advertising_ggyusuan_et);
        budget.setText("4000");
        Device.tap(form, R.id.advertising_goto_tv);
        // A budget of 4000 is under the 5000 minimum, so the form refuses it before it looks at
        // the picture.
        assertEquals("广告预算最低5000e币", ShadowToast.getTextOfLatestToast());
        budget.setText("6000");
        // Exposure follows the budget as it is typed: 6000 × 200 = 1200000 at the default price.
        assertEquals("1200000", ((TextView) form.findViewById(R.id.advertising_baoguang_tv)).getText().toString());
        Device.tap(form, R.id.advertising_price_ns);
        ListView prices = shadowOf(Device.app()).getLatestListPopupWindow().getListView();
        // Entry 0, priority placement, halves the rate: 6000 × 100 = 600000.
        prices.performItemClick(null, 0, 0);
        assertEquals("600000 1e币=100曝光量【优先投放】", ((TextView) form.findViewById(R.id.advertising_baoguang_tv)).getText() + " "
                + ((TextView) form.findViewById(R.id.advertising_danjia_tv)).getText());
        Device.tap(form, R.id.advertising_goto_tv);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        Device.tap(form, R.id.advertising_tupian_iv);
        pick(form, new Intent().setData(picture("ad.jpg")));
        pick(form, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture("ad_cropped.jpg")));
        Device.tap(form, R.id.advertising_goto_tv);

        Activity add = Device.open(Device.started(), AddZiZhiActivity.class);
        // The budget reaches the qualification screen as a string extra.
        assertEquals("6000", add.getIntent().getStringExtra("pay_money"));
        Device.tap(add, R.id.add_zizhi_goto_tv);
        assertEquals("请同意", ShadowToast.getTextOfLatestToast());
        Device.tap(add, R.id.zizhi_xieyi_tv);
        // The agreement link opens a WebActivity whose URL extra is the qualification agreement
        // page.
        assertEquals(hecheng + "Qualification_agreement", Device.open(Device.started(), WebActivity.class).getIntent().getStringExtra("URL"));
        ((CheckBox) add.findViewById(R.id.add_zizhi_tongyi)).setChecked(true);
        ((EditText) add.findViewById(R.id.add_zizhi_name_et)).setText("王小明");
        ((EditText) add.findViewById(R.id.add_zizhi_num_et)).setText("230100199001010011");
        Device.tap(add, R.id.zhengjian_zheng_iv);
        pick(add, new Intent().setData(picture("front.jpg")));
        Device.tap(add, R.id.add_zizhi_goto_tv);
        // With only the front photo picked, the form still counts as incomplete.
        assertEquals("资料项填写不全请继续完善", ShadowToast.getTextOfLatestToast());
        Device.tap(add, R.id.zhengjian_fan_iv);
        pick(add, new Intent().setData(picture("back.jpg")));
        Device.tap(add, R.id.add_zizhi_goto_tv);

        ActivityController<ZiZhiActivity> zizhi = MoneyHost.next(ZiZhiActivity.class);
        JSONObject qualification;
        synchronized (AppHost.servers().store) {
            qualification = AppHost.servers().store.find("qualifications", "u_id", uid);
        }
        // The stored type is 1 because the type spinner was never touched.
        assertEquals("1", AppHost.value(qualification, "Qualification_type"));
        assertEquals(hecheng + "Qualifications/" + uid, Device.lastUrl(MoneyHost.webView(zizhi.get())));

        // Change the qualification: the form comes filled from the server, a new name is kept.
        Device.tap(zizhi.get(), R.id.window_head_right_textview);
        Activity modify = Device.open(Device.started(), ModifyZiZhiActivity.class);
        EditText name = modify.findViewById(R.id.add_zizhi_name_et);
        AppHost.waitUntil(() -> "王小明".equals(name.getText().toString()), 8000);
        // The back picture comes from the server after the name does; submitting before it arrives
        // would send the form without it.
        AppHost.waitUntil(() -> !"".equals(ReflectionHelpers.getField(modify, "fanmian")), 8000);
        name.setText("王明");
        ((CheckBox) modify.findViewById(R.id.add_zizhi_tongyi)).setChecked(true);
        Device.tap(modify, R.id.add_zizhi_goto_tv);
        AppHost.waitUntil(modify::isFinishing, 8000);
        // The qualification row read earlier is checked again here, and it shows the new name
        // after the change.
        assertEquals("王明", AppHost.value(qualification, "Qualification_name"));

        // The page's submit: with no e-coins the ad is refused; once the user has them it is taken and paid.
        ZiZhiActivity.androidinterface page = (ZiZhiActivity.androidinterface)
                shadowOf(MoneyHost.webView(zizhi.get())).getJavascriptInterface("hiszone");
        // The bridge's submit is called directly, as the page's script would call it.
        page.submit();
        // The refusal arrives asynchronously, so the test waits for the loading dialog to close
        // before it reads the store.
        AppHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        List<JSONObject> ads;
        synchronized (AppHost.servers().store) {
            ads = AppHost.servers().store.where("ads", "user_id", uid);
            assertTrue(ads.isEmpty());
            // The balance is set on the same object the server debits, as the 500 asserted below
            // shows: 6500 − 6000 = 500.
            user.put("user_coin", "6500");
        }
        // A refused submit leaves the qualification page open.
        assertTrue(!zizhi.get().isFinishing());
        page.submit();
        AppHost.waitUntil(zizhi.get()::isFinishing, 8000);
        synchronized (AppHost.servers().store) {
            ads = AppHost.servers().store.where("ads", "user_id", uid);
            assertEquals(1, ads.size());
            assertEquals("3", ads.get(0).getString("type"));
            assertEquals("500", user.getString("user_coin"));
        }
        // Pausing and resuming makes the earnings page act on the event the submit posted, which
        // switches it to the user's releases.
        earnings.pause().resume();
        assertEquals(hecheng + "My_release/" + uid, Device.lastUrl(MoneyHost.webView(earnings.get())));

        // The releases page edits the ad: the form comes filled from it; leaving the form reloads the releases.
        ((MyEarningsActivity.androidinterface) shadowOf(MoneyHost.webView(earnings.get())).getJavascriptInterface("hiszone"))
                .edit_advertising(ads.get(0).getString("id"));
        Activity edit = Device.open(Device.started(), AdvertisingActivity.class);
        AppHost.waitUntil(() -> "6000".equals(((EditText) edit.findViewById(R.id.advertising_ggyusuan_et)).getText().toString()), 8000);
        assertEquals("全站覆盖", ((TextView) edit.findViewById(R.id.advertising_xingshi_ns)).getText().toString());
        // Blanking the page first means the assertion below can pass only if the releases are
        // loaded again, not left from the earlier load.
        MoneyHost.webView(earnings.get()).loadUrl("about:blank");
        // Back leaves the edit form without saving, and that alone must trigger the reload.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        earnings.pause().resume();
        assertEquals(hecheng + "My_release/" + uid, Device.lastUrl(MoneyHost.webView(earnings.get())));
    }

    /** 永久买断 checks its own amount: a budget left in another form's hidden field doesn't count. */
    @Test
    public void buyoutChecksItsOwnAmount() {
        MoneyHost.loggedIn("13900001514");
        Activity form = Robolectric.buildActivity(AdvertisingActivity.class, new Intent().putExtra("tiezi_id", "")).setup().get();
        AppHost.waitUntil(() -> "0e币".equals(((TextView) form.findViewById(R.id.advertising_maiduan_yue_tv)).getText().toString()), 8000);
        ((EditText) form.findViewById(R.id.advertising_ggyusuan_et)).setText("6000");
        Device.tap(form, R.id.advertising_xingshi_ns);
        // Entry 2 is the buyout, which shows its own section while the budget section keeps the
        // 6000 typed above.
        shadowOf(Device.app()).getLatestListPopupWindow().getListView().performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.advertising_maiduan_ll).getVisibility());
        Device.tap(form, R.id.advertising_goto_tv);
        // The 6000 in the hidden budget field does not count, so the minimum is still reported.
        assertEquals("广告预算最低5000e币", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A stored picture that is gone leaves the ad and the qualification without one, so each asks
     * for it; a form the server refuses closes its loading dialog and says why. (Native graphics,
     * so that what the server answers for a missing file doesn't decode as a picture.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lostPicturesAreAskedForAndARefusedFormSaysWhy() {
        String uid = MoneyHost.loggedIn("13900001515").getString("u_id");
        JSONObject ad;
        synchronized (AppHost.servers().store) {
            ad = AppHost.servers().store.insert("ads", "id", Store.row("user_id", uid, "type", "3", "forum_id", "", "ad_url", "",
                    "pay_money", "6000", "Exposure", "1200000", "ad_img", AppHost.servers().apiUrl() + "/uploads/advert/gone.jpg"));
            AppHost.servers().store.insert("qualifications", "q_id", Store.row("u_id", uid, "Qualification_type", "1",
                    "Qualification_name", "王小明", "Qualification_number", "230100199001010011",
                    "Qualification_positive", "uploads/qualification/gone.jpg", "Qualification_negative", "uploads/qualification/gone.jpg"));
        }
        Activity edit = Robolectric.buildActivity(AdvertisingActivity.class,
                new Intent().putExtra("tiezi_id", "").putExtra("ad_id", ad.getString("id"))).setup().get();
        // ggPic ends up null once the picture fails to load, and the submit below then asks for a
        // picture.
        AppHost.waitUntil(() -> ReflectionHelpers.getField(edit, "ggPic") == null, 8000);
        Device.tap(edit, R.id.advertising_goto_tv);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // Started with no extras, the change form loads the user's stored qualification, whose
        // photos point at files that are not there.
        Activity modify = Robolectric.buildActivity(ModifyZiZhiActivity.class).setup().get();
        AppHost.waitUntil(() -> ReflectionHelpers.getField(modify, "fanmian") == null, 8000);
        ((CheckBox) modify.findViewById(R.id.add_zizhi_tongyi)).setChecked(true);
        Device.tap(modify, R.id.add_zizhi_goto_tv);
        assertEquals("资料项填写不全请继续完善", ShadowToast.getTextOfLatestToast());

        // The stale session key makes the server refuse the next request, which is what the toast
        // and the closed dialog show.
        CityOnHandApplication.UserPF.saveSessionKey("stale");
        Robolectric.buildActivity(AdvertisingActivity.class, new Intent().putExtra("tiezi_id", "")).setup();
        AppHost.waitUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Photos picked for one qualification type are dropped when the type is switched. */
    @Test
    public void switchingTheTypeDropsThePickedPhotos() throws IOException {
        MoneyHost.loggedIn("13900001513");
        Activity add = Robolectric.buildActivity(AddZiZhiActivity.class).setup().get();
        ((CheckBox) add.findViewById(R.id.add_zizhi_tongyi)).setChecked(true);
        ((EditText) add.findViewById(R.id.add_zizhi_name_et)).setText("王小明");
        ((EditText) add.findViewById(R.id.add_zizhi_num_et)).setText("230100199001010011");
        Device.tap(add, R.id.zhengjian_zheng_iv);
        pick(add, new Intent().setData(picture("front.jpg")));
        Device.tap(add, R.id.zhengjian_fan_iv);
        pick(add, new Intent().setData(picture("back.jpg")));
        Device.tap(add, R.id.add_zizhi_spinner);
        // Position 1 switches the qualification type after both photos are picked, so the submit
        // that follows finds them dropped.
        shadowOf(Device.app()).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
        Device.tap(add, R.id.add_zizhi_goto_tv);
        assertEquals("资料项填写不全请继续完善", ShadowToast.getTextOfLatestToast());
    }
}
