/*
 * Walks the shortcut editor through its validation and save flow under a paused main looper. While
 * no service type is chosen, clicks on the origin field and on save must be refused with toasts. A
 * type is then picked from the dialog, and an origin is fed back as the result of
 * SelectAddressCommonActivity. Saving must end with a success toast, a finishing activity and
 * RESULT_OK. The save goes to the server that BackendStub starts, so the test polls until the
 * activity finishes.
 */
package com.zentafen.android.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateShortcutActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aShortcutNeedsItsServiceTypeThenIsSaved() throws Exception {
        CreateShortcutActivity activity = Robolectric.buildActivity(CreateShortcutActivity.class).setup().get();
        // Lets anything posted during setup run before the clicks.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(R.id.tv_select_origin_location).performClick();
        assertEquals("请先选择服务类型", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button_right).performClick();
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.vg_shortcut_type).performClick();
        // Picks the first entry in the type dialog. The label is checked after the looper has run
        // the dialog's callbacks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals("马上用车", ((TextView) activity.findViewById(R.id.tv_service_type)).getText().toString());

        activity.findViewById(R.id.tv_select_origin_location).performClick();
        // With a type set, the same click now opens the address picker instead of showing a toast.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        AddressFromWebEntity start = new AddressFromWebEntity();
        start.address = "北京站";
        start.address_desc = "北京市东城区毛家湾胡同甲13号";
        start.lat = "39.9";
        start.lng = "116.42";
        // Delivers the picker result directly under the address extra key, without running the
        // picker screen.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", start));
        assertEquals("北京站", ((TextView) activity.findViewById(R.id.tv_select_origin_location)).getText().toString());

        activity.findViewById(R.id.button_right).performClick();
        // At most 60 passes of 50 ms sleep and 100 ms looper time, about 3 s of wall-clock time,
        // for the save request to return and finish the screen.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
