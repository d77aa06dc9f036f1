/*
 * Tests the page of a cancelled trip for two cases: cancelled while the driver was on the way, and
 * quit after the car arrived. Each test cancels through OrderServiceImpl with an empty callback.
 * It reads the order back from the backend and opens CancelTripAfterActivity with that copy. The
 * free cancel must show the paid tip and no pay text. The late cancel must show the fee and lead
 * to CancelDebtPayActivity.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view;

import android.content.Intent;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.lbs.YcMapUtils.MapUtils;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page of a cancelled trip, as the home page's journey card opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CancelTripAfterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aTripCancelledBeforeTheCarArrivedOwesNothing() throws Exception {
        // Long steps keep the trip at the driver-coming stage until the cancel is sent.
        System.setProperty("backend.trip_step_seconds", "1000");
        MapUtils.readLastLocationInfo();
        OrderInfo order = TripOrders.inService(0);
        // The callback does nothing; the result is checked on the backend's copy after settling,
        // not on the reply.
        OrderServiceImpl.getInstance().cancelOrder(order.serviceOrderId, 0, "", new RequestCallBack<BaseResult>("test") {
        });
        TripOrders.settle();
        OrderInfo cancelled = TripOrders.read(order.serviceOrderId);
        // Status 8 is the same cancelled status the dispatch test expects.
        assertEquals(8, cancelled.status);

        // The page is fed the order as the backend now holds it, not the one inService returned.
        CancelTripAfterActivity page = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), CancelTripAfterActivity.class)
                .putExtra("borderentity_key", cancelled));
        List<String> shown = TripOrders.texts(page);
        // The cancelled label, the paid tip and the start place must be shown, and no text may be
        // exactly "支付".
        assertTrue(shown.toString(), shown.contains("已取消") && shown.contains(page.getString(R.string.txt_cancel_paied_tip))
                && shown.contains("天安门") && !shown.contains("支付"));
    }

    @Test
    public void aTripCancelledAfterTheCarArrivedOwesTheFeeAndGoesToPayIt() throws Exception {
        System.setProperty("backend.trip_step_seconds", "1000");
        MapUtils.readLastLocationInfo();
        // inService(1) puts the car at the pickup, the stage at which the trip tests expect a
        // 10.00 fee.
        OrderInfo order = TripOrders.inService(1);
        OrderServiceImpl.getInstance().tripQuit(order.userId, order.serviceOrderId, "1", "1005", new RequestCallBack<BaseResult>("test") {
        });
        TripOrders.settle();
        // No status is asserted here; the page's texts below show what the backend recorded.
        OrderInfo cancelled = TripOrders.read(order.serviceOrderId);

        CancelTripAfterActivity page = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), CancelTripAfterActivity.class)
                .putExtra("borderentity_key", cancelled));
        List<String> shown = TripOrders.texts(page);
        // The need-to-pay tip, the fee "10" and a pay text must all be whole texts on the page.
        assertTrue(shown.toString(), shown.contains(page.getString(R.string.txt_cancel_need_pay_tip)) && shown.contains("10") && shown.contains("支付"));
        page.findViewById(R.id.btn_pay).performClick();
        TripOrders.settle();
        // The pay button leads to the same debt-pay screen as the fee screen in the trip tests.
        assertEquals(CancelDebtPayActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
