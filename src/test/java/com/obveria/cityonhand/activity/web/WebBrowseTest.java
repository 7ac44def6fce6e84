/*
 * Starts WebBrowseActivity with a url, title, right icon and nickname in its intent. It inspects
 * the system WebView that backs the X5WebView through Robolectric's shadow. One test checks the
 * first load, checks that onRefresh loads the same url again, and checks that the refresh layout
 * is disabled for the "我的人脉" title. The other test calls the page's "detail" JavaScript bridge and
 * checks both the saved picture and the media scan broadcast.
 */
package com.obveria.cityonhand.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.widget.X5WebView;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WebBrowseActivity loads its url, reloads on a swipe and saves the page as a picture. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowseTest {

    /**
     * The loaded url is compared as PAGE plus "?u_id=1", the query that start adds.
     */
    private static final String PAGE = Api.getURL() + "action/ac_base/about";

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    private static WebBrowseActivity start(String title) {
        Intent intent = new Intent().putExtra("url", PAGE + "?u_id=1").putExtra("title", title)
                .putExtra("title_img_right", R.mipmap.icon_shared).putExtra("nickName", "阿明");
        return Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();
    }

    /** The page's WebView: the system one the X5WebView runs on. */
    public static WebView page(Activity browse) {
        ViewGroup refresh = browse.findViewById(R.id.srl_refresh);
        // Only the refresh layout's direct children are searched. With no X5WebView among them,
        // the lookup fails the test.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof X5WebView) {
                return (WebView) ((X5WebView) refresh.getChildAt(i)).getView();
            }
        }
        throw new AssertionError("no X5WebView");
    }

    @Test
    public void itLoadsItsUrlAndASwipeReloadsItExceptOnTheContactsPage() {
        WebBrowseActivity browse = start("个人店铺");
        WebView web = page(browse);
        assertEquals(PAGE + "?u_id=1", shadowOf(web).getLastLoadedUrl());
        // Loading another page first means the next check can only pass if onRefresh loads the
        // page url again.
        web.loadUrl("about:blank");
        browse.onRefresh();
        assertEquals(PAGE + "?u_id=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(browse.findViewById(R.id.srl_refresh).isEnabled());
        // A second screen started with the "我的人脉" title has its refresh layout disabled from the
        // start.
        assertFalse(start("我的人脉").findViewById(R.id.srl_refresh).isEnabled());
    }

    @Test
    public void itsBridgeSavesThePageAsAPictureInTheCameraFolder() {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder is created beforehand because listFiles returns null for a directory that
        // does not exist.
        camera.mkdirs();
        WebBrowseActivity browse = start("个人店铺");
        Device.frames(browse, 100);
        // The bridge object is the one the page registered under the name "detail".
        Object bridge = shadowOf(page(browse)).getJavascriptInterface("detail");
        ((WebBrowseActivity.androidinterface) bridge).downloadGghImg();
        AppHost.waitUntil(() -> "图片保存图库成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        File[] saved = camera.listFiles();
        // Exactly one file in the folder shows that a single picture was written.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        List<Intent> sent = shadowOf(Device.app()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
        assertEquals("file://" + saved[0].getPath(), sent.get(sent.size() - 1).getDataString());
    }
}
