/*
 * Tests the prepayment screen for an order built locally, with no backend started. The order is
 * wrapped in a PrePayParam and opened the way an order with a prepayment is opened. The confirm
 * button must refuse while the agreement is unchecked. Once checked, it must open the fast pay
 * page with the order. Results from that page then decide the next step: a cancelled result leaves
 * the screen as it is, while the result code this test treats as paid starts UserDecideActivity
 * with the order and finishes the prepayment screen.
 */
package com.zentafen.android.YDBiz.Order.prepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripChoosePayModeActivityFast;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrePayActivityTest {

    @Test
    public void thePrepaymentNeedsTheAgreementAndLeadsToDispatchOnlyOncePaid() {
        // Only the id, the prepayment flag and the amount are set; no other field of the order is
        // filled in.
        OrderInfo order = new OrderInfo();
        order.serviceOrderId = "42";
        order.is_prepayment = 1;
        order.prepayment_amount = "50";
        // as CreateOrderUtil opens it for a prepaid order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrePayActivity.class)
                .putExtra("pre_pay_data", new PrePayParam(order, 0, 1, "", ""))
                .putExtra("health_desc", "");
        PrePayActivity activity = Robolectric.buildActivity(PrePayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The amount is shown exactly as the order's string gives it.
        assertEquals("50", ((TextView) activity.findViewById(R.id.prepayTotalTextView)).getText().toString());

        ToggleButton agree = activity.findViewById(R.id.prepay_check);
        // Unchecked on purpose: confirming must raise the agreement toast and start nothing.
        agree.setChecked(false);
        activity.findViewById(R.id.prepay_confirm).performClick();
        assertEquals("请确认同意《预付金协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        agree.setChecked(true);
        activity.findViewById(R.id.prepay_confirm).performClick();
        // With the agreement checked, the click alone starts the fast pay page, and the order id
        // is passed on unchanged.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(EndTripChoosePayModeActivityFast.class.getName(), pay.getComponent().getClassName());
        assertEquals("42", ((OrderInfo) pay.getSerializableExtra("borderentity_key")).getServiceOrderId());

        // the pay page comes back unpaid: the prepayment page stays
        shadowOf(activity).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // paid: on to dispatch with the order
        shadowOf(activity).receiveResult(pay, 1433, null);
        Intent decide = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDecideActivity.class.getName(), decide.getComponent().getClassName());
        assertEquals("42", ((OrderInfo) decide.getSerializableExtra("borderentity_key")).getServiceOrderId());
        // After dispatch starts, the prepayment screen finishes, so back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
