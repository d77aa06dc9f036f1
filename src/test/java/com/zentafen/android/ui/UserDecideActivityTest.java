/*
 * Tests picking a driver for an hourly order. A 3-hour order is placed through the stub,
 * UserDecideActivity is opened for it with the extras the start page would give, and the first
 * driver's confirmation is accepted. The orders tab of the home screen must then show that
 * driver's name.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zentafen.android.ui.HomeActivityTest.logIn;
import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing among the drivers who took an order; the order then shows its driver. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDecideActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theUserPicksADriverAndTheOrderCardShowsHim() throws Exception {
        logIn("13800000144");
        // Starts two hours from now and lasts 3 hours, placed as the signed-in user.
        long orderId = OrderMainActivityTest.placedHourlyOrder(System.currentTimeMillis() / 1000 + 7200, 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // as the start page opens it for an order waiting for drivers
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserDecideActivity.class)
                .putExtra("order_id", orderId).putExtra("preparation", 0L).putExtra("decision_response", 0L)
                .putExtra("key_driver_list", "");
        // The driver list extra is empty and both waiting times are 0, so the drivers the screen
        // shows after settling come from the stub for this order.
        Activity decide = Robolectric.buildActivity(UserDecideActivity.class, intent).setup().get();
        settle();
        assertTrue(texts(decide).toString(), texts(decide).containsAll(java.util.Arrays.asList("已有3位司机期待为您服务", "Wang Lei师傅 ")));

        ListView drivers = decide.findViewById(R.id.listView);
        // Each row has its own submit button; row 0 is the first driver listed.
        drivers.getChildAt(0).findViewById(R.id.btn_user_decide_submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认成功后车辆将立即为您提供服务，是否确认？", String.valueOf(shadowOf(confirm).getMessage()));
        // The positive button confirms the choice; settling lets that request finish before the
        // orders tab is opened.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        home.findViewById(R.id.order).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).contains("Wang Lei"));
    }
}
