/*
 * Walks an on-call text order with helpers shared from HomeActivityTest. The start tab inside the
 * home page opens the map screen, whose text-order button opens the order form for Beijing.
 * Confirming without a drop-off shows a dialog and starts nothing. A drop-off returned from the
 * address picker appears on the form, and confirming places an order. The confirmation screen then
 * moves on by itself to the driver-decision screen with the same order id. Robolectric only
 * records started activities, so each next screen is built from the intent the previous one
 * recorded.
 */
package com.zentafen.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zentafen.android.R;
import com.zentafen.android.ui.selectcar.GetUpAddressActivity;
import com.zentafen.android.ui.selectcar.OrderFinished_Confirm_Activity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The on-call text order: from the start page's map, the drop-off picked, the order placed and waiting for drivers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ASAPTextOrderActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anOnCallOrderNeedsADropOffAndIsThenPlaced() throws Exception {
        logIn("13800000099");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The home page hosts its tabs as child activities in a LocalActivityManager, keyed by the
        // tab's view id as a string.
        Activity begin = home.getLocalActivityManager().getActivity(String.valueOf(R.id.edaocome));
        // The view with id 1003 on the start tab opens the map screen.
        begin.findViewById(1003).performClick();
        settle();
        Activity map = Robolectric.buildActivity(EasyGoMainActivity.class, shadowOf(begin).getNextStartedActivity()).setup().get();
        settle();
        // The assertion message lists all texts shown, so a failure shows what the map screen
        // displayed instead.
        assertTrue(texts(map).toString(), texts(map).containsAll(java.util.Arrays.asList("舒适车型", "上车地点:北京市东城区东长安街")));
        map.findViewById(R.id.btn_text_order).performClick();
        settle();
        Intent textOrder = shadowOf(map).getNextStartedActivity();
        assertEquals("北京", textOrder.getStringExtra("cityName"));
        Activity order = Robolectric.buildActivity(ASAPTextOrderActivity.class, textOrder).setup().get();
        settle();

        order.findViewById(R.id.btn_order_confirm).performClick();
        // The refusal shows in a dialog, and no screen is started.
        assertEquals("请选择下车地点", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(shadowOf(order).getNextStartedActivity());

        order.findViewById(1002).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(GetUpAddressActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("下车地点", pick.getStringExtra("title"));
        // Delivers the picked address as the picker's result, as onActivityResult would receive it
        // on a device.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("address", "首都机场").putExtra("lat", 40.08).putExtra("lng", 116.59));
        settle();
        assertTrue(texts(order).toString(), texts(order).contains("首都机场"));

        order.findViewById(R.id.btn_order_confirm).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirm dialog places the order; the placed order's id must
        // be greater than 0.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent placed = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderFinished_Confirm_Activity.class.getName(), placed.getComponent().getClassName());
        assertTrue(placed.getLongExtra("order_id", 0) > 0);

        // the confirmed on-call order goes on to the drivers who take it
        Activity done = Robolectric.buildActivity(OrderFinished_Confirm_Activity.class, placed).setup().get();
        // Checked once before any settling, then up to five more times with a settle before each
        // check.
        Intent decide = shadowOf(done).getNextStartedActivity();
        for (int i = 0; i < 5 && decide == null; i++) {  // it moves on by itself after 2 seconds
            settle();
            decide = shadowOf(done).getNextStartedActivity();
        }
        assertEquals(UserDecideActivity.class.getName(), decide.getComponent().getClassName());
        assertEquals(placed.getLongExtra("order_id", 0), decide.getLongExtra("order_id", 0));
    }
}
