/*
 * Checks that an ended order in the order list opens the end-trip page. TripOrders.ended sets up
 * the order, TripOrders.open builds an activity from an intent, and TripOrders.settle advances
 * background and looper work. The list's last row is expected to hold that order. Clicking the row
 * records an intent carrying the order under "borderentity_key", and that intent then builds the
 * end page, which must offer "确认并支付".
 */
package com.zentafen.android.my.order;

import android.content.Intent;
import android.widget.ListView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyOrderActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** A trip that ended unpaid opens, from its row in the order list, the end page with the order. */
    @Test
    public void anEndedOrderInTheListOpensItsEndPage() throws Exception {
        // Set up before the list opens, so the list's reply includes it as its last row.
        OrderInfo ended = TripOrders.ended();
        MyOrderActivity activity = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        ListView list = activity.findViewById(R.id.lv_my_order);
        // getChildAt counts only the rows laid out, so this index equals the adapter position only
        // while the list shows from its first item.
        android.view.View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals(ended.serviceOrderId, ((OrderInfo) list.getItemAtPosition(list.getChildCount() - 1)).serviceOrderId);

        row.findViewById(R.id.content).performClick();
        Intent next = null;
        // Opening the order can take several rounds of work, so the loop settles up to 60 times
        // and stops at the first recorded start.
        for (int i = 0; i < 60 && next == null; i++) {
            TripOrders.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(EndTripActivity.class.getName(), next.getComponent().getClassName());
        OrderInfo opened = (OrderInfo) next.getSerializableExtra("borderentity_key");
        assertEquals(ended.serviceOrderId, opened.serviceOrderId);
        // The order reaches the end page with the same id and status 7.
        assertEquals(7, opened.status);
        EndTripActivity end = TripOrders.open(next);
        // The assertion message lists every text on the page, so a failure shows what was there
        // instead.
        assertTrue(TripOrders.texts(end).toString(), TripOrders.texts(end).contains("确认并支付"));
    }
}
