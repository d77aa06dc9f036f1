/*
 * Walks the password sign-up across its three screens against BackendStub. follow polls the
 * started-activity record for the screen the current one opens and builds that activity. The test
 * therefore moves from the number screen to the code screen to the form in the order the app
 * starts them. The form first refuses a four-character password by toast, then accepts a
 * six-character one, stores an access token, opens the home MainActivity and finishes.
 */
package com.zentafen.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older sign-up the password login's "register" opens: number, SMS code, then password and name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordSignUpTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private static void type(Activity a, int wrapper, String text) {
        ((EditText) a.findViewById(wrapper).findViewById(R.id.et)).setText(text);
    }

    /**
     * One round: 50 ms of real sleep, then 100 ms of looper time.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** Waits for the screen the current one opens, and opens it. */
    private static Activity follow(Activity a) throws Exception {
        // Polls up to 100 rounds; getNextStartedActivity removes the intent it returns, so each
        // started screen is seen once.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            settle();
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull("nothing opened after " + a.getClass().getSimpleName(), next);
        // The class is read from the intent's component, loaded by name and built with that same
        // intent, so its extras reach it.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void aNewNumberSignsUpWithPasswordAndNameAndIsSignedIn() throws Exception {
        Activity first = Robolectric.buildActivity(RegisterActivityFirstBak.class).setup().get();
        TextView ad = first.findViewById(R.id.register_advertisment);
        // Waits up to 60 rounds for register_advertisment to get text before typing.
        for (int i = 0; i < 60 && ad.getText().length() == 0; i++) {
            settle();
        }
        assertEquals("注册即得新人专享券", ad.getText().toString());
        type(first, R.id.et_phone_num, "13700005555");
        first.findViewById(R.id.button_right).performClick();

        Activity code = follow(first);
        assertEquals(RegisterActivitySecondBak.class, code.getClass());
        type(code, R.id.edittext_verify_code, "1234");
        code.findViewById(R.id.button_right).performClick();

        Activity form = follow(code);
        assertEquals(RegisterActivityThird.class, form.getClass());
        type(form, R.id.edittext_register_name, "韩梅梅");
        type(form, R.id.edittext_register_password, "az09");
        form.findViewById(R.id.button_right).performClick();
        // A four-character password is refused on the click itself, with no looper idling in
        // between.
        assertEquals("密码为6-16位字母或数字", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edittext_register_password, "azAZ09");
        form.findViewById(R.id.button_right).performClick();
        // The intent may already be recorded, so it is read once before polling starts.
        Intent home = shadowOf(form).getNextStartedActivity();
        for (int i = 0; i < 100 && home == null; i++) {
            settle();
            home = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull("the sign-up ended nowhere", home);
        assertEquals("com.zentafen.android.YDBiz.Order.HomePage.MainActivity", home.getComponent().getClassName());
        assertFalse(ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken().isEmpty());
        // The form finishes itself after opening the home screen.
        assertTrue(form.isFinishing());
    }

    /** The password field takes any mix of letters and digits. */
    @Test
    public void thePasswordFieldTakesLettersAndDigits() {
        // Built on its own, with no earlier screens, to check only what the field accepts.
        Activity form = Robolectric.buildActivity(RegisterActivityThird.class).setup().get();
        type(form, R.id.edittext_register_password, "Pass1234word");
        EditText password = form.findViewById(R.id.edittext_register_password).findViewById(R.id.et);
        assertEquals("Pass1234word", password.getText().toString());
    }
}
