/*
 * Tests sign-in and sign-out with the backend stub. A new user's sign-up lands on the home page.
 * Logout from the settings page ends the session after its confirm dialog. A known number is
 * refused with a wrong password, then accepted with the right one. Each test uses its own phone
 * number, so no test signs in with another test's account.
 */
package com.zentafen.android.my.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.more.MoreActivity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginLogoutTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aNewUserLogsInWithTheSmsCodeAndANewPasswordAndLandsOnTheHomePage() throws Exception {
        Login.asNewUser("13800000001", "abc12345");

        assertTrue(UserCenter.getInstance().isLogin());
        assertNotNull("user not stored", UserCenter.getInstance().getUserInfoFromDB());
        // The start of the home page is read from the application shadow, since no activity built
        // in this test started it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutFromTheSettingsEndsTheSession() throws Exception {
        Login.asNewUser("13800000002", "abc12345");
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        Login.click(more, "btn_logout");
        // The confirm dialog is reached through YDDialog's static mDialog field, and its button
        // with the text "确定" is clicked.
        Dialog dialog = YDDialog.mDialog;
        Login.withText(dialog.getWindow().getDecorView(), "确定").performClick();
        Login.settle();

        assertFalse(UserCenter.getInstance().isLogin());
        assertTrue(more.isFinishing());
    }

    @Test
    public void aKnownNumberLogsInWithItsPasswordAndAWrongPasswordIsRefused() throws Exception {
        Login.asNewUser("13800000003", "abc12345");
        // Logging out first leaves an existing account with no session, so the login page should
        // ask for its password.
        UserCenter.getInstance().logout(1);
        Login.settle();

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Login.settle();
        Login.type(login, "et", "13800000003");
        Login.click(login, "bt_login");
        // Either the notice or the forgot-password link showing means the password step is on
        // screen.
        Login.waitFor(() -> Login.shown(login, "login_notice_tv") != null || Login.shown(login, "tv_forget_pwd") != null);

        Login.type(login, "et_password", "wrong1234");
        Login.click(login, "bt_login");
        // The wrong password must bring up the "密码错误" text and leave the session closed.
        Login.waitFor(() -> Login.withText(login.getWindow().getDecorView(), "密码错误") != null);
        assertFalse(UserCenter.getInstance().isLogin());

        // The same page, still open, must then accept the right password.
        Login.type(login, "et_password", "abc12345");
        Login.click(login, "bt_login");
        Login.waitFor(() -> UserCenter.getInstance().isLogin());
    }
}
