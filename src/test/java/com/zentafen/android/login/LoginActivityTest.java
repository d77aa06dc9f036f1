/*
 * Runs the password screens against BackendStub, which is started once before any test here.
 * settle alternates real 50 ms sleeps, which give other threads time, with 100 ms of looper time
 * until a condition holds. login fills the phone and password fields and waits for either a toast
 * or result code 18, the code a successful login sets here.
 */
package com.zentafen.android.login;

import android.os.Looper;
import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older password screens: a new password set after an SMS code, then a login with it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Polls up to 80 times and gives up after roughly 4 s of wall time and 8 s of looper time
     * without failing, so the assert that follows is what reports a timeout.
     */
    private static void settle(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Each input is a layout wrapping an EditText with id et, so the text is set on that inner
     * field.
     */
    private static void type(android.app.Activity a, int wrapper, String text) {
        ((EditText) a.findViewById(wrapper).findViewById(R.id.et)).setText(text);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void login(LoginActivity a, String phone, String password) throws Exception {
        // Reset first so that a toast from an earlier attempt is not taken as this one's answer.
        ShadowToast.reset();
        type(a, R.id.et_phone_number, phone);
        type(a, R.id.et_pwd, password);
        a.findViewById(R.id.bt_login).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(a).getResultCode() == 18);
    }

    @Test
    public void aResetPasswordLetsTheUserLogInWithIt() throws Exception {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.edittext_reset_password_phonenumber, "13900001111");
        reset.findViewById(R.id.button_right).performClick();
        // Waits until the second part of the form, reset_password_relative_layout_2, is shown
        // after the first press sends the number.
        settle(() -> reset.findViewById(R.id.reset_password_relative_layout_2).isShown());
        type(reset, R.id.edittext_reset_password_verify_code, "1234");
        type(reset, R.id.edittext_reset_password_new_password, "secret88");
        reset.findViewById(R.id.button_right).performClick();
        settle(reset::isFinishing);
        assertEquals("密码重置成功，请重新登录", toast());

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "13900001111", "secret88");
        assertEquals(18, shadowOf(a).getResultCode());
        // A successful login stores a non-empty access token in the app's shared preferences.
        assertFalse(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken().isEmpty());
    }

    @Test
    public void aWrongOrMissingPasswordIsRefused() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "13900002222", "");
        assertEquals("密码不能为空!", toast());
        login(a, "13900002222", "guess1234");
        assertEquals("账号或密码有误哦，重新输入吧", toast());
        // Neither refused attempt stored a token.
        assertTrue(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken().isEmpty());
    }
}
