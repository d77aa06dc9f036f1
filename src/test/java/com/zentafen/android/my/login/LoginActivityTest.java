/*
 * Checks the first login step directly on LoginActivity, without the shared login helpers. The
 * phone page is shown and a number is entered. After the backend answers, the activity is expected
 * to swap in either the code step or the password step. The main looper is idled by hand because
 * the test runs in paused looper mode.
 */
package com.zentafen.android.my.login;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aPhoneNumberLeadsFromThePhonePageToTheNextLoginStep() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // In paused mode, posted main-thread work runs only when the looper is idled; 100 ms lets
        // the first fragment be added.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue("phone page not shown: " + shown, shown instanceof InputPhoneNumberFragment);

        ((EditText) shown.getView().findViewById(R.id.et_phone_num).findViewById(R.id.et)).setText("13800000000");
        shown.getView().findViewById(R.id.bt_login).performClick();
        // The loop runs at most 60 rounds of a 50 ms sleep plus idling, about 3 s of real waiting.
        // It ends early once a different fragment fills R.id.content.
        for (int i = 0; i < 60 && shown == activity.getSupportFragmentManager().findFragmentById(R.id.content); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        Fragment next = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue("no next login step: " + next,
                next instanceof VerificationLoginFragment || next instanceof PasswordLoginFragment);
    }
}
