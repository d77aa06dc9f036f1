/*
 * Walks airport pickup end to end against the backend stub: a logged-in user opens the select-car
 * tab of HomeActivity, picks the first car type, and the pickup button on the page that follows
 * must start ReceiveAirportActivity. That screen is built from the captured intent and nav_next is
 * pressed three times: with empty fields, with an unknown flight and with a known one. Error
 * messages are read from the latest alert dialog, and success shows as an OrderDataActivity intent
 * carrying the flight number and city.
 */
package com.zentafen.android.ui.selectcar;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.ui.HomeActivity;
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

/** Airport pickup: from the select-car page, the flight looked up, its arrival taken into the order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReceiveAirportActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aPickupFindsItsFlightAndAnUnknownOneIsReported() throws Exception {
        // The login comes before HomeActivity is built.
        logIn("13800000166");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.selcar).performClick();
        settle();
        // The select-car tab runs as a child activity of the local activity manager, looked up by
        // its tab id turned into a string.
        ListView list = home.getLocalActivityManager().getActivity(String.valueOf(R.id.selcar)).findViewById(R.id.list_car_type);
        // Clicks the first car type; the fare text checked next must match what the backend gives
        // for it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        assertTrue(texts(home).toString(), texts(home).containsAll(java.util.Arrays.asList("接机", "97元/次(含1小时30公里)", "送机")));
        Activity selected = home.getLocalActivityManager().getActivity("200001");
        selected.findViewById(4444).performClick();
        // The click does not run the new screen; Robolectric only records the intent, which is
        // used below to build ReceiveAirportActivity directly.
        Intent pickup = shadowOf(selected).getNextStartedActivity();
        assertEquals(ReceiveAirportActivity.class.getName(), pickup.getComponent().getClassName());
        // cityIndex must be 0; -1 is only the default returned when the extra is missing.
        assertEquals(0, pickup.getIntExtra("cityIndex", -1));
        Activity airport = Robolectric.buildActivity(ReceiveAirportActivity.class, pickup).setup().get();
        settle();

        // With both fields empty the message must already be shown, with no settle before it is
        // read.
        airport.findViewById(R.id.nav_next).performClick();
        assertEquals("航班号或日期不能为空！", message());
        ((TextView) airport.findViewById(R.id.et_airport)).setText("2026-12-20");
        ((EditText) airport.findViewById(R.id.et_airport_no)).setText("ZZ999");
        airport.findViewById(R.id.nav_next).performClick();
        settle();
        assertEquals("没有该航班信息数据！", message());
        // An unknown flight must not move on: no activity start is recorded.
        assertNull(shadowOf(airport).getNextStartedActivity());

        ((EditText) airport.findViewById(R.id.et_airport_no)).setText("MU5101");
        airport.findViewById(R.id.nav_next).performClick();
        settle();
        Intent next = shadowOf(airport).getNextStartedActivity();
        assertEquals(com.zentafen.android.ui.order.OrderDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MU5101", next.getStringExtra("flight_no"));
        assertEquals("北京", next.getStringExtra("cityName"));
    }

    private static String message() {
        // Reads the message of the most recently shown alert dialog; String.valueOf turns a null
        // message into the text null rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
