/*
 * Tests the cancellation-reason screen against the backend stub. The screen is opened with a long
 * order id and an int driver id, and its radio buttons are filled with reasons from the backend.
 * The test submits three times. With nothing chosen, a toast asks for a reason. With the "other"
 * reason chosen and no text, a toast asks for the text. With the first reason chosen, the form is
 * sent, a thanks toast shows, MainActivity starts and the screen finishes.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CancelReasonActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Each round sleeps 50 ms for replies from the stub, then runs 100 ms of queued main-looper
     * work.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theReasonsComeFromTheBackendAndAChosenOneIsSent() throws Exception {
        // The extra types matter: orderId is put as a long (5L) and driverId as an int, and Intent
        // getters asked for another type return their default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelReasonActivity.class)
                .putExtra("orderId", 5L).putExtra("driverId", 1001);
        CancelReasonActivity activity = Robolectric.buildActivity(CancelReasonActivity.class, intent).setup().get();
        RadioGroup reasons = activity.findViewById(R.id.rg_reason);
        RadioButton first = (RadioButton) reasons.getChildAt(0);
        // The first button counts as loaded once it turns visible. The test waits up to 60 rounds
        // for that.
        for (int i = 0; i < 60 && first.getVisibility() != View.VISIBLE; i++) {
            settle(1);
        }
        assertEquals(View.VISIBLE, first.getVisibility());
        assertTrue(first.getText().length() > 0);

        // nothing chosen yet
        activity.findViewById(R.id.btn_submit).performClick();
        // With no choice made, the click only raises a toast.
        assertEquals("请选择一项原因", ShadowToast.getTextOfLatestToast());

        // "other" needs its text
        RadioButton other = null;
        // Finds the "other" button by its text; if several buttons matched, the last one would be
        // kept.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if ("其他原因".contentEquals(((RadioButton) reasons.getChildAt(i)).getText())) {
                other = (RadioButton) reasons.getChildAt(i);
            }
        }
        assertNotNull(other);
        other.performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // Choosing "other" without filling its text still blocks the submit.
        assertEquals("请填写您的理由", ShadowToast.getTextOfLatestToast());

        // Clicking the first reason moves the group's choice away from "other", so the text check
        // no longer applies.
        first.performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        Intent next = null;
        // The request is asynchronous, so the test polls both the looper and the started-activity
        // queue until the next screen shows up.
        for (int i = 0; i < 60 && next == null; i++) {
            settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertNotNull(next);
        assertEquals(com.zentafen.android.YDBiz.Order.HomePage.MainActivity.class.getName(), next.getComponent().getClassName());
        // On success the screen both starts the home page and finishes itself.
        assertTrue(activity.isFinishing());
    }
}
