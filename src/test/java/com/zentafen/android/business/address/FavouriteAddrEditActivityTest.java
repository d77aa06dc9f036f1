/*
 * Saves a named favourite address through FavouriteAddrEditActivity. The screen opens with the
 * names already in use, and an address is fed back as the picker's result. A custom name is then
 * typed, and saving must reach the server that BackendStub starts. The screen must finish with a
 * success toast and RESULT_OK.
 */
package com.zentafen.android.business.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavouriteAddrEditActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aNamedPickedAddressIsSavedAndTheScreenCloses() throws Exception {
        // The normal_address extra carries the two names already taken, as an ArrayList of
        // strings. The name typed below differs from both.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavouriteAddrEditActivity.class)
                .putExtra("normal_address", new ArrayList<>(java.util.Arrays.asList("家", "公司")));
        FavouriteAddrEditActivity activity = Robolectric.buildActivity(FavouriteAddrEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        activity.findViewById(R.id.address_edit_point_layout).performClick();
        // The click records the picker Intent. That same Intent is used to route the result back,
        // as if the picker had returned it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        AddressFromWebEntity picked = new AddressFromWebEntity();
        picked.address = "北京站";
        picked.address_desc = "北京市东城区毛家湾胡同甲13号";
        picked.cityShort = "bj";
        picked.lat = "39.9";
        picked.lng = "116.4";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        ((EditText) activity.findViewById(R.id.address_edit_name)).setText("健身房");

        activity.findViewById(R.id.button_right).performClick();
        // Polls up to 60 times with 50 ms sleeps and 100 ms of looper time, about 3 s of
        // wall-clock time, until the save response finishes the screen.
        for (int i = 0; i < 60 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
