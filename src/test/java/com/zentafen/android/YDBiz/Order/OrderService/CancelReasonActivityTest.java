/*
 * Tests the cancel-reason screen for order "1001" against the stubbed backend. The open helper
 * builds the screen with its four extras and advances the paused main looper. Each test then
 * clicks a reason row and the submit button. Picking row 5 with no text typed must raise a toast
 * asking for the reason. Picking row 0 must send the cancel, finish the screen and start
 * MainActivity.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.my.Login;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CancelReasonActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void choosingOtherWithoutTextAsksForTheReason() {
        CancelReasonActivity activity = open();

        ListView reasons = activity.findViewById(R.id.lv_cancel_reason);
        // Row 5 is clicked with a null view, which this test treats as the free-text "other"
        // reason; nothing is typed into its field.
        reasons.performItemClick(null, 5, 5);
        activity.findViewById(R.id.btn_submit).performClick();
        // Idling the paused main looper runs whatever the submit click posted before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写您的理由", ShadowToast.getTextOfLatestToast());
    }

    /** A reason picked is sent, and the screen gives way to the home page. */
    @Test
    public void aPickedReasonIsSentAndTheHomePageComesBack() throws Exception {
        CancelReasonActivity activity = open();

        ((ListView) activity.findViewById(R.id.lv_cancel_reason)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_submit).performClick();
        // Login.waitFor blocks until the screen finishes, so the test does not rely on a fixed
        // number of looper rounds for the send to come back.
        Login.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static CancelReasonActivity open() {
        // The screen is opened for order "1001" with the driver-collected, black and relief flags
        // all false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelReasonActivity.class)
                .putExtra("orderId", "1001")
                .putExtra("driverCollected", false)
                .putExtra("is_black", false)
                .putExtra("isRelief", false);
        CancelReasonActivity activity = Robolectric.buildActivity(CancelReasonActivity.class, intent).setup().get();
        // Advances the paused main looper by 100 ms so that work posted during setup has run
        // before any clicks.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }
}
