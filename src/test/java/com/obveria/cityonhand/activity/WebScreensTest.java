/*
 * Each test starts a web screen with an intent extra naming its page, checks the header title and
 * the URL the web view loaded, then calls the JavaScript bridge object the screen registered
 * directly as Java and checks the started screen, the toast or whether the screen finishes. The
 * helpers look views up by activity_webview and window_head_name, so they fit only screens laid
 * out with those ids; WebActivity is read through its pull-to-refresh view instead.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import com.obveria.cityonhand.Device;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.network.Api;
import com.pullrefresh.ui.PullToRefreshWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web screens load the address their extras give, and their bridges do what they name. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * A path relative to Api.getURL(); one served page is reused by every screen here.
     */
    private static final String PAGE = "action/ac_base/about";

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        // The intent carries no component; buildActivity supplies the activity class.
        return Robolectric.buildActivity(type, new Intent().putExtra(key, value)).setup().get();
    }

    private static String loaded(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.activity_webview)).getLastLoadedUrl();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.window_head_name)).getText().toString();
    }

    private static Object bridge(Activity screen, String name) {
        // Returns whatever object the screen registered under that name, or null when there is
        // none; callers cast it to the screen's own bridge class.
        return shadowOf((WebView) screen.findViewById(R.id.activity_webview)).getJavascriptInterface(name);
    }

    /** A page without a title is the vote ranking: it loads for the user; its bridge adds votes and asks to log in. */
    @Test
    public void webViewRankingLoadsForTheUserAndItsBridgeOpensAddTicketAndLogin() {
        // Saving user id 7 makes the screen append u_id=7; since the URL already has "?rank=1" it
        // is joined with &, giving "?rank=1&u_id=7".
        CityOnHandApplication.UserPF.saveUserId("7");
        WebViewActivity web = start(WebViewActivity.class, "URL", Api.getURL() + PAGE + "?rank=1");
        // The intent carries no title extra, and the screen shows the ranking title.
        assertEquals("投票排行榜", title(web));
        assertEquals(Api.getURL() + PAGE + "?rank=1&u_id=7", loaded(web));
        WebViewActivity.androidinterface js = (WebViewActivity.androidinterface) bridge(web, "detail");
        js.tojump(Api.getURL() + PAGE);
        assertEquals(Api.getURL() + PAGE, Device.startedFor(AddTicketActivity.class).getStringExtra("UURL"));
        js.openLogin();
        // The return value is unused; what counts is that LoginActivity was started, together with
        // the toast checked next.
        Device.startedFor(LoginActivity.class);
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTicketLoadsItsPageAndItsBridgePaysOpensAUserAndJumpsBackToTheRanking() {
        // The ranking screen is started first so jumpto can be seen finishing it.
        WebViewActivity ranking = start(WebViewActivity.class, "URL", Api.getURL() + PAGE);
        AddTicketActivity add = start(AddTicketActivity.class, "UURL", Api.getURL() + PAGE);
        assertEquals("加票", title(add));
        assertEquals(Api.getURL() + PAGE, loaded(add));
        AddTicketActivity.androidinterface js = (AddTicketActivity.androidinterface) bridge(add, "ping");
        js.pingpay();
        Device.startedFor(MyPayActivity.class);
        // tojump with "1" also leads to the payment screen.
        js.tojump("1");
        Device.startedFor(MyPayActivity.class);
        js.userInfoDetail("u");
        assertEquals("u", Device.startedFor(UserInfoWebActivity.class).getStringExtra("url"));
        // jumpto finishes the earlier ranking screen and this one, and opens a new ranking on the
        // given URL.
        js.jumpto(Api.getURL() + PAGE + "?rank=2");
        assertTrue(ranking.isFinishing());
        assertEquals(Api.getURL() + PAGE + "?rank=2", Device.startedFor(WebViewActivity.class).getStringExtra("URL"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void fuWuShowsTheServiceTermsAndItsBridgeOpensAddTicket() {
        FuWuActivity terms = Robolectric.buildActivity(FuWuActivity.class).setup().get();
        // FuWuActivity needs no extras; it always loads the privacy path.
        assertEquals(Api.getURL() + "action/ac_base/privacy", loaded(terms));
        assertTrue(AppHost.page(loaded(terms)).contains("用户服务协议"));
        ((FuWuActivity.androidinterface) bridge(terms, "detail")).tojump(Api.getURL() + PAGE);
        assertEquals(Api.getURL() + PAGE, Device.startedFor(AddTicketActivity.class).getStringExtra("UURL"));
    }

    @Test
    public void webActivityAndAddBankCardLoadTheirExtrasAndTheirBridgesPayOrClose() {
        WebActivity web = start(WebActivity.class, "URL", Api.getURL() + PAGE);
        WebView page = ((PullToRefreshWebView) web.findViewById(R.id.refresh_webview)).getRefreshableView();
        assertEquals(Api.getURL() + PAGE, shadowOf(page).getLastLoadedUrl());
        // WebActivity registers its bridge as "hiszone" on the refreshable web view.
        WebActivity.androidinterface js = (WebActivity.androidinterface) shadowOf(page).getJavascriptInterface("hiszone");
        js.Recharge();
        Device.startedFor(MyPayActivity.class);
        // success shows its message as a toast and closes the screen.
        js.success("投放成功");
        assertEquals("投放成功", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());

        // AddBankCardActivity takes its address from the "add_bank" extra.
        AddBankCardActivity bank = start(AddBankCardActivity.class, "add_bank", Api.getURL() + PAGE);
        assertEquals("添加银行卡", title(bank));
        assertEquals(Api.getURL() + PAGE, loaded(bank));
        ((AddBankCardActivity.androidinterface) bridge(bank, "hiszone")).goback_last();
        assertTrue(bank.isFinishing());
    }
}
