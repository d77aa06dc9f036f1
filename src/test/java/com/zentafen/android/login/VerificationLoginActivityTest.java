/*
 * Tests the SMS-code login against BackendStub. The get-code and login buttons are enabled
 * according to what the fields hold. A valid number sends the code request and the get-code button
 * turns into a countdown label. A four-digit code then logs in, stores a token, marks the user
 * logged in and sets result code 18. Short codes and numbers that fail the format check keep the
 * login button off.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VerificationLoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Each round sleeps 50 ms and idles 100 ms, up to rounds times, stopping early once done
     * holds.
     */
    private static void settle(int rounds, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private static EditText field(VerificationLoginActivity a, int wrapper) {
        return a.findViewById(wrapper).findViewById(R.id.et);
    }

    @Test
    public void aPhoneNumberAndItsSmsCodeLogTheUserIn() throws Exception {
        VerificationLoginActivity a = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        field(a, R.id.et_phone_num).setText("13812345678");
        // The get-code button must be enabled once an 11-digit number is typed; the assert message
        // names the failure.
        assertTrue("get-code button stays off", a.getVerificationButton.isEnabled());
        a.getVerificationButton.performClick();
        // The label ends in the countdown suffix once the request has gone out.
        settle(60, () -> a.getVerificationButton.getText().toString().endsWith("s后重新获取"));
        assertTrue(a.getVerificationButton.getText().toString().endsWith("s后重新获取"));

        field(a, R.id.edittext_verify_code).setText("1234");
        assertTrue("login button stays off", a.findViewById(R.id.bt_login).isEnabled());
        a.findViewById(R.id.bt_login).performClick();
        settle(100, a::isFinishing);
        assertFalse(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken().isEmpty());
        assertTrue("signed in", ZentafenApplication.getInstance().getUserConfig().getUserLogin());
        assertEquals(18, shadowOf(a).getResultCode());
    }

    @Test
    public void aShortCodeOrABadNumberKeepsTheUserOnThePage() throws Exception {
        VerificationLoginActivity a = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        // Seven digits are too few to enable the get-code button.
        field(a, R.id.et_phone_num).setText("1381234");
        assertFalse(a.getVerificationButton.isEnabled());
        // An 11-digit number starting with 2 keeps login off even with a four-digit code, and a
        // format toast is shown.
        field(a, R.id.et_phone_num).setText("23456789012");
        field(a, R.id.edittext_verify_code).setText("12");
        assertFalse(a.findViewById(R.id.bt_login).isEnabled());
        field(a, R.id.edittext_verify_code).setText("1234");
        assertFalse(a.findViewById(R.id.bt_login).isEnabled());
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
