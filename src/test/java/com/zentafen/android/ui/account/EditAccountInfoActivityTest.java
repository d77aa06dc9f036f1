/*
 * Tests the account edit screen's checks and its save. With the name empty, a toast asks for it;
 * with the phone empty, another toast asks for that; with both filled, the data goes to the stub
 * with no new toast. The second test reads the account back from the stub's /user endpoint to see
 * the saved name.
 */
package com.zentafen.android.ui.account;

import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static com.zentafen.android.ui.HomeActivityTest.logIn;
import static com.zentafen.android.ui.HomeActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The account's own data: name and phone are both needed before they are sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditAccountInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aNameAndAPhoneAreNeededBeforeTheDataIsSent() throws Exception {
        logIn("13800000133");
        EditAccountInfoActivity activity = Robolectric.buildActivity(EditAccountInfoActivity.class).setup().get();
        activity.findViewById(R.id.nav_next).performClick();
        // No settle is needed: the check runs and shows its toast within the click.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.username)).setText("张三");
        activity.findViewById(R.id.nav_next).performClick();
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000133");
        activity.findViewById(R.id.nav_next).performClick();
        settle();
        // The two toasts so far are the two complaints above; a third would mean the filled form
        // was still rejected. The screen also stays open after sending.
        assertEquals("sent without a new complaint", 2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theNameSavedIsTheAccountsNameAfterwards() throws Exception {
        logIn("13800000134");
        EditAccountInfoActivity activity = Robolectric.buildActivity(EditAccountInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username)).setText("李四");
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000134");
        activity.findViewById(R.id.nav_next).performClick();
        settle();
        // Without setDoOutput the connection makes a GET, and it sends the signed-in user's token
        // so the stub answers with that account.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(BackendStub.start() + "/user").openConnection();
        c.setRequestProperty("Authorization", "OAuth oauth_token=\"" + com.zentafen.android.network.utils.NetSharePreference.getInstance().getAccessToken() + "\"");
        assertEquals("李四", com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))
                .getAsJsonObject().get("name").getAsString());
    }
}
