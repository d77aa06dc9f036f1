/*
 * Covers the airport pick-up panel of OrderCarPlaneActivity and its flight search. The first test
 * clicks submit after each step and expects the toast for the next missing field: airport, then
 * drop-off address, then time. Each field is filled through its own picker. The airport screen is
 * built from the intent the panel started, and its result is handed back. The address comes back
 * as an activity result, and the time goes through a date dialog and then a time dialog. The
 * second test types two flight prefixes and checks that the list keeps one header while its rows
 * change. Both tests run the app's start first so the city config is loaded, and both find the
 * panel through pickupPage.
 */
package com.zentafen.android.business.ordercar.flight;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.business.ordercar.OrderCarRightNowActivityTest;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.business.selectcity.SelectCityZCActivityTest;
import com.zentafen.android.model.Airport;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderCarPlaneActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void anAirportPickUpNeedsItsAirportThenIsSentWithItsAddressAndTime() throws Exception {
        // The screen needs the city config that the app's start loads, so the start runs before
        // the activity is built.
        SelectCityZCActivityTest.startApp();
        OrderCarPlaneActivity activity = Robolectric.buildActivity(OrderCarPlaneActivity.class).setup().get();
        OrderCarRightNowActivityTest.settle(4);
        View page = pickupPage(activity);
        assertNotNull(page);

        page.findViewById(R.id.transfer_submit).performClick();
        assertEquals("请选择上车地点", ShadowToast.getTextOfLatestToast());

        // the airport, chosen on the airport list
        page.findViewById(R.id.transfer_place).performClick();
        Intent airports = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAirportActivity.class.getName(), airports.getComponent().getClassName());
        // Building the airport screen from the captured intent gives it the extras the panel sent,
        // just as a real start would.
        SelectAirportActivity list = Robolectric.buildActivity(SelectAirportActivity.class, airports).setup().get();
        Airport first = (Airport) ((ListView) list.findViewById(R.id.list_view_select_airport)).getAdapter().getItem(0);
        // Selecting the first airport sets the picker's result, which the next line passes back to
        // the panel as onActivityResult would.
        new AirportSelectListener(list).onSelect(first);
        shadowOf(activity).receiveResult(airports, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(first.getName(), ((TextView) page.findViewById(R.id.transfer_place)).getText().toString());

        page.findViewById(R.id.transfer_submit).performClick();
        assertEquals("请选择下车地点", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.transfer_address).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        AddressFromWebEntity to = OrderCarRightNowActivityTest.address("国贸", "北京市朝阳区建国门外大街1号", "39.9151", "116.4655");
        // The assertion below expects the panel to show this name in the address field.
        to.name = "国贸";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", to));
        assertEquals("国贸", ((TextView) page.findViewById(R.id.transfer_address)).getText().toString());

        page.findViewById(R.id.transfer_submit).performClick();
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        // tomorrow, at the time the picker offers
        page.findViewById(R.id.transfer_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Choosing tomorrow keeps the time in the future whatever the clock says. The add call
        // rolls over months and years, so 31 December becomes 1 January of the next year.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero based, and updateDate takes them the same way, so the month
        // passes through unchanged.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog opens only after the date is confirmed, so the looper is settled before
        // the latest dialog is fetched.
        OrderCarRightNowActivityTest.settle(1);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only that the field is filled is checked, because the time is whatever the dialog starts
        // at.
        assertTrue(((TextView) page.findViewById(R.id.transfer_time)).getText().length() > 0);

        page.findViewById(R.id.transfer_submit).performClick();
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            OrderCarRightNowActivityTest.settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen after submit; toast " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        BOrderEntity order = (BOrderEntity) next.getSerializableExtra("data");
        assertTrue(order.serviceOrderId > 0);
        assertEquals(7, order.productTypeId);
    }

    @Test
    public void eachFlightSearchShowsTheListHeaderOnceAndATappedFlightIsTheNumberTaken() throws Exception {
        SelectCityZCActivityTest.startApp();
        OrderCarPlaneActivity activity = Robolectric.buildActivity(OrderCarPlaneActivity.class).setup().get();
        OrderCarRightNowActivityTest.settle(4);
        View page = pickupPage(activity);
        page.findViewById(R.id.transfer_flight).performClick();
        OrderCarRightNowActivityTest.settle(4);
        EditText number = (EditText) page.findViewById(R.id.query_flight_flightnumber_input);
        ListView list = (ListView) page.findViewById(R.id.query_flight_list);
        // Two searches run in a row, so the header check at the end catches a second search that
        // adds another header.
        for (String typed : new String[] {"CA", "CA1"}) {
            number.setText(typed);
            // Data rows are the count less headers and footers: with 1 header, 0 footers and a
            // count of 3, that gives 2. The wait ends when 2 rows show or after 80 rounds.
            for (int i = 0; i < 80 && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() != 2; i++) {
                OrderCarRightNowActivityTest.settle(1);
            }
            // Extra rounds let any work still posted by this search run before the next text is
            // typed.
            OrderCarRightNowActivityTest.settle(4);
        }
        assertEquals(2, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(1, list.getHeaderViewsCount());
        // Adapter positions include the header, so the first flight sits at the header count
        // rather than at 0.
        FlightInfoData first = (FlightInfoData) list.getItemAtPosition(list.getHeaderViewsCount());
        // No view is passed; the assertion expects the panel's item listener to put that flight's
        // number into the input.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(first.getFlight_number(), number.getText().toString());
    }

    /** The view of the pick-up panel that the screen shows. */
    private static View pickupPage(OrderCarPlaneActivity activity) {
        View page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            page = f instanceof PickupFragment ? f.getView() : page;
        }
        return page;
    }
}
