/*
 * Robolectric tests for the driver profile screen, run against a backend stub that is started once
 * for the class. Each test opens DriverInfoActivity with the driver id as a string extra keyed by
 * the activity's simple class name. It then keeps waiting until the name field fills, because the
 * profile arrives after the screen is built. The first test checks the name, plate, seat and brand
 * fields for driver 1001. The second test checks the collect button for driver 1002: signed out,
 * it leads to sign-in; signed in, it moves the count from 0 to 1, and a fresh opening shows 1 and
 * takes it back to 0.
 */
package com.zentafen.android.business.driver;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderCreate.utils.CreateOrderUtilTest;
import com.zentafen.android.login.VerificationLoginActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * In paused looper mode, work posted to the main thread runs only when the test idles the main
 * looper, so every wait below ends in an idleFor call.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DriverInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The screens under test send their requests to this stub, so it must be running before
        // any test opens an activity.
        BackendStub.start();
    }

    @Test
    public void theDriverOfTheTripIsShownFromTheBackend() throws Exception {
        // as the pay-complete page opens it: the driver id as text under the screen's simple name
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class)
                .putExtra(DriverInfoActivity.class.getSimpleName(), "1001");
        // setup() takes the activity through create, start and resume, so its views exist and its
        // profile request has already been sent.
        DriverInfoActivity activity = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.driver_info_name);
        // Waits up to 60 rounds, about three seconds of sleeping. Each 50 ms sleep lets the stub's
        // reply arrive off the main thread, and idling 100 ms then runs the callbacks that reply
        // posted. The loop stops early once the name is non-empty.
        for (int i = 0; i < 60 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Wang Lei", name.getText().toString());
        assertEquals("A-10001", ((TextView) activity.findViewById(R.id.driver_info_plate)).getText().toString());
        assertEquals("可乘4人", ((TextView) activity.findViewById(R.id.driver_info_seat)).getText().toString());
        assertEquals("Comfort・Sedan S (black色)", ((TextView) activity.findViewById(R.id.driver_info_brand)).getText().toString());
    }

    /**
     * Repeats the first test's launch-and-wait for any driver id. It returns the activity even if
     * the name never fills, so a timeout shows up as a failed assertion in the caller.
     */
    private static DriverInfoActivity openDriver(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class)
                .putExtra(DriverInfoActivity.class.getSimpleName(), id);
        DriverInfoActivity activity = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.driver_info_name);
        for (int i = 0; i < 60 && name.getText().length() == 0; i++) {
            settle();
        }
        return activity;
    }

    /**
     * One wait round: a real sleep so background replies can land, then 100 ms of queued
     * main-looper work so their callbacks reach the views.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void collectingTheDriverNeedsASignInThenCountsAndIsKept() throws Exception {
        // signed out: the heart leads to the sign-in page
        DriverInfoActivity guest = openDriver("1002");
        // Signed out, the click must start the login screen instead of sending a request.
        // getNextStartedActivity removes the intent it returns, so later checks see only newer
        // screens.
        guest.findViewById(R.id.driver_info_collect).performClick();
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(VerificationLoginActivity.class.getName(), login.getComponent().getClassName());

        // Signs in through the order-creation test helper, so the pages opened after this request
        // data as that user.
        CreateOrderUtilTest.signIn("13900000071");
        DriverInfoActivity activity = openDriver("1002");
        TextView count = activity.findViewById(R.id.driver_info_collect_count);
        // Driver 1002 must start uncollected for this user in the stub.
        assertEquals("0", count.getText().toString());
        activity.findViewById(R.id.driver_info_collect).performClick();
        // Waits up to 80 rounds for the count to read "1". contentEquals compares with the view's
        // CharSequence without turning it into a String first.
        for (int i = 0; i < 80 && !"1".contentEquals(count.getText()); i++) {
            settle();
        }
        assertEquals("已添加收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());

        // the backend keeps it: the page opened again shows the driver collected, and the heart now takes it back
        DriverInfoActivity again = openDriver("1002");
        TextView againCount = again.findViewById(R.id.driver_info_collect_count);
        assertEquals("1", againCount.getText().toString());
        again.findViewById(R.id.driver_info_collect).performClick();
        for (int i = 0; i < 80 && !"0".contentEquals(againCount.getText()); i++) {
            settle();
        }
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("0", againCount.getText().toString());
    }
}
