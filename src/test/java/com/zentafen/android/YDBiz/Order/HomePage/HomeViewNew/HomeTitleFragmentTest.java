/*
 * Checks the home page's title bar through the full MainActivity under Robolectric, with a paused
 * looper and a backend stub. open grants the app's permissions, builds the activity and waits
 * until "北京" is shown. waitFor alternates real sleeps with 200 ms looper steps and collects every
 * visible TextView text on screen again, until the wanted text appears or 60 rounds pass. Started
 * activities are read from the shadow, which records intents instead of launching them, so each
 * getNextStartedActivity call takes the next one off that record.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.RedPointImageView;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's title bar (HomeTitleFragment). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTitleFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** The title bar: the head opens login (not signed in), the city opens the city picker, the menu button the all-business list. */
    @Test
    public void titleBarControlsLeadWhereTheirHandlersSay() throws Exception {
        MainActivity activity = open();
        waitFor(activity, "北京");
        activity.findViewById(R.id.icon_my_layout).performClick();
        waitFor(activity, "北京");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(900); // the title bar drops a second tap within 800 ms
        activity.findViewById(R.id.ll_middle).performClick();
        waitFor(activity, "北京");
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCityZCActivity.class.getName(), city.getComponent().getClassName());
        // Pins the City_from value the title bar sends to the city picker; the default of 0 would
        // show up if the extra were missing.
        assertEquals(7, city.getIntExtra("City_from", 0));
        activity.findViewById(R.id.ll_middle).performClick();
        // This tap comes well within 800 ms of the previous one, so no activity must have been
        // started.
        assertEquals("a quick second tap opens nothing", null, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.order_type_menu_all_open_btn).performClick();
        // Waits for the all-business popup's text before checking that the latest popup window is
        // showing.
        waitFor(activity, "全部业务");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Switching the all-business button's unread dot redraws the button. */
    @Test
    public void theBusinessDotIsRedrawnWhenSwitched() throws Exception {
        RedPointImageView button = open().findViewById(R.id.order_type_menu_all_open_btn);
        // The dot is switched off first and the invalidated flag cleared, so that only the switch
        // back to true is measured.
        button.setShowPoint(false);
        shadowOf(button).clearWasInvalidated();
        button.setShowPoint(true);
        assertTrue(shadowOf(button).wasInvalidated());
    }

    private static MainActivity open() throws InterruptedException {
        // All permissions the app lists are granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(activity, "北京");
        return activity;
    }

    /**
     * Each round clears the list and collects again, so the returned list is a single snapshot. It
     * is returned even when the text never appeared, which leaves the verdict to the caller's own
     * assertions; open uses it only as a wait.
     */
    private static List<String> waitFor(MainActivity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60 && !texts.contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, so texts in hidden
        // panels never count.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
