/*
 * Drives the home screen against the local backend stub and checks that tapping the title bar's
 * right image opens a child fragment tagged "discovery" showing four expected labels. The main
 * looper is paused, so every wait goes through settle(). Each settle() call gives background work
 * real time to run, then advances the main looper by hand. The test then reads the panel's texts
 * by walking its view tree with collect().
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketCenter;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscoveryMainActivityTest {

    /**
     * Runs once before any test in the class, so the stub is already answering when the activity
     * issues its first requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** The backend's market centre shows the gift box in the title bar; tapping it opens the discovery panel with its pages. */
    @Test
    public void giftBoxOpensTheDiscoveryPanelWithTheMarketPages() throws Exception {
        // Grants every permission listed in PermissionConstants.permissions before the activity is
        // built, so setup runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View gift = activity.findViewById(R.id.image_right);
        // Polls for up to 60 rounds, each taking at least 50 ms of real time and 200 ms of looper
        // time, and stops as soon as the image becomes visible; the assert below reports a
        // timeout.
        for (int i = 0; i < 60 && gift.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.VISIBLE, gift.getVisibility());

        gift.performClick();
        // The discovery panel is added under the title fragment, so it has to be looked up in that
        // fragment's child manager, not in the activity's manager.
        Fragment title = activity.getSupportFragmentManager().findFragmentByTag("HOME_TITLE_TAG");
        Fragment discovery = null;
        for (int i = 0; i < 20 && discovery == null; i++) {
            settle();
            discovery = title.getChildFragmentManager().findFragmentByTag("discovery");
        }
        assertNotNull("the discovery panel did not open", discovery);
        // One more round after the fragment appears, so its view can be filled before the texts
        // are read.
        settle();
        List<String> texts = new ArrayList<>();
        collect(discovery.getView(), texts);
        for (String shown : new String[]{"新人礼包", "首单立减", "接送机优惠", "接送机八折"}) {
            assertTrue(shown + " not in " + texts, texts.contains(shown));
        }
    }

    /**
     * The sleep lets threads off the main looper progress in real time; idleFor then runs the
     * main-looper tasks due within 200 ms of fake time, which paused mode does not run on its own.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Depth-first, in child order, adds the text of every TextView; a null view matches neither
     * check and adds nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
