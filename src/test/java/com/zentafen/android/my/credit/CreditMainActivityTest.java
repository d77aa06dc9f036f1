/*
 * Covers the credit card page and the bank binding page it opens. A user with no card sees the add
 * option, a tap opens the bank page, and leaving that page binds nothing. In airplane mode the
 * bank page shows a dialog, and its button closes the page.
 */
package com.zentafen.android.my.credit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreditMainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void withNoCardBoundThePageOffersToBindOneAndOpensTheBankPage() throws Exception {
        Login.asNewUser("13800000020", "abc12345");
        Activity credit = Robolectric.buildActivity(CreditMainActivity.class).setup().get();
        // The status text arrives with the server's answer, so it is polled. contentEquals
        // compares the CharSequence without converting it first.
        Login.waitFor(() -> "未绑定".contentEquals(((TextView) credit.findViewById(R.id.tv_credit_status)).getText()));
        assertEquals(View.VISIBLE, credit.findViewById(R.id.layout_add_credit_card).getVisibility());
        assertEquals(View.GONE, credit.findViewById(R.id.layout_credit_card_exists).getVisibility());

        // Cleared so that the intent read next is the one the add tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Login.click(credit, "vg_add_credit_card");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreditAddSecondActivity.class.getName(), next.getComponent().getClassName());

        // the bank's page opens with the user's token; leaving it unfinished binds no card
        Activity bank = Robolectric.buildActivity(CreditAddSecondActivity.class, next).setup().get();
        Login.settle();
        android.webkit.WebView page = bank.findViewById(R.id.wv_bind_cred);
        // The bank page loads the address held in YDConfig.credBindUrl, and its URL ends in the
        // bind card path.
        assertEquals(com.zentafen.android.config.YDConfig.credBindUrl, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getUrl().endsWith("/h5/bindcard"));
        Login.click(bank, "image_left");
        assertTrue(bank.isFinishing());
        // A fresh credit page is built after the bank page closes, and the wait then checks that
        // the status still reads unbound.
        Robolectric.buildActivity(CreditMainActivity.class).setup();
        Login.waitFor(() -> "未绑定".contentEquals(((TextView) credit.findViewById(R.id.tv_credit_status)).getText()));
    }

    @Test
    public void inAirplaneModeTheBankPageSaysSoAndCloses() throws Exception {
        // Sets the system airplane mode flag to 1 before the bank page is built, so the page sees
        // it during setup.
        android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.System.AIRPLANE_MODE_ON, 1);
        Activity bank = Robolectric.buildActivity(CreditAddSecondActivity.class).setup().get();
        Login.settle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // The dialog's text is read through its shadow, because AlertDialog offers no getter for
        // its message.
        assertEquals("您的手机正处于飞行模式！", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button closes the bank page once the looper is settled.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Login.settle();
        assertTrue(bank.isFinishing());
    }
}
