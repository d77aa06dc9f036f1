/*
 * Checks the member rights page for a guest and for a signed-in user. Both tests wait for the
 * rights to load, then tap the first right. For a guest the tap opens the login page, and for a
 * user it opens the rights web page.
 */
package com.zentafen.android.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.login.VerificationLoginActivity;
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
public class MyPrivilegeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aGuestSeesTheMemberRightsAndATapAsksForLogin() throws Exception {
        Activity page = Robolectric.buildActivity(MyPrivilegeActivity.class).setup().get();
        // The rights list is filled from a network answer, so the test polls until the first
        // right's name view is shown before reading the texts.
        Login.waitFor(() -> Login.shown(page, "power_name") != null);
        assertEquals("畅途会员特权", ((TextView) page.findViewById(R.id.tv_card)).getText().toString());
        assertEquals("积分", ((TextView) Login.shown(page, "power_name")).getText().toString());

        // Clearing the earlier started intents makes the next read return the one that the tap
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Login.click(page, "power_0");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VerificationLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserSeesTheRightsHeHasAndATapOpensTheRightsPage() throws Exception {
        Login.asNewUser("13800000251", "abc12345");
        Activity page = Robolectric.buildActivity(MyPrivilegeActivity.class).setup().get();
        // The title reaches this text only once the signed-in user's rights have loaded, so
        // waiting on it also waits for that answer.
        Login.waitFor(() -> ((TextView) page.findViewById(R.id.tv_card)).getText().toString().equals("普通会员特权(1/1)"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Login.click(page, "power_0");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The rights page address is passed in the url extra.
        assertTrue(next.getStringExtra("url").endsWith("/h5/points"));
    }
}
