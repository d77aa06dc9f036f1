/*
 * Drives the test-drive booking screen through its submit checks in order. With nothing chosen,
 * the submit toast asks for the model. The model is then picked from a two-item dialog, after
 * which the toast asks for the place, which comes back from the address picker as an activity
 * result. Once both are set, submit is polled until the dispatch screen starts, and the order it
 * carries is checked for an id and for its product and car type ids.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.OrderCarRightNowActivityTest;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarShiJiaRightNowActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aTestDriveNeedsItsModelAndPlaceThenGoesToDispatch() throws Exception {
        OrderCarShiJiaRightNowActivity activity = Robolectric.buildActivity(OrderCarShiJiaRightNowActivity.class).setup().get();
        // The paused main looper runs nothing posted during setup until it is idled, so this lets
        // that work finish before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(R.id.shijia_submit).performClick();
        // The model is checked before the place: with neither chosen, this toast is the one
        // expected.
        assertEquals("请选择试驾车型", ShadowToast.getTextOfLatestToast());

        // the models the city prices for a test drive
        activity.findViewById(R.id.shijia_model_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must list exactly these two items in this order; clickOnItem(1) then picks
        // the second.
        assertEquals(Arrays.asList("舒适型", "商务型"), Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(1);
        assertEquals("商务型", ((TextView) activity.findViewById(R.id.shijia_model_text)).getText().toString());

        activity.findViewById(R.id.shijia_submit).performClick();
        assertEquals("请选择试驾地点", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.shijia_address_text).performClick();
        // getNextStartedActivity removes the intent it returns, so the polling loop further down
        // sees only activities started after this one.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult hands back the picker's own intent, so the result is matched to the
        // request that opened the picker.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address",
                OrderCarRightNowActivityTest.address("北京站", "北京市东城区毛家湾胡同甲13号", "39.9", "116.42")));

        activity.findViewById(R.id.shijia_submit).performClick();
        Intent next = null;
        // Up to 80 settle rounds, stopping as soon as submit's reply has started another screen.
        for (int i = 0; i < 80 && next == null; i++) {
            OrderCarRightNowActivityTest.settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The latest toast goes into the message, so a failed submit shows the reason the screen
        // gave.
        assertNotNull("no screen after submit; toast " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        BOrderEntity order = (BOrderEntity) next.getSerializableExtra("data");
        assertTrue(order.serviceOrderId > 0);
        assertEquals(15, order.productTypeId);
        assertEquals(3, order.carTypeId);
    }
}
