/*
 * Exercises the pay-method screen opened from the face-to-face flow. An order with a normal amount
 * shows that amount; tapping Alipay then ends with the cancel toast and no new screen. An order
 * with a negative amount is refused at once, but the driver-collects row still leads to the
 * completion screen with the driver_pay flag set. order builds the order from fixed JSON and sets
 * its amount, open starts the screen with it, and settleUntilToast waits for the first toast.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;
import android.os.Looper;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymethodChooseActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private static BOrderEntity order(float payAmount) throws Exception {
        BOrderEntity order = BOrderEntity.parseJSONObject(new JSONObject("{\"service_order_id\":5,\"status\":7,"
                + "\"driver_id\":1001,\"driver_name\":\"Wang Lei\",\"car_type_id\":2,\"city\":\"bj\"}"));
        order.payAmount = payAmount;
        return order;
    }

    /**
     * The "from" extra is fixed to "faceto" for every test, and the order goes under
     * "borderentity_key".
     */
    private static PaymethodChooseActivity open(BOrderEntity order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymethodChooseActivity.class)
                .putExtra("from", "faceto").putExtra("borderentity_key", order);
        PaymethodChooseActivity activity = Robolectric.buildActivity(PaymethodChooseActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void settleUntilToast() throws InterruptedException {
        // Returns as soon as any toast exists, or after 60 rounds. It does not wait for a
        // particular text, so a toast already shown would end the wait at once.
        for (int i = 0; i < 60 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void anAlipayChargeStaysUnpaidAndTheAmountIsShown() throws Exception {
        PaymethodChooseActivity activity = open(order(50f));
        // Only the amount is checked: with a payAmount of 50 the label must contain 50元.
        assertTrue(((TextView) activity.findViewById(R.id.tv_should_pay)).getText().toString().contains("50元"));

        activity.findViewById(R.id.rl_a_li).performClick();
        settleUntilToast();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // A null result means the Alipay path started no other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBrokenBillIsRefusedAndTheDriverCanCollectInstead() throws Exception {
        PaymethodChooseActivity activity = open(order(-1f));
        activity.findViewById(R.id.rl_a_li).performClick();
        // There is no settling here, because with a negative amount the toast must already be
        // showing right after the click.
        assertEquals("账单有异常，请稍后重试", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_driver_agent).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PayCompleteActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so the check passes only if the screen set driver_pay to
        // true.
        assertTrue(next.getBooleanExtra("driver_pay", false));
    }
}
