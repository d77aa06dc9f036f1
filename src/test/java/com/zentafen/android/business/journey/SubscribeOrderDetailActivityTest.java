/*
 * Tests cancelling a booked trip from its detail page. It also provides classicOrder, which the
 * cost-detail test reuses. classicOrder fetches an order through OrderRequest.getOrderDetail and
 * parses the response's "result" object into BOrderEntity. The test makes an in-service order and
 * opens the page with it. It first dismisses the confirm dialog with its negative button and
 * checks the page stays open. It then confirms, and checks that the reason page receives the order
 * and driver ids and that the stub stores status 8 for the order.
 */
package com.zentafen.android.business.journey;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.request.order.OrderRequest;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscribeOrderDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** The order as the order list hands it on: read back and parsed by the classic order model. */
    static BOrderEntity classicOrder(String id) throws Exception {
        // A one-slot array lets the anonymous listener hand the body back, since a captured local
        // cannot be reassigned.
        final String[] body = new String[1];
        OrderRequest.getOrderDetail(RuntimeEnvironment.getApplication(), id, new ApiRequestTask.TaskListener() {
            @Override
            public void onAPIStart() {
            }

            @Override
            public void onAPIComplete(int code, String result) {
                body[0] = result;
            }
        });
        // Waits up to 20 TripOrders rounds. If no reply comes, body[0] stays null and the parse
        // below fails.
        for (int i = 0; i < 20 && body[0] == null; i++) {
            TripOrders.settle();
        }
        // The payload sits under "result" in the response; only that object is parsed.
        return BOrderEntity.parseJSONObject(new JSONObject(body[0]).getJSONObject("result"));
    }

    @Test
    public void cancellingTheBookingLeadsToTheReasonPage() throws Exception {
        // Set before the order is made, with the same value the cost-detail test uses.
        System.setProperty("backend.trip_step_seconds", "1000");
        OrderInfo created = TripOrders.inService(0);
        BOrderEntity order = classicOrder(created.serviceOrderId);
        SubscribeOrderDetailActivity page = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), SubscribeOrderDetailActivity.class)
                .putExtra("borderentity_key", order).putExtra("reserve_titl", "预订信息"));

        page.findViewById(R.id.button_right).performClick();
        // The confirm dialog is taken as the most recent alert dialog shown.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // "不取消" keeps the booking
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets any work from the negative button run before the page is checked.
        TripOrders.settle();
        assertFalse(page.isFinishing());

        page.findViewById(R.id.button_right).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        // Cancelling goes through the stub, so the test polls for up to 10 rounds until a started
        // screen appears.
        for (int i = 0; i < 10 && next == null; i++) {
            TripOrders.settle();
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CancelReasonActivity.class.getName(), next.getComponent().getClassName());
        // The ids come through as a long and an int, the types CancelReasonActivityTest also
        // passes.
        assertEquals(order.serviceOrderId, next.getLongExtra("orderId", 0));
        assertEquals(1001, next.getIntExtra("driverId", 0));
        assertTrue(page.isFinishing());
        // Reading the order back from the stub shows the cancel reached the backend.
        assertEquals(8, TripOrders.read(created.serviceOrderId).status);
    }
}
