/*
 * Tests the map screen opened for a place sent in the chat. The place is built by hand as an
 * AddressFromWebEntity with string coordinates and a name, then passed under the "baiduloc" extra.
 * The screen must show its title and must not finish.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import android.content.Intent;

import com.zentafen.android.BaseData.Model.address.AddressFromWebEntity;
import com.zentafen.android.YDBiz.Order.OrderSend.TripOrders;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A place the driver sent in the chat, shown on the map when tapped. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowBaiduActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theSentPlaceOpensOnTheMap() throws Exception {
        // as the chat list builds it from a location message
        AddressFromWebEntity place = new AddressFromWebEntity();
        // Latitude and longitude are held as strings, as the entity declares them.
        place.lat = "39.9087";
        place.lng = "116.3975";
        place.name = "天安门东";
        place.country = "";
        ShowBaiduActivity map = TripOrders.open(new Intent(RuntimeEnvironment.getApplication(), ShowBaiduActivity.class)
                .putExtra("baiduloc", place));
        List<String> shown = TripOrders.texts(map);
        // A "位置" text on screen and a screen that is still open show that it accepted the place
        // rather than closing.
        assertTrue(shown.toString(), shown.contains("位置"));
        assertFalse(map.isFinishing());
    }
}
