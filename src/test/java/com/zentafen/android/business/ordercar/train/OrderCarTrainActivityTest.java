/*
 * Walks the station drop-off panel of OrderCarTrainActivity. Submit first asks for the pick-up
 * point, which comes from the address picker. It then asks for the drop-off, which is the first
 * station on the station screen built from the intent the panel started. A time is chosen through
 * the date and time dialogs, and submit is polled until the dispatch screen starts with an order
 * carrying an id and product type 8. The app's start runs first so the city config is loaded.
 */
package com.zentafen.android.business.ordercar.train;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.OrderCarRightNowActivityTest;
import com.zentafen.android.business.ordercar.SelectAddressCommonActivity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.business.selectcity.SelectCityZCActivityTest;
import com.zentafen.android.model.Station;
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
public class OrderCarTrainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aStationDropOffNeedsItsPickUpPointThenIsSentToTheChosenStation() throws Exception {
        // The city config from the app's start must exist before the screen is built.
        SelectCityZCActivityTest.startApp();
        OrderCarTrainActivity activity = Robolectric.buildActivity(OrderCarTrainActivity.class).setup().get();
        OrderCarRightNowActivityTest.settle(4);
        // The panel is the view of the last PlaneFragment attached. It stays null if no such
        // fragment is attached or its view is not yet created.
        View page = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            page = f instanceof PlaneFragment ? f.getView() : page;
        }
        assertNotNull(page);

        page.findViewById(R.id.transfer_submit).performClick();
        assertEquals("请选择上车地点", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.transfer_address).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAddressCommonActivity.class.getName(), picker.getComponent().getClassName());
        // The address picker must be told, through the isStart extra, that it is choosing the
        // start point.
        assertTrue(picker.getBooleanExtra("isStart", false));
        AddressFromWebEntity from = OrderCarRightNowActivityTest.address("国贸", "北京市朝阳区建国门外大街1号", "39.9151", "116.4655");
        from.name = "国贸";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", from));

        page.findViewById(R.id.transfer_submit).performClick();
        assertEquals("请选择下车地点", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.transfer_place).performClick();
        Intent stations = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectStationActivity.class.getName(), stations.getComponent().getClassName());
        // Built from the captured intent, so the station screen reads the extras the panel sent.
        SelectStationActivity list = Robolectric.buildActivity(SelectStationActivity.class, stations).setup().get();
        Station first = (Station) ((ListView) list.findViewById(R.id.list_view_select_airport)).getAdapter().getItem(0);
        new StationSelectListener(list).onSelect(first);
        // The picker's result code and intent go back to the panel, as onActivityResult would
        // deliver them.
        shadowOf(activity).receiveResult(stations, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(first.getName(), ((TextView) page.findViewById(R.id.transfer_place)).getText().toString());

        // Setting the date to tomorrow keeps the time in the future. The time dialog, which opens
        // after the date is confirmed, is accepted as it stands.
        page.findViewById(R.id.transfer_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the date confirmation open the time dialog before the latest dialog is
        // fetched.
        OrderCarRightNowActivityTest.settle(1);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        page.findViewById(R.id.transfer_submit).performClick();
        Intent next = null;
        // Up to 80 settle rounds until submit's reply starts the next screen.
        // getNextStartedActivity drops each intent it returns, so only starts after the station
        // pick are seen.
        for (int i = 0; i < 80 && next == null; i++) {
            OrderCarRightNowActivityTest.settle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no screen after submit; toast " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(UserDecideActivity.class.getName(), next.getComponent().getClassName());
        BOrderEntity order = (BOrderEntity) next.getSerializableExtra("data");
        assertTrue(order.serviceOrderId > 0);
        assertEquals(8, order.productTypeId);
    }
}
