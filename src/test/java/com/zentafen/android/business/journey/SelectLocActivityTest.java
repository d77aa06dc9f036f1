/*
 * Tests the place picker. After setup, it waits for the nearby-places list to fill from the
 * backend and remembers the first row. It taps that row, then checks the screen finishes with
 * RESULT_OK and returns an AddressInfo with the same name under "address".
 */
package com.zentafen.android.business.journey;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressInfo;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectLocActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aNearbyPlaceIsPickedAndHandedBackToTheChat() throws Exception {
        // Built with no intent, so the screen starts from its defaults.
        SelectLocActivity activity = Robolectric.buildActivity(SelectLocActivity.class).setup().get();
        ListView places = activity.findViewById(R.id.listview_loc);
        // The adapter is null or empty until the reply arrives, so both cases keep the loop
        // waiting, for up to 60 rounds.
        for (int i = 0; i < 60 && (places.getAdapter() == null || places.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(places.getAdapter().getCount() > 0);
        AddressInfo first = (AddressInfo) places.getAdapter().getItem(0);

        // performItemClick goes through the list's item-click listener, as a tap on the row would.
        shadowOf(places).performItemClick(0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressInfo sent = (AddressInfo) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        // The two are compared by their name field. The next check also requires the name to be
        // non-empty, so two empty names cannot pass.
        assertEquals(first.name, sent.name);
        assertTrue(sent.name.length() > 0);
    }
}
