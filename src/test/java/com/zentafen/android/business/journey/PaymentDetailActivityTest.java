/*
 * Tests the bill-detail page, which is opened with an ended order under "borderentity_key". For a
 * recent bill, the right-hand button opens the doubt form with the same order. Once that form
 * returns RESULT_OK, the pay button is hidden and a second tap only shows a toast. Bills ended
 * eight days ago, or with status 8, get a toast instead of the form. When paying, the pay-method
 * chooser is opened, and its RESULT_OK hides the pay button.
 */
package com.zentafen.android.business.journey;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.pay.PaymethodChooseActivity;
import com.zentafen.backendstub.BackendStub;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaymentDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Idles the main looper once for 100 ms so work posted during setup runs. It does not wait on
     * the backend, unlike the polling helpers in other tests.
     */
    private static PaymentDetailActivity open(BOrderEntity order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetailActivity.class)
                .putExtra("borderentity_key", order);
        PaymentDetailActivity activity = Robolectric.buildActivity(PaymentDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void aRecentBillCanBeDoubtedAndOnceDoubtedIsNoLongerPayable() throws Exception {
        BOrderEntity order = PaymentDoubtActivityTest.endedOrder();
        // An end time of now keeps the order inside the doubt period.
        order.endTime = System.currentTimeMillis();
        PaymentDetailActivity activity = open(order);

        activity.findViewById(R.id.button_right).performClick();
        Intent doubt = shadowOf(activity).getNextStartedActivity();
        assertNotNull(doubt);
        assertEquals(PaymentDoubtActivity.class.getName(), doubt.getComponent().getClassName());
        // The doubt form gets the same order, whose id endedOrder sets to 5.
        assertEquals(5L, ((BOrderEntity) doubt.getSerializableExtra("borderentity_key")).serviceOrderId);

        // receiveResult delivers RESULT_OK to the page's onActivityResult, as if the doubt form
        // had been sent.
        shadowOf(activity).receiveResult(doubt, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_bill_ensurpay).getVisibility());
        activity.findViewById(R.id.button_right).performClick();
        assertEquals("您已提交问题，我们正在处理中", ShadowToast.getTextOfLatestToast());
        // The tap after a doubt starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void oldOrCancelledBillsTakeNoDoubt() throws Exception {
        BOrderEntity old = PaymentDoubtActivityTest.endedOrder();
        // The L suffix makes the product a long. Eight days is 691,200,000 ms, one day past the
        // 7-day period the toast names.
        old.endTime = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        PaymentDetailActivity activity = open(old);
        activity.findViewById(R.id.button_right).performClick();
        assertEquals("很遗憾，本次服务已过7天疑议期", ShadowToast.getTextOfLatestToast());

        BOrderEntity cancelled = PaymentDoubtActivityTest.endedOrder();
        // Status 8 is what the booking-cancel test reads back after cancelling, so here it stands
        // for a cancelled order.
        cancelled.status = 8;
        cancelled.endTime = System.currentTimeMillis();
        activity = open(cancelled);
        activity.findViewById(R.id.button_right).performClick();
        assertEquals("由于服务已取消，无需提交疑议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBillPaidOnThePayMethodScreenOffersNoSecondPayment() throws Exception {
        BOrderEntity order = PaymentDoubtActivityTest.endedOrder();
        // With 30 due and the user's amount set to "0", the pay button must be visible. The amount
        // is set on the shared user info, so it stays that way for later tests in the run.
        order.payAmount = 30;
        BusinessMyEntity.getUserInfo().amount = "0";
        PaymentDetailActivity activity = open(order);
        View pay = activity.findViewById(R.id.btn_bill_ensurpay);
        assertEquals(View.VISIBLE, pay.getVisibility());

        pay.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymethodChooseActivity.class.getName(), chooser.getComponent().getClassName());
        // RESULT_OK from the chooser is taken as a completed payment.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, pay.getVisibility());
    }
}
