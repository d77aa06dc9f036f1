/*
 * Tests that the about screen's row with id 100002 starts CommonProblemActivity with the title and
 * URL asserted below, read from the Intent the click starts.
 */
package com.zentafen.android.ui.more;

import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anAgreementRowOpensItsPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A 100 ms idle of the paused looper runs what setup posted before the row is clicked; no
        // network wait is needed here.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(100002).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the row opened no page", next);
        assertEquals(CommonProblemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用车服务协议", next.getStringExtra("title"));
        assertEquals("http://www.carservice.example/i/app/service_four_license.php", next.getStringExtra("url"));
    }
}
