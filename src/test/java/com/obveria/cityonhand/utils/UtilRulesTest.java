/*
 * Checks small utility rules, each test on its own: a coordinate conversion, the start-up settings
 * read through MainJsonUtil, address completion by UrlUtils, the login gate in ToolUtil, and the
 * compress folder in FileUtil. MainJsonObjMap is a static field that the settings test sets and
 * clears, and it is cleared after every test.
 */
package com.obveria.cityonhand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseApplication;
import com.obveria.cityonhand.entity.MainJsonEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The rules of the small utilities that screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetSettings() {
        // The settings map is static and outlives a test, so it is cleared so that no test sees
        // another's settings.
        BaseApplication.MainJsonObjMap = null;
    }

    @Test
    public void baiduCoordinatesOfTiananmenTurnIntoGps() {
        // Converting 39.915, 116.404 must give 39.907253, 116.391384, each to within 1e-6.
        double[] gps = GPSUtil.bd09_To_gps84(39.915, 116.404);
        assertEquals(39.907253, gps[0], 1e-6);
        assertEquals(116.391384, gps[1], 1e-6);
    }

    @Test
    public void theStartUpSettingsGiveTheHeaderColourAndSwitchesElseWhite() {
        // A colour without # such as ff6600 becomes the opaque 0xffff6600; a switch value of "1"
        // reads as on and "0" as off.
        BaseApplication.MainJsonObjMap = FastJsonUtils.getJsonMap("{\"main_color\":\"ff6600\","
                + "\"switchs\":{\"takeout_switch\":\"1\",\"coupon_switch\":\"0\"},\"is_update\":\"0\"}");
        MainJsonEntity settings = MainJsonUtil.getMainJson();
        assertEquals(0xffff6600, settings.getMainColor());
        assertTrue(settings.getOpenTakeout());
        assertFalse(settings.getOpenCoupon());

        // Both a missing settings map and an unparsable colour such as "orange" fall back to the
        // app's white.
        int white = app.getColor(R.color.white);
        BaseApplication.MainJsonObjMap = null;
        assertEquals(white, MainJsonUtil.getMainJson().getMainColor());
        assertEquals(white, MainJsonUtil.parseColor("orange"));
    }

    @Test
    public void serverFileAddressesAreMadeAbsolute() {
        // A blank value becomes "", an absolute address only loses its leading space, and a path
        // starting with / is joined to Api.getURL() without a doubled slash.
        assertEquals("", UrlUtils.verifyUrl("  "));
        assertEquals("https://cdn.example/1.jpg", UrlUtils.verifyUrl(" https://cdn.example/1.jpg"));
        assertEquals(Api.getURL() + "uploads/1.jpg", UrlUtils.verifyUrl("/uploads/1.jpg"));
    }

    @Test
    public void aGuestIsSentToTheLoginScreen() {
        // A guest check returns false and also starts LoginActivity with FLAG_ACTIVITY_NEW_TASK; a
        // logged-in check starts nothing.
        CityOnHandApplication.UserPF.saveIsLogin(false);
        assertFalse(ToolUtil.getIsLogin(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        CityOnHandApplication.UserPF.saveIsLogin(true);
        assertTrue(ToolUtil.getIsLogin(app));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theCompressFolderIsMadeInTheCacheAndEmptiedAfterPosting() throws Exception {
        // The folder name comes from the luban_compress string, and getDiskFileDir creates the
        // folder under the internal or external cache directory.
        File dir = new File(FileUtil.getDiskFileDir(app, app.getString(R.string.luban_compress)));
        assertTrue(dir.isDirectory());
        assertTrue(dir.getParentFile().equals(app.getCacheDir()) || dir.getParentFile().equals(app.getExternalCacheDir()));
        File photo = new File(dir, "1.jpg");
        assertTrue(photo.createNewFile());

        // Clearing deletes the files inside the folder but keeps the folder itself.
        FileUtil.clearCompressCache();
        assertFalse(photo.exists());
        assertTrue(dir.isDirectory());
    }
}
