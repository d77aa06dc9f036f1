/*
 * Tests the welcome guide screen. The guide has four pages, and the last page's button starts
 * HomeActivity and finishes the guide. On a later launch of the same version, pressing back at
 * once and destroying the screen keeps it from starting the home screen afterwards.
 */
package com.zentafen.android.ui;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide a new version shows: its last page's button leads to the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WelcomeActivityTest {

    @Test
    public void theGuidesLastPageLeadsToTheHomeScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages are indexed from 0, so with 4 pages index 3 is the last.
        pager.setCurrentItem(3);  // as the user swipes to the last page
        settle();
        Button start = welcome.view.findViewById(R.id.button);
        // The button must be on screen and laid out with a real size, not just present in the view
        // tree.
        assertTrue(start.isShown() && start.getWidth() > 0 && start.getHeight() > 0);
        assertTrue(texts(welcome).toString(), texts(welcome).contains("进入首页"));
        start.performClick();
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void backInTheFirstSecondLeavesWithoutOpeningTheHomeScreen() throws Exception {
        // a later launch of the same version, which goes on to the home screen by itself
        ZentafenApplication.getApplication().getPrefereces().edit().putInt("pre_version_code",
                CommonUtil.getCurrentVersion(ZentafenApplication.getApplication())).commit();
        // The stored previous version code now equals the running one, and commit has written it
        // synchronously before the screen is built.
        ActivityController<WelcomeActivity> shown = Robolectric.buildActivity(WelcomeActivity.class).setup();
        shown.get().onBackPressed();
        shown.pause().stop().destroy();
        // After the destroy, settling gives any delayed move about 6 s of looper time; nothing may
        // have been started by then.
        settle();
        assertNull(shadowOf(shown.get()).getNextStartedActivity());
    }
}
