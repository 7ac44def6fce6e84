/*
 * Covers the paid actions an owner reaches from the post detail menu: pinning through
 * ArticleUpActivity, pushing through MyPushActivity, and the move to MyPayActivity when the
 * e-coins run short. fromTheMenu logs the owner in, opens IndexDetailActivity with the news tab's
 * extras, waits for isMyPost, taps the named menu row and returns the intent that row started.
 * Each paid confirm then shows a pay password AlertDialog, which payPassword answers; it finds the
 * input with the depth-first search in editText. Coin balances and post fields are read back from
 * the server store through AppHost.value.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.AppHost.value;
import static com.obveria.cityonhand.activity.Reading.menu;
import static com.obveria.cityonhand.Device.started;
import static com.obveria.cityonhand.activity.Reading.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.MyPushActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner pins a post (ArticleUpActivity) and pushes it (MyPushActivity)
 * from the detail page's menu, paying e-coins with the pay password; too few e-coins lead to
 * MyPayActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPostTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** The owner's detail page of post, its menu item tapped, and the screen that item starts. */
    private static Intent fromTheMenu(JSONObject owner, JSONObject post, String item, Class<?> screen) {
        Device.logIn(owner);
        String url = Reading.detailUrl(post);
        Intent intent = new Intent(Device.app(), IndexDetailActivity.class).putExtra("url", url).putExtra("share_url", url)
                .putExtra("title", post.getString("title")).putExtra("img", "").putExtra("panduan", "0");
        IndexDetailActivity detail = Robolectric.buildActivity(IndexDetailActivity.class, intent).setup().get();
        // The test waits for isMyPost before opening the menu, so the menu is built while the page
        // already counts the post as the owner's.
        AppHost.waitUntil(() -> detail.isMyPost, 5000);
        detail.findViewById(R.id.window_head_right_image_one).performClick();
        tap(menu(), item);
        // Returns the intent that started screen, so the caller can build that activity from the
        // same extras.
        return started(screen);
    }

    /** Answers the pay password dialog that shows now. */
    static void payPassword(String password) {
        // Waits until the latest dialog is an AlertDialog that is still showing; a dismissed
        // earlier dialog fails the isShowing check.
        AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 2000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The password field is found by walking the decor view, not by id.
        editText(dialog.getWindow().getDecorView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth-first, children in order. It returns root when root is an EditText, otherwise
     * the first EditText in any child subtree. It returns null when there is none or when root is
     * not a ViewGroup, because the loop condition then fails at once.
     */
    private static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theOwnerPinsAPostPayingWithThePayPasswordAWrongOneLeavesTheCoins() {
        // The owner starts with 100 e-coins and pay password 8888.
        JSONObject owner = Reading.user("13900001301", 100, "8888");
        JSONObject post = Reading.post(owner, "置顶的帖子");
        Intent up = fromTheMenu(owner, post, "置顶", ArticleUpActivity.class);
        assertEquals(post.getString("f_id"), up.getStringExtra("forum_id"));
        ArticleUpActivity pin = Robolectric.buildActivity(ArticleUpActivity.class, up).setup().get();
        TextView price = pin.findViewById(R.id.tv_rmb);
        // The pin price of 30 arrives from the server, so the test waits for it before paying.
        AppHost.waitUntil(() -> "30".equals(price.getText().toString()), 5000);
        assertEquals("置顶的帖子", ((TextView) pin.findViewById(R.id.tv_name)).getText().toString());

        pin.findViewById(R.id.qb_ok).performClick();
        // The wrong password 1234 must leave the balance at 100 and keep the screen open, so the
        // second attempt below runs on the same screen.
        payPassword("1234");
        AppHost.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("100", value(owner, "user_coin"));
        assertFalse(pin.isFinishing());

        pin.findViewById(R.id.qb_ok).performClick();
        payPassword("8888");
        AppHost.waitUntil(pin::isFinishing, 5000);
        // 100 − 30 = 70 after the pin.
        assertEquals("70", value(owner, "user_coin"));
        assertEquals("1", value(post, "top_type"));
        assertEquals("1", value(post, "top_order"));
    }

    @Test
    public void theOwnerPushesAPostTheGivenNumberOfTimes() {
        // The owner starts with 10 e-coins.
        JSONObject owner = Reading.user("13900001302", 10, "8888");
        JSONObject post = Reading.post(owner, "推送的帖子");
        Intent intent = fromTheMenu(owner, post, "推送", MyPushActivity.class);
        MyPushActivity push = Robolectric.buildActivity(MyPushActivity.class, intent).setup().get();
        TextView balance = push.findViewById(R.id.tv_push_balance);
        AppHost.waitUntil(() -> balance.getText().toString().equals("账户余额：10e币"), 5000);
        ((EditText) push.findViewById(R.id.et_push_count)).setText("3");
        push.findViewById(R.id.bt_affirm_push).performClick();
        payPassword("8888");
        AppHost.waitUntil(push::isFinishing, 5000);
        // Three pushes cost 6, as the next test shows, so 10 − 6 = 4.
        assertEquals("4", value(owner, "user_coin"));
        synchronized (AppHost.store()) {
            // The push row for this post must record num 3.
            assertEquals("3", AppHost.store().find("pushes", "f_id", post.getString("f_id")).getString("num"));
        }
    }

    @Test
    public void aPushCountTypedBeforeTheSettingsLoadIsPricedOnceTheyDo() {
        JSONObject owner = Reading.user("13900001304", 10, "8888");
        JSONObject post = Reading.post(owner, "先填次数的帖子");
        Device.logIn(owner);
        // Only create() runs here, so the count is typed before start and resume, and before the
        // push settings have loaded.
        ActivityController<MyPushActivity> screen = Robolectric.buildActivity(MyPushActivity.class,
                new Intent(Device.app(), MyPushActivity.class).putExtra("id", post.getString("f_id"))).create();
        ((EditText) screen.get().findViewById(R.id.et_push_count)).setText("3");
        MyPushActivity push = screen.start().resume().visible().get();
        AppHost.waitUntil(() -> Device.text(push, R.id.tv_push_balance).equals("账户余额：10e币"), 5000);
        // The count typed early is still priced once the settings arrive: 3 pushes at 2 e-coins
        // each gives 6e币.
        assertEquals("6e币", Device.text(push, R.id.et_push_price));
    }

    @Test
    public void tooFewCoinsForAPinOrAPushLeadToMyPay() {
        // A balance of 5 is below both the pin price of 30 and the 6 that 3 pushes cost.
        JSONObject owner = Reading.user("13900001303", 5, "8888");
        JSONObject post = Reading.post(owner, "余额不足的帖子");
        ArticleUpActivity pin = Robolectric.buildActivity(ArticleUpActivity.class,
                fromTheMenu(owner, post, "置顶", ArticleUpActivity.class)).setup().get();
        AppHost.waitUntil(() -> "30".equals(((TextView) pin.findViewById(R.id.tv_rmb)).getText().toString()), 5000);
        pin.findViewById(R.id.qb_ok).performClick();
        payPassword("8888");
        started(MyPayActivity.class);

        // The push screen is built directly with the post's f_id as the id extra, not through the
        // menu.
        MyPushActivity push = Robolectric.buildActivity(MyPushActivity.class,
                new Intent(Device.app(), MyPushActivity.class).putExtra("id", post.getString("f_id"))).setup().get();
        AppHost.waitUntil(() -> ((TextView) push.findViewById(R.id.tv_push_balance)).getText().toString().contains("5e币"), 5000);
        ((EditText) push.findViewById(R.id.et_push_count)).setText("3");
        push.findViewById(R.id.bt_affirm_push).performClick();
        payPassword("8888");
        started(MyPayActivity.class);
        // Neither attempt takes any coins.
        assertEquals("5", value(owner, "user_coin"));
    }
}
