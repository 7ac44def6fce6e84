/*
 * Exercises registration, password login and third-party sign-in against the local servers, using
 * the Accounts helpers for typing, tapping, reading toasts and waiting for screens to finish.
 * Outcomes are checked in three places: the toast text, the store's users table read under its
 * lock, and CityOnHandApplication.UserPF, the login state the app saves. Each test uses its own
 * phone number, so rows left by one test never match another's lookups.
 */
package com.obveria.cityonhand.activity;

import static com.obveria.cityonhand.AppHost.value;
import static com.obveria.cityonhand.activity.Accounts.tap;
import static com.obveria.cityonhand.activity.Accounts.toast;
import static com.obveria.cityonhand.activity.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.CacheUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/**
 * Register with the SMS code the stand-in keeps, log in with phone and
 * password, and third-party sign-in, whose service answers with an error; an openid handed to its
 * listener that no account holds leads to binding a phone, after which it signs that user in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Starts from the Me tab's login button, reaches register through the login header, and
     * returns to login with the phone filled in from the register result.
     */
    @Test
    public void registerFromTheMeTabThenLogInWithTheNewAccount() {
        Activity home = Accounts.home(null);
        Accounts.meTab(home, R.id.me_login_btn);
        Activity login = Device.next(3000);
        tap(login, R.id.window_head_right_textview);
        Activity register = Device.next(3000);

        String phone = "13910000001";
        type(register, R.id.register_user_phone_edittext, phone);
        // sentCode taps the get-code button and returns the code kept for this phone; the button's
        // label then contains digits.
        String code = Accounts.sentCode(register, R.id.register_get_code_btn, phone);
        Button getCode = register.findViewById(R.id.register_get_code_btn);
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches(".*\\d+.*"));

        tap(register, R.id.agreement_content);
        Activity agreement = Device.next(3000);
        assertTrue(agreement instanceof FuWuActivity);
        String page = shadowOf((WebView) agreement.findViewById(R.id.activity_webview)).getLastLoadedUrl();
        // The agreement link opens the privacy page under the Api base URL.
        assertEquals(Api.getURL() + "action/ac_base/privacy", page);

        type(register, R.id.register_user_pwd_edittext, "secret1");
        type(register, R.id.register_code_edittext, code);
        // Even with a valid code, the unchecked agreement refuses registration first.
        tap(register, R.id.register_register_btn);
        assertEquals("请阅读《0452e用户服务协议》", toast());
        ((CheckBox) register.findViewById(R.id.agreement_checkbox)).setChecked(true);
        // A code that surely differs from the real one: 000001 when the real one is 000000,
        // otherwise 000000.
        type(register, R.id.register_code_edittext, code.equals("000000") ? "000001" : "000000");
        tap(register, R.id.register_register_btn);
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());

        type(register, R.id.register_code_edittext, code);
        tap(register, R.id.register_register_btn);
        Accounts.finished(register);
        // Delivers register's result to login, which fills the phone field checked next.
        Accounts.result(login, register);
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_user_phone_edittext)).getText().toString());
        tap(login, R.id.login_login_btn);
        Accounts.finished(login);
        JSONObject user;
        synchronized (AppHost.store()) {
            user = AppHost.store().find("users", "user_name", phone);
        }
        // The store keeps the password as typed, so it reads back as secret1.
        assertEquals("secret1", value(user, "user_pass"));
        assertEquals(value(user, "u_id"), CityOnHandApplication.UserPF.readUserId());
    }

    /**
     * A wrong password leaves login open and logged out; the right one saves id, nickname, session
     * key, the push alias and the password in CacheUtils.
     */
    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessageTheRightOneFillsTheUser() {
        JSONObject user = Accounts.user("13910000002");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_phone_edittext, "13910000002");
        type(login, R.id.login_user_pwd_edittext, "wrong");
        tap(login, R.id.login_login_btn);
        // The refusal arrives over the network, so the toast is polled; its text is the server's
        // message.
        AppHost.waitUntil(() -> "账号或密码错误".equals(toast()), 5000);
        assertFalse(login.isFinishing());
        assertFalse(CityOnHandApplication.UserPF.readIsLogin());

        type(login, R.id.login_user_pwd_edittext, value(user, "user_pass"));
        tap(login, R.id.login_login_btn);
        Accounts.finished(login);
        UserPF pf = CityOnHandApplication.UserPF;
        assertTrue(pf.readIsLogin());
        assertEquals(value(user, "u_id"), pf.readUserId());
        assertEquals(value(user, "user_nickname"), pf.readUserNickName());
        assertEquals(value(user, "session_key"), pf.readSessionKey());
        // e.g. u_id 17 gives the alias user_17.
        assertEquals("user_" + value(user, "u_id"), JPushInterface.getAlias(login));
        assertEquals(value(user, "user_pass"), CacheUtils.getString(login, "pass"));
    }

    /**
     * The refused login with other credentials (…0005) must leave the saved name and password of
     * …0004 as they were.
     */
    @Test
    public void aRefusedLoginKeepsTheSavedNameAndPasswordTheNextStartSignsInWith() {
        JSONObject user = Accounts.user("13910000004");
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveUserName("13910000004");
        pf.savePassWord(value(user, "user_pass"));
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_phone_edittext, "13910000005");
        type(login, R.id.login_user_pwd_edittext, "wrong");
        tap(login, R.id.login_login_btn);
        AppHost.waitUntil(() -> "账号或密码错误".equals(toast()), 5000);
        // Joined into one string so a failure shows both values at once.
        assertEquals("13910000004 " + value(user, "user_pass"), pf.readUserName() + " " + pf.readPassWord());
    }

    @Test
    public void thirdPartySignInErrorIsToldAnUnknownIdIsBoundToAPhoneThenSignsIn() {
        Activity home = Accounts.home(null);
        Accounts.meTab(home, R.id.me_login_btn);
        Activity login = Device.next(3000);
        // Each of the three sign-in icons gets the same error toast, and none of them starts a
        // screen.
        for (int id : new int[]{R.id.login_qq_img, R.id.login_wx_img, R.id.login_sina_img}) {
            tap(login, id);
            assertEquals("delete Authorize fail", toast());
        }
        assertNull(shadowOf(login).getNextStartedActivity());

        // A sign-in service that answers hands the listener the openid.
        UMAuthListener signIn = ReflectionHelpers.getField(login, "umdelAuthListener");
        Map<String, String> openid = Collections.singletonMap("openid", "qq-openid-7");
        signIn.onComplete(SHARE_MEDIA.QQ, UMShareAPI.ACTION_AUTHORIZE, openid);
        // No account holds qq-openid-7 yet, so the app opens BindLoginActivity and asks for a
        // phone instead of logging in.
        Activity bind = Device.next(5000);
        assertTrue(bind instanceof BindLoginActivity);
        assertEquals("请绑定手机号", toast());
        assertFalse(CityOnHandApplication.UserPF.readIsLogin());
        String phone = "13910000003";
        type(bind, R.id.bind_user_phone_edittext, phone);
        type(bind, R.id.bind_code_edittext, Accounts.sentCode(bind, R.id.bind_get_code_btn, phone));
        type(bind, R.id.bind_user_pwd_edittext, "bindpw");
        ((CheckBox) bind.findViewById(R.id.agreement_checkbox)).setChecked(true);
        // Binding creates a user with this phone, th_id set to the openid and reg_type "1", as the
        // lookup below checks.
        tap(bind, R.id.bind_bind_btn);
        Accounts.finished(bind);
        Accounts.result(login, bind);
        JSONObject user;
        synchronized (AppHost.store()) {
            user = AppHost.store().find("users", "th_id", "qq-openid-7");
        }
        assertEquals(phone, value(user, "user_name"));
        assertEquals("1", value(user, "reg_type"));

        // The same openid now matches the bound account, so this callback logs in and login
        // finishes.
        signIn.onComplete(SHARE_MEDIA.QQ, UMShareAPI.ACTION_AUTHORIZE, openid);
        Accounts.finished(login);
        assertTrue(CityOnHandApplication.UserPF.readIsLogin());
        assertEquals(value(user, "u_id"), CityOnHandApplication.UserPF.readUserId());
    }
}
