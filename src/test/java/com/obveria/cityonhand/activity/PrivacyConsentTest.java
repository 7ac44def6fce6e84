/*
 * Each test launches the app on a fresh start, waits for the popup window the splash screen opens
 * and taps one of its buttons. It then checks what UserPF stored, which screen follows and whether
 * any permission was requested.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The privacy popup of a first start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /**
     * This is called once before the class's tests, only for its effect; the returned object is
     * discarded.
     */
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /**
     * Device.launch returns the splash screen. The popup is looked up on the application's shadow,
     * so the tap hits a null if no popup appeared within the 2000 ms wait.
     */
    private static Activity tapOnPopup(int id) {
        Activity splash = Device.launch();
        AppHost.waitUntil(() -> shadowOf(Device.app()).getLatestPopupWindow() != null, 2000);
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return splash;
    }

    @Test
    public void agreeingSavesItAndAsksForPermissions() {
        Activity splash = tapOnPopup(R.id.popup_yinsi_yes);
        assertTrue(CityOnHandApplication.UserPF.readIsAgreementPrivacy());
        // containsAll lets the request hold more permissions, but each of these three must be in
        // it.
        assertTrue(Arrays.asList(Device.permissionRequest(splash).requestedPermissions).containsAll(
                Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
    }

    @Test
    public void decliningSavesItAsksNothingAndGoesOn() {
        Activity splash = tapOnPopup(R.id.popup_yinsi_no);
        assertTrue(CityOnHandApplication.UserPF.readIsCancelAgreementPrivacy());
        assertFalse(CityOnHandApplication.UserPF.readIsAgreementPrivacy());
        // After declining, the start still goes on: the next screen must be GuideActivity, and the
        // splash screen asked for no permission.
        assertTrue(Device.next(8000) instanceof GuideActivity);
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }
}
