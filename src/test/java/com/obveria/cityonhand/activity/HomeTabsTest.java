/*
 * Starts the app with consent recorded, so it lands on Home. It clicks four bottom tabs and checks
 * which fragment class the FragmentPagerAdapter gives for the pager's current item. The Social tab
 * is clicked while logged out and must start LoginActivity without moving the pager. Once the
 * login flag is set in UserPF, the same click must show SocialFragment.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.fragment.CommunicationFragment;
import com.obveria.cityonhand.fragment.FuliFragment;
import com.obveria.cityonhand.fragment.MeFragment;
import com.obveria.cityonhand.fragment.NewsFragment;
import com.obveria.cityonhand.fragment.SocialFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home's five tabs; the Social tab opens only for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void tabsOpenTheirPagesAndSocialAsksALoggedOutUserToLogIn() {
        Device.consented();
        Activity home = Device.startApp();
        ViewPager pager = home.findViewById(R.id.main_tabmain_viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        // tabs and shown are parallel arrays: tabs[i] must bring shown[i] up, visited in the order
        // 5, 4, 2, 1.
        int[] tabs = {R.id.id_tab_bottom_5, R.id.id_tab_bottom_4, R.id.id_tab_bottom_2, R.id.id_tab_bottom_1};
        Class<?>[] shown = {MeFragment.class, FuliFragment.class, CommunicationFragment.class, NewsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Only classes are compared, since FragmentPagerAdapter.getItem builds a fragment and
            // need not return the instance on screen.
            assertEquals(shown[i], pages.getItem(pager.getCurrentItem()).getClass());
        }

        home.findViewById(R.id.id_tab_bottom_3).performClick();
        // Item 0 is where the last loop click (tab 1) left the pager, so this shows the logged-out
        // Social click did not switch pages.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Sets only the stored login flag; no login request is made.
        CityOnHandApplication.UserPF.saveIsLogin(true);
        home.findViewById(R.id.id_tab_bottom_3).performClick();
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof SocialFragment);
        // Runs frames so the newly shown SocialFragment goes through its startup in this test.
        Device.frames(home, 500);
    }
}
