/*
 * Drives the car-order passenger page under Robolectric with a paused main looper and a backend
 * stub. Tests pass a passenger in through an extra keyed by the activity's simple class name, edit
 * the name and phone fields and press the right title button. They then read the result code and
 * the serialized passenger back from the shadow activity. One test registers the nested Contacts
 * provider under the contacts authority so that the phone-book screen loads its rows, then feeds
 * that screen's result back into the passenger page by hand.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.PassengerModle;
import com.zentafen.android.R;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OOrderCarSelectPassengerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test in the class.
        BackendStub.start();
    }

    /**
     * Same as the other screens' helper: 50 ms of real time, then 200 ms of looper time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void anotherPassengerIsHandedBackToTheBookingPanelAndABadPhoneIsRefused() throws Exception {
        // The passed passenger is expected to prefill the name and phone fields, as the assertions
        // below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OOrderCarSelectPassengerActivity.class)
                .putExtra(OOrderCarSelectPassengerActivity.class.getSimpleName(), new PassengerModle(1, "张三", "86", "13900000031", "CN"));
        OOrderCarSelectPassengerActivity activity = Robolectric.buildActivity(OOrderCarSelectPassengerActivity.class, intent).setup().get();
        idle();
        EditText name = activity.findViewById(R.id.ct_passenger_name);
        EditText phone = activity.findViewById(R.id.ct_passenger_phone);
        assertEquals("张三", name.getText().toString());
        assertEquals("13900000031", phone.getText().toString());

        name.setText("李四");
        // A seven-digit number such as "1391234" must be refused with a toast and no result
        // intent.
        phone.setText("1391234");
        activity.findViewById(R.id.button_right).performClick();
        // Runs a fixed 20 rounds instead of polling, because the check is that nothing further
        // happens.
        for (int i = 0; i < 20; i++) idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getResultIntent());

        phone.setText("13912345678");
        activity.findViewById(R.id.button_right).performClick();
        // Waits up to 60 rounds for the page to finish itself after accepting the passenger.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) idle();

        assertEquals(OOrderCarSelectPassengerActivity.OKRESULTCODE, shadowOf(activity).getResultCode());
        PassengerModle picked = (PassengerModle) shadowOf(activity).getResultIntent()
                .getSerializableExtra(OOrderCarSelectPassengerActivity.SELECT_PASSENGER_RESULT);
        assertNotNull(picked);
        assertEquals("李四", picked.getPassenger_name());
        assertEquals("13912345678", picked.getPassenger_phone());
        // The tel code is never edited on screen, so the passed-in "86" is expected to carry
        // through to the result.
        assertEquals("86", picked.getTel_code());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSmsSwitchShowsItsNewStateWhenNoPassengerIsPassedIn() throws Exception {
        OOrderCarSelectPassengerActivity activity = Robolectric.buildActivity(OOrderCarSelectPassengerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OOrderCarSelectPassengerActivity.class)).setup().get();
        idle();
        View icon = activity.findViewById(R.id.v_passenger_sms_icon);
        icon.performClick();
        // Both drawables are cast to ColorDrawable, so a different drawable type for either one
        // fails with a ClassCastException instead of an assertion.
        assertEquals(((ColorDrawable) activity.getDrawable(R.drawable.open)).getColor(), ((ColorDrawable) icon.getBackground()).getColor());
    }

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * Returning true marks the provider as successfully created.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query returns the same two rows, whatever the uri, selection or sort order. The
         * cursor's columns are the caller's projection, so the caller must ask for exactly two
         * columns, name first and number second, or addRow throws. The second row has an empty
         * number.
         */
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            rows.addRow(new Object[]{"Wang Wu", "13900000051"});
            rows.addRow(new Object[]{"Zhao Liu", ""});
            return rows;
        }

        /**
         * The remaining operations change nothing: there is no type, inserts return null, and
         * deletes and updates report zero rows.
         */
        public String getType(android.net.Uri uri) {
            return null;
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactPickedFromThePhoneBookFillsThePassenger() throws Exception {
        // Registering under ContactsContract.AUTHORITY routes contact queries in this test to the
        // provider above, and granting READ_CONTACTS lets the screen's permission check pass.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        OOrderCarSelectPassengerActivity passengerPage = Robolectric.buildActivity(OOrderCarSelectPassengerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OOrderCarSelectPassengerActivity.class)).setup().get();
        idle();
        passengerPage.findViewById(R.id.rl_phone_book).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // phone-book screen itself from that same intent.
        Intent book = shadowOf(passengerPage).getNextStartedActivity();
        assertEquals(ChangePassengerActivitySecond.class.getName(), book.getComponent().getClassName());

        ChangePassengerActivitySecond bookPage = Robolectric.buildActivity(ChangePassengerActivitySecond.class, book).setup().get();
        android.widget.ListView contacts = bookPage.findViewById(R.id.psgListView);
        // Polls up to 40 rounds until the contacts have loaded into the list.
        for (int i = 0; i < 40 && contacts.getAdapter().getCount() == 0; i++) idle();
        // the contact without a number is left out
        assertEquals(1, contacts.getAdapter().getCount());
        // Tapping the only row is expected to finish the screen with result code 17 and the
        // contact in its result intent.
        contacts.performItemClick(null, 0, 0);
        assertTrue(bookPage.isFinishing());
        assertEquals(17, shadowOf(bookPage).getResultCode());

        // receiveResult delivers that code and intent to the passenger page as if the phone-book
        // screen had returned to it.
        shadowOf(passengerPage).receiveResult(book, shadowOf(bookPage).getResultCode(), shadowOf(bookPage).getResultIntent());
        idle();
        assertEquals("Wang Wu", ((EditText) passengerPage.findViewById(R.id.ct_passenger_name)).getText().toString());
        assertEquals("13900000051", ((EditText) passengerPage.findViewById(R.id.ct_passenger_phone)).getText().toString());
    }
}
