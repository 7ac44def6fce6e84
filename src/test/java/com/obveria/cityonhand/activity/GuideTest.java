/*
 * Sets up the preferences of an upgraded install: privacy consent given, a stored version one
 * below the installed version code, and for the first test a logged-in user. It then launches the
 * app through Device.startApp. The first test checks that the guide opens, the stored version is
 * raised and the login flag is cleared. It then fake-drags four times and expects MainActivity
 * next, with the guide finishing. The second test splits each drag into two smaller moves and
 * counts MainActivity starts, requiring exactly one.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.utils.SystemUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first start after an upgrade (a lower stored version code) shows the guide
 * and logs the user out; swiping past its last page opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void upgradeShowsGuideAndSwipingPastTheLastPageOpensHome() {
        int version = SystemUtil.getVersionCode(Device.app());
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsAgreementPrivacy(true);
        // A stored version lower than the installed one, here version - 1, is what makes startApp
        // treat this as an upgrade.
        pf.saveAppVersion(version - 1);
        pf.saveIsLogin(true);
        Activity guide = Device.startApp();
        assertTrue(guide instanceof GuideActivity);
        assertEquals(version, pf.readAppVersion());
        assertFalse(pf.readIsLogin());

        ViewPager pages = guide.findViewById(R.id.viewpager);
        for (int swipe = 0; swipe < 4; swipe++) {
            // Checked before every swipe, so the guide must stay open until the fourth swipe, the
            // one past its last page.
            assertFalse(guide.isFinishing());
            pages.beginFakeDrag();
            // A negative dx drags the pages leftward, forward; 0.6 of the width is more than half,
            // so each drag moves on a page.
            pages.fakeDragBy(-pages.getWidth() * 0.6f);
            pages.endFakeDrag();
            Device.frames(guide, 600);
        }
        assertTrue(Device.next(1000) instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void draggingOnPastTheLastPageOpensHomeOnlyOnce() {
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveIsAgreementPrivacy(true);
        pf.saveAppVersion(SystemUtil.getVersionCode(Device.app()) - 1);
        Activity guide = Device.startApp();
        ViewPager pages = guide.findViewById(R.id.viewpager);
        for (int swipe = 0; swipe < 4; swipe++) {
            pages.beginFakeDrag();
            // Each gesture is split into two 0.3-width moves: the same distance, but more scroll
            // events past the last page. A handler that opened Home on each event would then start
            // it more than once.
            pages.fakeDragBy(-pages.getWidth() * 0.3f);
            pages.fakeDragBy(-pages.getWidth() * 0.3f);
            pages.endFakeDrag();
            Device.frames(guide, 600);
        }
        int homes = 0;
        // Drains the app's started-activity queue until it returns null and counts every
        // MainActivity entry among them.
        for (Intent next; (next = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            homes += MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }
}
