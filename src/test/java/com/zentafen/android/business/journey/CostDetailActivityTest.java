/*
 * Checks that the cost-detail page of a finished trip shows the trip's date and its fee lines. The
 * test makes an ended order through the TripOrders helpers and reads it back with classicOrder
 * into the order model the page expects. It opens the page with that order, collects every text
 * the page shows, then removes the order from the stub before asserting.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CostDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anEndedTripShowsItsDayAndFeeLines() throws Exception {
        // Set before the trip order is created, with the same value the booking-cancel test uses.
        System.setProperty("backend.trip_step_seconds", "1000");
        OrderInfo ended = TripOrders.ended();
        BOrderEntity order = SubscribeOrderDetailActivityTest.classicOrder(ended.serviceOrderId);
        CostDetailActivity page = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), CostDetailActivity.class)
                .putExtra("borderentity_key", order));
        List<String> shown = TripOrders.texts(page);
        // The order is removed before the assertions, so a failing check still leaves the stub
        // without it.
        TripOrders.delete(ended.serviceOrderId);
        // Today's date as yyyy-MM-dd in the CHINA locale. The second shown text must start with it
        // followed by a space, so the trip's date comes first and its time follows.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Passing the whole list as the message prints every shown text when the check fails.
        assertTrue(shown.toString(), shown.get(1).startsWith(today + " "));
        assertTrue(shown.toString(), shown.contains("费用明细") && shown.contains("起步价") && shown.contains("实付"));
    }
}
