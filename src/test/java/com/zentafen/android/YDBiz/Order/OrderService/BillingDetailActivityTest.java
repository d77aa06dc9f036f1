/*
 * Tests one tick of the fare loop for a trip in service, and the billing detail screen fed with
 * its result. OrderBillingManager is built for the order with a callback that stores the fetched
 * model. doNext is called once, and after settling the same model opens BillingDetailActivity.
 * That screen's texts must show the fee lines.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.apilib.service.order.OrderBillingManager;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The fare so far of a trip in service, as the billing loop fetches it and the billing detail shows it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillingDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theBillingLoopsFareOpensAsItsFeeLines() throws Exception {
        // This class has no per-test setup, so the long step time is set here to keep the trip
        // where inService left it.
        System.setProperty("backend.trip_step_seconds", "1000");
        OrderInfo order = TripOrders.inService(2);
        // A one-element array lets the anonymous callback, which can only capture final locals,
        // hand its result out to the test.
        final OrderBillingModel[] fare = new OrderBillingModel[1];
        OrderBillingManager loop = OrderBillingManager.build().model(order).addCallBack(new OrderBillingManager.OnOrderBillingReturnCallback() {
            @Override
            public void onResult(OrderBillingModel model) {
                fare[0] = model;
            }
        });
        // one tick of the 30 s loop
        loop.doNext(0);
        TripOrders.settle();
        assertNotNull(fare[0]);

        // as a tap on the car's fare marker opens it
        BillingDetailActivity detail = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), BillingDetailActivity.class)
                .putExtra("info", fare[0]).putExtra("url", "https://www.carhire.example/cms/page/new_jijia.html#bj_asap_2"));
        List<String> shown = TripOrders.texts(detail);
        // The fee-line label must be a whole text, while "22.96" only has to occur somewhere in
        // the joined texts, so any formatting around the amount still passes.
        assertTrue(shown.toString(), shown.contains("起步价") && shown.toString().contains("22.96"));
    }
}
