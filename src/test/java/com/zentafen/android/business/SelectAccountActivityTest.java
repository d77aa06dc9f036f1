/*
 * Checks that the account picker's label follows the sign-in state. It registers a user through a
 * raw form POST to the server and signs in through CreateOrderUtilTest.signIn. It reads the label
 * from a freshly built SelectAccountActivity, then logs out and reads it again from a new
 * instance.
 */
package com.zentafen.android.business;

import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest;
import com.zentafen.android.business.model.UserManager;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectAccountActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Once signed in, the account picker names the user's own account; after signing out it names none. */
    @Test
    public void thePersonalAccountCarriesTheSignedInUsersName() throws Exception {
        // BackendStub.start() is called again here only for its base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStub.start() + "/user/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The register endpoint takes a form-encoded body, written as UTF-8 bytes below.
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("cellphone=13912340001&name=%E6%9D%8E%E9%9B%B7&gender=1".getBytes(StandardCharsets.UTF_8));
        }
        // Registration must succeed before sign-in, because the label's name is expected to come
        // from this registered user.
        assertEquals(200, c.getResponseCode());
        CreateOrderUtilTest.signIn("13912340001");

        assertEquals("个人账户：李雷", accountName());

        // Logout must clear the login state before the second read, so the label falls back to the
        // bare personal-account text.
        UserCenter.getInstance().logout(1);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("个人账户", accountName());
    }

    private static String accountName() {
        // Builds a new activity on each call, so the label reflects the login state at that
        // moment. Idling 100 ms lets posted work fill the view.
        SelectAccountActivity activity = Robolectric.buildActivity(SelectAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return ((TextView) activity.findViewById(R.id.name)).getText().toString();
    }
}
