/*
 * Tests the day-rental and half-day-rental forms. The day form starts at 8 hours and lists three
 * priced car types, with 舒适型 first. Submitting without a pickup point shows a toast and opens
 * nothing. Once a pickup is picked, submitting opens UserDecideActivity with an order of product
 * type 12 and car type 2. The half-day form's order has product type 11 and starts at the time the
 * form showed. Both tests submit through submitted, which reuses the ordercar settle helper.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarRizuActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aDayRentalNeedsItsPickUpPointThenGoesToDispatch() throws Exception {
        OrderCarRizuActivity activity = Robolectric.buildActivity(OrderCarRizuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The default duration, read before any choice is made.
        assertEquals("8小时", ((TextView) activity.findViewById(R.id.order_car_duration_text)).getText().toString());
        // the car types the city's day rental is priced for
        ListAdapter cars = ((GridView) activity.findViewById(R.id.order_car_type_grid)).getAdapter();
        // The grid holds CarPriceEntity items, three of them for this city.
        assertEquals(3, cars.getCount());
        assertEquals("舒适型", ((CarPriceEntity) cars.getItem(0)).getName());

        activity.findViewById(R.id.order_car_submit).performClick();
        assertEquals("请选择上车地点", ShadowToast.getTextOfLatestToast());
        // A missing pickup point stops the submit before any screen starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_ordercar_start_address_text1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                OrderCarRightNowActivityTest.address("北京站", "北京市东城区毛家湾胡同甲13号", "39.9", "116.42")));
        // The picked address shows in a different text view from the field that was tapped.
        assertEquals("北京站", ((TextView) activity.findViewById(R.id.order_car_start_address_text)).getText().toString());

        Intent next = submitted(activity);
        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        BOrderEntity order = (BOrderEntity) next.getSerializableExtra("data");
        assertTrue(order.serviceOrderId > 0);
        assertEquals(12, order.productTypeId);
        // No car type is chosen in this test, so 2 is what the form submits by default.
        assertEquals(2, order.carTypeId);
    }

    @Test
    public void aHalfDayRentalStartsAtTheTimeShown() throws Exception {
        OrderCarBanRizuActivity activity = Robolectric.buildActivity(OrderCarBanRizuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Read before submitting, so it is the start time the form offered.
        String shown = ((TextView) activity.findViewById(R.id.order_car_time_text)).getText().toString();

        activity.findViewById(R.id.btn_ordercar_start_address_text1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                OrderCarRightNowActivityTest.address("北京站", "北京市东城区毛家湾胡同甲13号", "39.9", "116.42")));
        BOrderEntity order = (BOrderEntity) submitted(activity).getSerializableExtra("data");
        assertEquals(11, order.productTypeId);
        // Formats the order's expectStartTime in milliseconds with the pattern the screen shows.
        // Seconds are dropped by the pattern, so any start time within the shown minute passes.
        assertEquals(shown, new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(new Date(order.expectStartTime)));
    }

    /** Submits the form and waits for the screen it opens. */
    private static Intent submitted(Activity activity) throws Exception {
        // Polls up to 80 rounds. It fails with the latest toast if no screen opens, otherwise it
        // returns the started intent.
        activity.findViewById(R.id.order_car_submit).performClick();
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            OrderCarRightNowActivityTest.settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen after submit; toast " + ShadowToast.getTextOfLatestToast(), next);
        return next;
    }
}
