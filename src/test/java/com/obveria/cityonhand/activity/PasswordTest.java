/*
 * Tests three password flows: resetting a forgotten login password with an SMS code, changing the
 * login password from the profile screen and logging in again, and setting then resetting the pay
 * password. reset fills ForgetPwdActivity in a fixed order. The phone goes in first because
 * Accounts.sentCode requests the code for it, then the code and the new password twice, then the
 * confirm tap. Device.next returns the activity each tap opens. Results are checked both in the
 * server store through AppHost.value and in the app's UserPF.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.AppHost.value;
import static com.obveria.cityonhand.activity.Accounts.tap;
import static com.obveria.cityonhand.activity.Accounts.toast;
import static com.obveria.cityonhand.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A forgotten password reset with the SMS code, and changing the login
 * password (then logging in again) and the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** On ForgetPwdActivity: the phone's code asked for and typed with the new password twice. */
    private static void reset(Activity forget, String phone, String password, String again) {
        type(forget, R.id.forget_user_phone_edittext, phone);
        type(forget, R.id.forget_code_edittext, Accounts.sentCode(forget, R.id.forget_get_code_btn, phone));
        type(forget, R.id.input_pwd_edt, password);
        type(forget, R.id.input_pwd_sure_edt, again);
        tap(forget, R.id.update_sure_btn);
    }

    @Test
    public void aForgottenLoginPasswordIsResetWithTheSmsCode() {
        JSONObject user = Accounts.user("13920000001");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forget_pwd_textview);
        Activity forget = Device.next(3000);
        // Type 0 marks a login-password reset; the pay-password path below passes 1.
        assertEquals("0", forget.getIntent().getStringExtra("type"));

        // The mismatched confirmation must give the toast 两次输入的密码不一致. Then only the confirmation
        // field is retyped and submitted again.
        reset(forget, "13920000001", "fresh1", "fresh2");
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.input_pwd_sure_edt, "fresh1");
        tap(forget, R.id.update_sure_btn);
        Accounts.finished(forget);
        assertEquals("fresh1", value(user, "user_pass"));
        // The app's saved password is also replaced, not just the server's.
        assertEquals("fresh1", CityOnHandApplication.UserPF.readPassWord());
    }

    @Test
    public void aChangedLoginPasswordAsksForANewLoginThatTakesIt() {
        JSONObject user = Accounts.user("13920000002");
        // Path to the change screen: the me tab's picture, then the update-password row, then the
        // login-password row.
        Accounts.meTab(Accounts.home(user), R.id.me_user_pic);
        Activity myInfo = Device.next(3000);
        tap(myInfo, R.id.myinfo_updatepwd_layout);
        tap(Device.next(3000), R.id.login_pwd_layout);
        Activity change = Device.next(3000);
        type(change, R.id.input_old_pwd_edt, value(user, "user_pass"));
        type(change, R.id.input_pwd_edt, "changed9");
        type(change, R.id.input_pwd_sure_edt, "changed9");
        tap(change, R.id.update_sure_btn);
        Accounts.finished(change);
        assertEquals("changed9", value(user, "user_pass"));

        // A successful change ends the session. A fresh LoginActivity opens, the profile screen
        // finishes and UserPF reports a logged-out state until the new password is used.
        Activity login = Device.next(3000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(myInfo.isFinishing());
        assertFalse(CityOnHandApplication.UserPF.readIsLogin());
        type(login, R.id.login_user_phone_edittext, "13920000002");
        type(login, R.id.login_user_pwd_edittext, "changed9");
        tap(login, R.id.login_login_btn);
        Accounts.finished(login);
        assertTrue(CityOnHandApplication.UserPF.readIsLogin());
    }

    @Test
    public void thePayPasswordIsSetAndAForgottenOneIsResetApartFromTheLoginPassword() {
        JSONObject user = Accounts.user("13920000003");
        Accounts.loggedIn(user);
        // Built with no extras after loggedIn, so the screen sets a new pay password.
        Activity pay = Robolectric.buildActivity(UpdatePayPwdActivity.class).setup().get();
        type(pay, R.id.input_pwd_edt, "2468");
        type(pay, R.id.input_pwd_sure_edt, "2468");
        tap(pay, R.id.update_sure_btn);
        Accounts.finished(pay);
        assertEquals("2468", value(user, "pay_pass"));

        // A new instance is built because the first one has finished.
        pay = Robolectric.buildActivity(UpdatePayPwdActivity.class).setup().get();
        tap(pay, R.id.forget_pwd);
        Activity forget = Device.next(3000);
        assertEquals("1", forget.getIntent().getStringExtra("type"));
        reset(forget, "13920000003", "1357", "1357");
        Accounts.finished(forget);
        assertEquals("1357", value(user, "pay_pass"));
        // The pay-password reset leaves the login password at the value the account was created
        // with.
        assertEquals("pw0003", value(user, "user_pass"));
    }
}
