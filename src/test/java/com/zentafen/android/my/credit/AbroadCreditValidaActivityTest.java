/*
 * Tests the foreign credit card form: the card number field, the CVV length check, the expiry date
 * dialog and the bind request answered by BackendStub. Two tests write a per-bank field list into
 * the config_preference store and reload ConfigData before building the page, so the form hides
 * the CVV row or takes a four-digit CVV. Both tests restore an empty list in finally, so later
 * tests see the default form.
 */
package com.zentafen.android.my.credit;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.model.ConfigData;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.android.utils.PreferenceHelper;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AbroadCreditValidaActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aForeignCardIsCheckedThenBoundAndThePageCloses() throws Exception {
        Activity page = Robolectric.buildActivity(AbroadCreditValidaActivity.class).setup().get();
        Login.type(page, "et_my_abroad_credit_no_validation_num", "4111111111111112");
        // Sixteen typed digits show as four groups of four split by spaces, so the field reads
        // back as 19 characters, not 16.
        assertEquals("4111 1111 1111 1112", ((TextView) page.findViewById(R.id.et_my_abroad_credit_no_validation_num)).getText().toString());
        Login.type(page, "et_my_abroad_credit_no_validation_cvv", "12");
        Login.click(page, "button_right");
        // A two-digit CVV is refused on the page with a toast, before any expiry date is picked.
        assertEquals("CVV2号输入错误，请重新输入", ShadowToast.getTextOfLatestToast());

        Login.type(page, "et_my_abroad_credit_no_validation_cvv", "123");
        Login.click(page, "tv_my_abroad_credit_no_validation_time");
        // The expiry field opens an AlertDialog, and its positive button accepts the date shown.
        // After that the field holds text containing a slash.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Login.settle();
        assertTrue(((TextView) page.findViewById(R.id.tv_my_abroad_credit_no_validation_time)).getText().toString().contains("/"));
        // the bank refuses a number that fails its check digit
        Login.click(page, "button_right");
        Login.waitFor(() -> "卡号无效，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // Only the last digit differs from the refused number, which is enough for the bind to
        // succeed and the page to close.
        Login.type(page, "et_my_abroad_credit_no_validation_num", "4111111111111111");
        Login.click(page, "button_right");
        Login.waitFor(page::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTouchBesideTheFieldsWhileNothingHasFocusLeavesThePageOpen() throws Exception {
        Activity page = Robolectric.buildActivity(AbroadCreditValidaActivity.class).setup().get();
        // The test needs no view to hold focus when the touch arrives, so it asserts that first.
        assertEquals(null, page.getCurrentFocus());
        // A down event at the top-left corner, away from the input fields, must leave the page
        // open.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aBankWhoseFormHasNoCvvBindsTheCardWithoutOne() throws Exception {
        PreferenceHelper config = new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_preference");
        config.putString("version", "1");
        // The VISA entry sets the pin field's visible flag to 0, which the assertion below expects
        // to hide the CVV row. The card number keeps length 16.
        config.putString("foreign_bank_list", "{\"VISA\":{\"fields\":[[{\"key\":\"card_no\",\"length\":16},"
                + "{\"key\":\"pin\",\"length\":3,\"visible\":0},{\"key\":\"expire_date\"}]]}}");
        // Both values are written before this reload so that the page built next picks up the new
        // list.
        ConfigData.init(RuntimeEnvironment.getApplication());
        try {
            Activity page = Robolectric.buildActivity(AbroadCreditValidaActivity.class).setup().get();
            assertEquals(View.GONE, page.findViewById(R.id.ll_abroad_credit_cvv).getVisibility());
            Login.type(page, "et_my_abroad_credit_no_validation_num", "4111111111111111");
            Login.click(page, "tv_my_abroad_credit_no_validation_time");
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Login.settle();
            // No CVV is typed, yet the bind still succeeds and the page closes.
            Login.click(page, "button_right");
            Login.waitFor(page::isFinishing);
            assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores an empty list and reloads it, so later tests in the same run do not inherit
            // this form.
            config.putString("foreign_bank_list", "{}");
            ConfigData.init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aBankWhoseFormAsksForAFourDigitCvvTakesOne() throws Exception {
        PreferenceHelper config = new PreferenceHelper(RuntimeEnvironment.getApplication(), "config_preference");
        config.putString("version", "1");
        // Here the pin length is 4, so the four-digit CVV typed below is taken and the bind
        // succeeds.
        config.putString("foreign_bank_list", "{\"AMEX\":{\"fields\":[[{\"key\":\"pin\",\"length\":4}]]}}");
        ConfigData.init(RuntimeEnvironment.getApplication());
        try {
            Activity page = Robolectric.buildActivity(AbroadCreditValidaActivity.class).setup().get();
            Login.type(page, "et_my_abroad_credit_no_validation_num", "4111111111111111");
            Login.type(page, "et_my_abroad_credit_no_validation_cvv", "1234");
            Login.click(page, "tv_my_abroad_credit_no_validation_time");
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Login.settle();
            Login.click(page, "button_right");
            Login.waitFor(page::isFinishing);
            assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        } finally {
            config.putString("foreign_bank_list", "{}");
            ConfigData.init(RuntimeEnvironment.getApplication());
        }
    }
}
