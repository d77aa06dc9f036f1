/*
 * Tests the bill-doubt form, and provides endedOrder, the order fixture the bill-detail tests also
 * use. The test commits three times. With no item ticked, a toast asks for one. With "other"
 * ticked and its text empty, a toast says nothing was filled in. With the time item ticked as well
 * and text filled, the form is sent. The test then waits for the screen to finish with RESULT_OK,
 * the result the bill-detail page reacts to.
 */
package com.zentafen.android.business.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentDoubtActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** An ended order as the trip pages hand it on under "borderentity_key". */
    static BOrderEntity endedOrder() throws Exception {
        // Parsed with the app's own parseJSONObject from snake_case keys, with status 7 and driver
        // 1001, a driver the stub serves. Each call builds a new object, so callers can change
        // endTime, status or payAmount without affecting each other.
        return BOrderEntity.parseJSONObject(new JSONObject("{\"service_order_id\":5,\"status\":7,\"driver_id\":1001,"
                + "\"driver_name\":\"Wang Lei\",\"car_type_id\":2,\"car_type\":\"Comfort\",\"city\":\"bj\","
                + "\"start_position\":\"北京站\",\"end_position\":\"首都机场\",\"vehicle_number\":\"A-10001\"}"));
    }

    @Test
    public void aBillDoubtNeedsAnItemAndTheOtherTextThenIsSent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDoubtActivity.class)
                .putExtra("borderentity_key", endedOrder());
        PaymentDoubtActivity activity = Robolectric.buildActivity(PaymentDoubtActivity.class, intent).setup().get();
        // One idle so setup work runs; the first two commits are checked on the form alone.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(R.id.commitBtn).performClick();
        assertEquals("请选择疑议项", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.otherCheck)).setChecked(true);
        activity.findViewById(R.id.commitBtn).performClick();
        assertEquals("未填写内容", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.timeCheck)).setChecked(true);
        ((EditText) activity.findViewById(R.id.otherEdit)).setText("绕路了");
        activity.findViewById(R.id.commitBtn).performClick();
        // Sending goes through the stub, so the test waits up to 60 rounds for the screen to
        // finish.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("提交成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
