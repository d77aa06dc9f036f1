/*
 * Tests the immediate car-order form, and provides the address and settle helpers that the other
 * ordercar tests reuse. The test taps the start and end fields and checks each opens its own
 * picker screen. It hands picked addresses back with receiveResult and checks both fields show the
 * address names. It then submits and waits for UserDecideActivity to receive the created order
 * under "data".
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarRightNowActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Builds an address in city "bj" with coordinates kept as strings. Fields not set here keep
     * their defaults.
     */
    public static AddressFromWebEntity address(String name, String desc, String lat, String lng) {
        AddressFromWebEntity a = new AddressFromWebEntity();
        a.address = name;
        a.address_desc = desc;
        a.cityShort = "bj";
        a.lat = lat;
        a.lng = lng;
        return a;
    }

    /**
     * Each round sleeps 50 ms for stub replies, then runs 100 ms of queued main-looper work.
     */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void pickedAddressesAreSubmittedAndTheDecisionScreenGetsTheOrder() throws Exception {
        OrderCarRightNowActivity activity = Robolectric.buildActivity(OrderCarRightNowActivity.class).setup().get();
        // One idle so setup work posted to the main looper runs before the taps.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(R.id.btn_ordercar_start_address_text).performClick();
        Intent startPicker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), startPicker.getComponent().getClassName());
        // The start picker is told it is choosing the start point through isStart=true; the end
        // field opens a different screen.
        assertTrue(startPicker.getBooleanExtra("isStart", false));
        // receiveResult passes the intent to the form's onActivityResult, as the picker's reply
        // would.
        shadowOf(activity).receiveResult(startPicker, Activity.RESULT_OK,
                new Intent().putExtra("address", address("北京站", "北京市东城区毛家湾胡同甲13号", "39.9", "116.42")));

        activity.findViewById(R.id.btn_ordercar_end_address).performClick();
        Intent endPicker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectEndAddressActivity.class.getName(), endPicker.getComponent().getClassName());
        shadowOf(activity).receiveResult(endPicker, Activity.RESULT_OK,
                new Intent().putExtra("address", address("首都机场", "北京市顺义区首都机场", "40.08", "116.59")));
        // The fields show the address name, not the longer description.
        assertEquals("北京站", ((android.widget.TextView) activity.findViewById(R.id.btn_ordercar_start_address_text)).getText().toString());
        assertEquals("首都机场", ((android.widget.TextView) activity.findViewById(R.id.btn_ordercar_end_address)).getText().toString());

        activity.findViewById(R.id.order_form_submit).performClick();
        Intent next = null;
        // Polls for up to 80 rounds. If no screen opens, the failure message carries the latest
        // toast, which shows why the form refused.
        for (int i = 0; i < 80 && next == null; i++) {
            settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen after submit; toast " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        BOrderEntity order = (BOrderEntity) next.getSerializableExtra("data");
        assertNotNull(order);
        // A positive id shows the stub created the order.
        assertTrue(order.serviceOrderId > 0);
    }
}
