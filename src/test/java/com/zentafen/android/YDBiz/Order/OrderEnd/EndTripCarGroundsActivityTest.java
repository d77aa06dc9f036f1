/*
 * A Robolectric test of the use-reason page for a corporate trip. It ends an order in the backend,
 * marks its local copy corporate with an empty reason, and opens the page with it. Submitting the
 * empty text must keep the page open. Submitting written text must show the success toast, finish
 * the page, and hand the text back in the result intent.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd;

import android.content.Intent;
import android.widget.EditText;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A corporate trip's use reason, written at the trip's end from its menu. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EndTripCarGroundsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anEmptyReasonIsNotSentAWrittenOneIsSentAndHandedBack() throws Exception {
        // Kept at 1000 after the order is stepped to its end, as in the other end-of-trip tests.
        System.setProperty("backend.trip_step_seconds", "1000");
        OrderInfo order = TripOrders.ended();
        // a corporate order, which the server sends with its (still empty) use reason
        order.corporateId = 1;
        // Set only on the copy placed in the intent; the backend's order is not changed.
        order.corp_yc_reason = new OrderInfo.CorpYcReasonBean();
        order.corp_yc_reason.setReason("");
        EndTripCarGroundsActivity page = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), EndTripCarGroundsActivity.class)
                .putExtra("borderentity_key", order));

        // The right title button submits; with an empty reason nothing is sent and the page stays.
        page.findViewById(R.id.button_right).performClick();
        TripOrders.settle();
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_car_grounds_content)).setText("送客户去机场");
        page.findViewById(R.id.button_right).performClick();
        TripOrders.settle();
        assertEquals(page.getString(R.string.txt_submit_car_grounds_success), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The caller reads the written reason back under this extra key.
        assertEquals("送客户去机场", shadowOf(page).getResultIntent().getStringExtra(EndTripCarGroundsActivity.EXTRA_RESULT_CAR_GROUNDS_CONTENT));
        // Deleted only if every assertion above passes.
        TripOrders.delete(order.serviceOrderId);
    }
}
