/*
 * Checks the new-user dialogs the home page shows, under Robolectric with a paused looper and a
 * backend stub. A guest's home page is expected to add a dialog fragment tagged "newPeople" whose
 * image leads to login. Once a user is stored through UserDataRealmManage and the login flag is
 * set, a fresh home page is expected to add "newPeopleCoupon" listing coupons, and the start after
 * that must not. The three starts share application and stored state, so their order matters.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.dialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewPeopleDialogsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** A guest is invited to sign in; a signed-in user gets the new-user coupons once. */
    @Test
    public void guestIsInvitedToSignInAndASignedInUserGetsTheCouponsOnce() throws Exception {
        MainActivity guest = open();
        DialogFragment invite = (DialogFragment) guest.getSupportFragmentManager().findFragmentByTag("newPeople");
        assertNotNull("no sign-in invitation for a guest", invite);
        // Taps the invitation image; after settling, the application's next started activity is
        // expected to be the login screen, matched by class-name suffix.
        invite.getDialog().findViewById(R.id.iv_new_people).performClick();
        settle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));

        // A user with id 51 and a cellphone carrying its country prefix is stored, and the login
        // flag set, before the next start.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(51L);
        user.setCellphone("86-13800000051");
        UserDataRealmManage.getInstance().addUserInfoBean(user);
        NetSharePreference.getInstance().setUserLogin(true);
        MainActivity signedIn = open();
        DialogFragment coupons = (DialogFragment) signedIn.getSupportFragmentManager().findFragmentByTag("newPeopleCoupon");
        assertNotNull("no coupons for a new user", coupons);
        View list = coupons.getDialog().findViewById(R.id.rv_coupons);
        // Both measure specs are 0, i.e. unspecified size; the list is then laid out at 480 by 800
        // so that it creates its rows before their texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        // On failure, the message lists every text that was collected.
        assertTrue(texts.toString(), texts.contains("新人专享券") && texts.contains("接送机券"));

        // issued once: the next start shows no coupons
        MainActivity later = open();
        assertNull(later.getSupportFragmentManager().findFragmentByTag("newPeopleCoupon"));
    }

    private static MainActivity open() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sixteen settle rounds give about 0.8 s of real time and 3.2 s of looper time for
        // start-up requests and dialogs, with no polling for any particular text.
        for (int i = 0; i < 16; i++) {
            settle();
        }
        return activity;
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    private static void collect(View view, List<String> texts) {
        // Collects texts whatever the views' visibility, descending into every child.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
