/*
 * Robolectric tests drive the phone-number change screen against a backend stub that is started
 * once for the class. The first verification code confirms the current number, and a second page
 * then takes the new number. One test checks two things: a number another account holds is refused
 * and the session stays, while a free number ends the session and then works for signing in. The
 * other test checks that a repeated picture-code request shows the number typed at that moment.
 * The main looper is paused, so each step is followed by Login.settle or Login.waitFor before its
 * result is read.
 */
package com.zentafen.android.my.modifyPhone;

import android.app.Activity;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneNumberModifyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in this class, and every test here signs in against it.
        BackendStub.start();
    }

    @Test
    public void theNumberIsChangedAfterBothCodesAndTheUserSignsInAgainWithIt() throws Exception {
        // Registers 13800000091 and leaves it signed out, so it is already taken when typed as the
        // new number below.
        Login.asNewUserLoggedOutAgain("13800000091");
        // This signed-in account is the one whose number changes; it keeps the password "abc12345"
        // for the final sign-in.
        Login.asNewUser("13800000090", "abc12345");

        Activity change = Robolectric.buildActivity(PhoneNumberModifyMainActvity.class).setup().get();
        Login.settle();
        // This first code confirms the current number; only after it does the page for the new
        // number appear.
        Login.type(change, "edittext_verify_code", "123456");
        Login.click(change, "bt_login");
        // the page for the new number
        Login.waitFor(() -> Login.shown(change, "et_phone_num") != null
                && Login.shown(change, "et_phone_num").findViewById(com.zentafen.android.my.R.id.et) != null
                && ((android.widget.TextView) Login.shown(change, "et_phone_num").findViewById(com.zentafen.android.my.R.id.et)).getText().length() == 0);

        // a number someone else has is refused; the user stays signed in
        Login.type(change, "et_phone_num", "13800000091");
        Login.type(change, "edittext_verify_code", "123456");
        Login.click(change, "bt_login");
        // The user stays signed in, so there is no state change to wait on; the sleep gives the
        // reply time to arrive before the looper runs it.
        Thread.sleep(500);
        Login.settle();
        assertTrue(UserCenter.getInstance().isLogin());

        // Only the number is retyped before the second submit.
        Login.type(change, "et_phone_num", "13800000092");
        Login.click(change, "bt_login");
        // A completed change signs the user out, so polling for the signed-out state is how the
        // test knows the backend accepted it.
        Login.waitFor(() -> !UserCenter.getInstance().isLogin());

        // Signing in with the new number and the old password shows that the account moved to
        // 13800000092.
        Login.asKnownUser("13800000092", "abc12345");
    }

    @Test
    public void thePictureCodeAskedAgainIsForTheNumberTypedNow() throws Exception {
        Login.asNewUser("13800000093", "abc12345");
        Activity change = Robolectric.buildActivity(PhoneNumberModifyMainActvity.class).setup().get();
        Login.settle();
        Login.type(change, "edittext_verify_code", "123456");
        Login.click(change, "bt_login");
        // The confirm step is a fragment added under the tag "confirmtag"; the test waits for it,
        // then calls it directly.
        Login.waitFor(() -> ((androidx.fragment.app.FragmentActivity) change).getSupportFragmentManager()
                .findFragmentByTag("confirmtag") != null);
        ConfirmBindPhoneFragment confirm = (ConfirmBindPhoneFragment) ((androidx.fragment.app.FragmentActivity) change)
                .getSupportFragmentManager().findFragmentByTag("confirmtag");

        Login.type(change, "et_phone_num", "13800000094");
        confirm.setCpCode("", "1", false);
        Login.settle();
        // Closes the first popup so that the second request must open it again with fresh text.
        confirm.mPictureVerificationCodePopWindow.dismiss();
        Login.type(change, "et_phone_num", "13800000095");
        confirm.setCpCode("", "1", false);
        Login.settle();
        android.widget.TextView shown = confirm.mPictureVerificationCodePopWindow.findViewById(com.zentafen.android.my.R.id.et);
        // Spaces are stripped, so any grouping in the shown number doesn't matter; the text must
        // be the second number, 13800000095, not 13800000094.
        assertEquals("13800000095", shown.getText().toString().replace(" ", ""));
    }
}
