package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 5: the app's start, from the manifest's launcher, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void firstRunShowsGuideAfterConsentAndLaterStartShowsHomeWithFiveTabs() {
        Activity splash = Device.launch();
        assertTrue(splash instanceof SplashActivity);
        AppHost.waitUntil(() -> shadowOf(Device.app()).getLatestPopupWindow() != null, 2000);
        shadowOf(Device.app()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_yinsi_yes).performClick();
        Device.answerPermissions(splash, true);
        assertTrue(Device.next(8000) instanceof GuideActivity);

        Activity later = Device.launch();
        Activity home = Device.next(8000);
        assertTrue(later.isFinishing());
        assertTrue(home instanceof MainActivity);
        Device.frames(home, 1000);
        int[] labels = {R.id.btn_tab_text_1, R.id.btn_tab_text_2, R.id.btn_tab_text_3, R.id.btn_tab_text_4, R.id.btn_tab_text_5};
        StringBuilder tabs = new StringBuilder();
        for (int id : labels) {
            tabs.append(((TextView) home.findViewById(id)).getText()).append(' ');
        }
        assertEquals("资讯 通讯 社交 福利 我的 ", tabs.toString());
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.main_tabmain_viewPager)).getAdapter().getCount());
    }
}
