/*
 * Opens UserProtocolActivity with the extras the launcher passes: a protocol URL on the backend
 * stub, version "3" and request id 12. Tapping cancel must show a toast and keep the screen open.
 * Tapping ok must finish the screen with result code 12 and store version "3".
 */
package com.zentafen.android.YDBiz.Order.HomePage.UserProtocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.R;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserProtocolActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** Opened as the launcher opens it: declining keeps it open with a toast; agreeing stores the version and answers the request id. */
    @Test
    public void declineKeepsTheProtocolOpenAndAgreeStoresItsVersion() throws Exception {
        // The value returned by BackendStub.start() serves as the base of the page URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProtocolActivity.class)
                .putExtra("KEY_URL", BackendStub.start() + "/protocol.html")
                .putExtra("KEY_PROTOCOL_VERSION", "3")
                .putExtra("REQUEST_ID", 12);
        Activity screen = Robolectric.buildActivity(UserProtocolActivity.class, intent).setup().get();
        // Half a second of looper time for the tasks queued while the page loads.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);

        screen.findViewById(R.id.user_protocol_cancel_btn).performClick();
        // Only the start of the toast text is compared, so whatever follows it may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请同意以上条款"));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.user_protocol_ok_btn).performClick();
        assertTrue(screen.isFinishing());
        // The result code is expected to equal the REQUEST_ID extra, 12, not a standard result
        // constant.
        assertEquals(12, shadowOf(screen).getResultCode());
        assertEquals("3", YDSharePreference.getInstance().getOriProtocolVersion());
    }
}
