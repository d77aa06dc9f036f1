/*
 * Checks the network-error page's retry button. After a click the page stays open through the
 * first second of main-looper time and has finished by the fourth, so its close is posted with a
 * delay inside that window.
 */
package com.zentafen.android.common;

import android.os.Looper;

import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetErrorShowActivityTest {

    @Test
    public void retryWithTheNetworkBackClosesThePage() {
        NetErrorShowActivity page = Robolectric.buildActivity(NetErrorShowActivity.class).setup().get();
        page.findViewById(R.id.tv_retry).performClick();
        // In paused mode idleFor advances only the looper's own clock, so these waits cost no real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }
}
