/*
 * Checks the trip-end screen for an order built from fixed JSON. When the fee is computed, the
 * screen shows the driver and a pay button. A click on that button charges through the stub
 * backend and moves to the pay-mode screen with the "unpaid" toast. When the fee is not computed,
 * the bottom bar is hidden. endedOrder builds the order, and open starts the screen with it and
 * idles the looper.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EndTripActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * feeComputed is the only value the tests vary. payStatus is set to 1 for both after parsing,
     * which overrides whatever the parse gave.
     */
    private static BOrderEntity endedOrder(int feeComputed) throws Exception {
        BOrderEntity order = BOrderEntity.parseJSONObject(new JSONObject("{\"service_order_id\":5,\"status\":7,"
                + "\"driver_id\":1001,\"driver_name\":\"Wang Lei\",\"vehicle_number\":\"A-10001\",\"car_type_id\":2,"
                + "\"city\":\"bj\",\"start_position\":\"北京站\",\"end_position\":\"首都机场\"}"));
        order.is_fee_computed = feeComputed;
        order.payStatus = 1;
        return order;
    }

    private static EndTripActivity open(BOrderEntity order) {
        // The screen reads the order from the "borderentity_key" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndTripActivity.class)
                .putExtra("borderentity_key", order);
        EndTripActivity activity = Robolectric.buildActivity(EndTripActivity.class, intent).setup().get();
        // Lets work posted during setup run, since the paused looper would otherwise hold it back.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void anUnpaidTripIsChargedAndStaysUnpaidSoThePayModesOpen() throws Exception {
        EndTripActivity activity = open(endedOrder(1));
        assertEquals("Wang Lei", ((TextView) activity.findViewById(R.id.trip_driver_name_tv)).getText().toString());
        Button pay = activity.findViewById(R.id.btn_endtrip_submit_btn);
        assertEquals("确认并支付", pay.getText().toString());

        pay.performClick();
        Intent next = null;
        // Up to 60 rounds of 50 ms real sleep and 100 ms of looper time, until the pay reply
        // starts the next screen.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(EndTripChoosePayModeActivity.class.getName(), next.getComponent().getClassName());
        // This toast shows that the charge left the order unpaid, which is why the pay-mode screen
        // opens.
        assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTripWhoseFeeIsNotComputedOffersNoPayment() throws Exception {
        EndTripActivity activity = open(endedOrder(0));
        // With the fee not computed, the whole bottom bar is GONE, not merely disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomLL).getVisibility());
    }
}
