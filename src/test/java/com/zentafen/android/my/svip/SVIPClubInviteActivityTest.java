/*
 * Tests the SVIP club invite screen with the backend stub running. A signed-in user's invite
 * loads, its QR code popup shows the club's tip, and sharing to WeChat reports that WeChat is not
 * installed. A fake contacts provider returns two numbers: one belongs to the account signed in by
 * the second test and the other to no account. The screen lists only the number without an
 * account.
 */
package com.zentafen.android.my.svip;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.my.Login;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SVIPClubInviteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aSignedInUserGetsHisInviteAndSharesIt() throws Exception {
        Login.asNewUser("13912340001", "abc12345");
        // opened from the club's web page, no extras
        SVIPClubInviteActivity a = Robolectric.buildActivity(SVIPClubInviteActivity.class).setup().get();
        // The share data is filled only once the invite has loaded, so it marks the point where
        // the share buttons have something to share.
        Login.waitFor(() -> a.wechatShareData != null);

        // the QR code of his invite, with the club's tip
        a.findViewById(R.id.share_qrcode).performClick();
        Login.settle();
        // The popup is not reachable from the activity's views, so it is read as the application's
        // latest popup window.
        PopupWindow qrcode = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no QR code", qrcode);
        assertTrue(qrcode.isShowing());
        assertEquals("扫一扫，加入会员俱乐部", ((TextView) qrcode.getContentView().findViewById(R.id.share_qrcode_tip)).getText().toString());

        // the share reaches WeChat, which isn't installed here
        a.findViewById(R.id.share_wechat).performClick();
        Login.settle();
        // WeChat is not installed in the test environment, so the share ends in this toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The phone's contacts: a number that already uses the app and one that doesn't. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // "+86 139-1234-0002" matches 13912340002, the account signed in by the test, once the
            // country code and dashes are dropped; that is why this contact counts as already
            // using the app.
            cursor.addRow(new Object[] {"Zhao", "+86 139-1234-0002"});
            // Shown with its spaces removed as 13700000009, which the test checks.
            cursor.addRow(new Object[] {"Qian", "137 0000 0009"});
            return cursor;
        }

        /**
         * Returning true from onCreate makes the provider usable; the write methods are inert
         * because the screen only queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void onlyContactsWhoDontUseTheAppYetAreListed() throws Exception {
        // Registered under ContactsContract.AUTHORITY before the activity is built, so its contact
        // queries reach this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // This registers 13912340002, the number that the Zhao contact holds.
        Login.asNewUser("13912340002", "abc12345");
        SVIPClubInviteActivity a = Robolectric.buildActivity(SVIPClubInviteActivity.class).setup().get();
        ListView list = a.findViewById(R.id.contacts_list);
        Login.waitFor(() -> Login.listShows(list, "Qian"));
        // The number must appear as plain digits, without the spaces it had in the contact.
        assertTrue(Login.listShows(list, "13700000009"));
        assertFalse(Login.listShows(list, "Zhao"));
    }
}
