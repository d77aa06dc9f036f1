/*
 * Tests RegisterActivity started directly with phoneNum, verifyCode and can_get_coupon extras. A
 * name alone completes the sign-up against BackendStub, opening the home MainActivity and storing
 * an access token. An empty name is refused by toast. The back key raises a confirm dialog, and
 * the screen finishes only after the dialog's negative button.
 */
package com.zentafen.android.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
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

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up after an SMS code for a new number (the code screen hands on the number and code). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Every test starts from the same intent, so the number and code are never typed on this
     * screen.
     */
    private static RegisterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("phoneNum", "13700003333").putExtra("verifyCode", "4321").putExtra("can_get_coupon", 1);
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    @Test
    public void aNameSignsTheNewUserUpAndIn() throws Exception {
        RegisterActivity a = open();
        ((EditText) a.findViewById(R.id.edittext_register_name).findViewById(R.id.et)).setText("李雷");
        a.findViewById(R.id.button_right).performClick();
        Intent next = null;
        // Up to 80 rounds of a 50 ms sleep plus 100 ms of looper time, stopping at the first
        // started intent.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("no screen after the sign-up", next);
        assertEquals("com.zentafen.android.YDBiz.Order.HomePage.MainActivity", next.getComponent().getClassName());
        assertFalse(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken().isEmpty());
    }

    @Test
    public void aMissingNameIsAskedFor() {
        RegisterActivity a = open();
        // With the name field left empty, the click itself shows the toast; no looper idling is
        // needed.
        a.findViewById(R.id.button_right).performClick();
        assertEquals("称呼不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** The back key asks whether to give up; the screen stays until the user gives up. */
    @Test
    public void theBackKeyAsksBeforeLeaving() {
        RegisterActivity a = open();
        // The back key is sent as a down then an up event, and the looper then runs so the dialog
        // can appear.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is compared as a string, since getMessage returns a CharSequence.
        assertEquals("确定放弃注册吗？", String.valueOf(shadowOf(ask).getMessage()));
        assertFalse(a.isFinishing());
        // On this dialog the negative button is the one that gives up and finishes the screen.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
