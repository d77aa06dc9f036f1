/*
 * Drives the emergency contact flow against the backend stub. A newly logged-in user opens the
 * contact list and goes to the add form. The form holds back a seven-digit number, then saves an
 * eleven-digit one, which is looked for in a freshly built list. Each screen is built by
 * Robolectric from the intent the previous one started, so the test does the launching that the
 * system would do.
 */
package com.zentafen.android.my.emergencyContactPerson;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmergencyContactTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The stub is started once for the class, before any test logs in.
        BackendStub.start();
    }

    @Test
    public void aContactWithAnElevenDigitNumberIsAddedAndListed() throws Exception {
        Login.asNewUser("13800000050", "abc12345");
        Activity contacts = Robolectric.buildActivity(EmergencyContactPersonActivity.class).setup().get();
        Login.settle();
        Login.click(contacts, "btn_add_person_phone");
        Intent add = shadowOf(contacts).getNextStartedActivity();
        assertEquals(AddEmergencyContactActivity.class.getName(), add.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(AddEmergencyContactActivity.class, add).setup().get();
        Login.type(form, "ec_add_name_et", "张三");
        // Seven digits: the form must not send this, so it is expected to stay open.
        Login.type(form, "ec_add_phone_et", "1390000");
        Login.click(form, "btn_add_person_phone");
        // The pause gives a request time to come back. An open form after it then means the number
        // was refused, not that the answer was late.
        Thread.sleep(300);
        Login.settle();
        assertFalse("a short number was sent", form.isFinishing());

        Login.type(form, "ec_add_phone_et", "13900000000");
        Login.click(form, "btn_add_person_phone");
        Login.waitFor(form::isFinishing);

        // A second list instance is built so its rows come from a new load, which includes the
        // contact just saved.
        Activity again = Robolectric.buildActivity(EmergencyContactPersonActivity.class).setup().get();
        ListView list = again.findViewById(R.id.lv_emergency_contact_person);
        // The number is accepted either plain or grouped as 3-4-4 digits.
        Login.waitFor(() -> Login.listShows(list, "13900000000") || Login.listShows(list, "139 0000 0000"));
    }
}
