/*
 * Tests the wallet screen and the no-password payment page for a newly signed-in user. The wallet
 * fills its coupon count and balance from the backend and opens the coupon list from its coupon
 * row. A first-visit tip dialog steps from its first page to its second, then closes without
 * finishing the wallet. The no-password page opens even when its entity carries no payment
 * methods.
 */
package com.zentafen.android.my.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.android.my.coupon.CouponActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyWalletActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theWalletShowsTheBalanceAndCouponCountAndOpensTheCoupons() throws Exception {
        Login.asNewUser("13800000010", "abc12345");
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The coupon count "0张" arrives from the backend, so the test waits for it and then reads
        // the balance without a separate wait.
        Login.waitFor(() -> Login.withText(wallet.getWindow().getDecorView(), "0张") != null);
        assertEquals("0元", ((TextView) wallet.findViewById(R.id.tv_wallet_money_num)).getText().toString());

        // Clears earlier recorded starts so that the intent read next can only come from the
        // coupon row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View row = Login.withText(wallet.getWindow().getDecorView(), "优惠券");
        // The label found by text has no click listener of its own, so the test climbs its parents
        // to the view that handles the click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Login.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
        // The coupon screen is told it was opened from "MyActivity".
        assertEquals("MyActivity", next.getStringExtra("from"));
    }

    @Test
    public void theFirstVisitTipShowsItsButtonsWithTheirWordsAndCloses() throws Exception {
        Login.asNewUser("13800000011", "abc12345");
        // Window focus is delivered during setup; after settling, the tip is read as the latest
        // dialog shown.
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().windowFocusChanged(true).get();
        Login.settle();
        Dialog tip = ShadowDialog.getLatestDialog();
        View next = Login.withText(tip.getWindow().getDecorView(), "下一步");
        // A nonzero size means the button was laid out with room, not merely present in the tree.
        assertTrue(next.getWidth() > 0 && next.getHeight() > 0);
        next.performClick();
        // The "下一步" button reveals the second step of the same dialog.
        assertEquals(View.VISIBLE, tip.findViewById(R.id.step_two).getVisibility());

        View close = Login.withText(tip.getWindow().getDecorView(), "关闭");
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        close.performClick();
        Login.settle();
        assertFalse(tip.isShowing());
        // Closing the tip dismisses only the dialog; the wallet stays open.
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void theNoPasswordPageOpensFromAListAnswerWithoutPayMethods() throws Exception {
        Login.asNewUser("13800000012", "abc12345");
        // A default NonSecrectPayEntity under "non_secrect_pay_key" stands for a list answer with
        // no pay methods; the page must still open and show its explanation title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyMianMiActivity.class)
                .putExtra("non_secrect_pay_key", new NonSecrectPayEntity());
        Activity page = Robolectric.buildActivity(MyMianMiActivity.class, open).setup().get();
        Login.settle();
        assertFalse(page.isFinishing());
        assertTrue(Login.withText(page.getWindow().getDecorView(), "免密支付说明") != null);
    }
}
