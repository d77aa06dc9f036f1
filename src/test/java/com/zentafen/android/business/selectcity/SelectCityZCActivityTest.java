/*
 * Checks the city screen and the airport and station pickers against the config loaded by the
 * app's start, and checks the city parser. startApp, which other test classes also call, grants
 * the permissions, starts LoadingActivity and polls until the city map is loaded. The screen tests
 * read rows from the list's wrapped adapter, which skips its header, and pick a city by clicking
 * the last child of a built row. A pick is checked through result code 110 and the city returned
 * in the "data" extra, or through the refusal toast when the order's product is not offered. The
 * parser tests build city maps directly from JSON.
 */
package com.zentafen.android.business.selectcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.business.ordercar.flight.SelectAirportActivity;
import com.zentafen.android.business.ordercar.train.SelectStationActivity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.Station;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectCityZCActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** After the app's start loaded the config, the business city screen lists the cities served and returns the one tapped. */
    @Test
    public void citiesFromTheStartConfigAreListedAndThePickedOneIsReturned() throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityZCActivity.class).putExtra("City_from", 2);
        SelectCityZCActivity activity = Robolectric.buildActivity(SelectCityZCActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        ListView list = activity.findViewById(R.id.city_select_list_view);
        // The list's adapter is a HeaderViewListAdapter because of its header. Positions in the
        // wrapped adapter start at the first city, so index i maps directly to a CityEntry.
        ListAdapter cities = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        int shanghai = -1;
        for (int i = 0; i < cities.getCount(); i++) {
            names.add(((CityEntry) cities.getItem(i)).getName());
            // Keeps the last index whose name is 上海, or -1 if there is none. The assertion below
            // needs both that city and 北京.
            shanghai = "上海".equals(names.get(i)) ? i : shanghai;
        }
        assertTrue(names.toString(), names.contains("北京") && shanghai >= 0);

        // getView builds a fresh row with no recycled view. The row's last child is the view whose
        // click makes the pick.
        ViewGroup row = (ViewGroup) cities.getView(shanghai, null, list);
        View name = row.getChildAt(row.getChildCount() - 1);
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        // Picking finishes the screen with result code 110 and the city in "data", whose short
        // name must be "sh".
        assertTrue(activity.isFinishing());
        assertEquals(110, shadowOf((Activity) activity).getResultCode());
        CityEntry picked = (CityEntry) shadowOf((Activity) activity).getResultIntent().getSerializableExtra("data");
        assertEquals("sh", picked.getShortName());
    }

    /** Booking a station trip, a city whose order entries offer it is returned; for a product no entry offers, the city is refused with a toast. */
    @Test
    public void aCityIsPickedOnlyWhenItsOrderEntriesOfferTheProduct() throws Exception {
        startApp();
        // The same order object is changed in place and passed to pickShanghai again, so the
        // second pick is made with product 13 and a fixed product.
        BusinessCommitOrderEntity order = new BusinessCommitOrderEntity();
        order.product_type_id = "7";
        order.is_station = true;
        // With product 7 and is_station set, the pick returns the city.
        SelectCityZCActivity activity = pickShanghai(order);
        assertEquals(110, shadowOf((Activity) activity).getResultCode());
        assertEquals("sh", ((CityEntry) shadowOf((Activity) activity).getResultIntent().getSerializableExtra("data")).getShortName());

        order.product_type_id = "13";
        order.fixed_product_id = "1";
        activity = pickShanghai(order);
        // A refused city keeps the screen open and only shows the toast.
        assertFalse(activity.isFinishing());
        assertEquals("您所选择的城市暂未开通此业务，敬请期待.", ShadowToast.getTextOfLatestToast());
    }

    private static SelectCityZCActivity pickShanghai(BusinessCommitOrderEntity order) {
        // A bare activity serves as the caller that createIntent needs, and the screen is built
        // from the intent it returns.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectCityZCActivity activity = Robolectric.buildActivity(SelectCityZCActivity.class,
                SelectCityZCActivity.createIntent(caller, order)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ListView list = activity.findViewById(R.id.city_select_list_view);
        ListAdapter cities = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Clicks every row named 上海. If there is none, nothing is clicked and the screen is
        // returned untouched, so the caller's assertions fail.
        for (int i = 0; i < cities.getCount(); i++) {
            if ("上海".equals(((CityEntry) cities.getItem(i)).getName())) {
                ViewGroup row = (ViewGroup) cities.getView(i, null, list);
                row.getChildAt(row.getChildCount() - 1).performClick();
            }
        }
        // Lets the pick's posted work finish before the caller reads the result or the toast.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** The airport and station pickers list the places of the city asked for; a city not served shows the no-service text. */
    @Test
    public void airportAndStationPickersListThePlacesOfTheCity() throws Exception {
        startApp();
        // Both requests pass 8 as the type extra. city_name_short picks the city whose places are
        // listed.
        Intent airports = new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)
                .putExtra("_plane_type", 8).putExtra("city_name_short", "bj");
        ListView airportList = Robolectric.buildActivity(SelectAirportActivity.class, airports).setup().get().findViewById(R.id.list_view_select_airport);
        assertEquals("首都机场T2", ((Airport) airportList.getAdapter().getItem(0)).getName());

        Intent stations = new Intent(RuntimeEnvironment.getApplication(), SelectStationActivity.class)
                .putExtra("_train_type", 8).putExtra("city_name_short", "sh");
        ListView stationList = Robolectric.buildActivity(SelectStationActivity.class, stations).setup().get().findViewById(R.id.list_view_select_airport);
        assertEquals("上海虹桥站", ((Station) stationList.getAdapter().getItem(0)).getName());

        // gz is the city that is not served here, and the empty text must name it through
        // city_name_han.
        Intent unserved = new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)
                .putExtra("_plane_type", 8).putExtra("city_name_short", "gz").putExtra("city_name_han", "广州");
        SelectAirportActivity none = Robolectric.buildActivity(SelectAirportActivity.class, unserved).setup().get();
        TextView empty = none.findViewById(R.id.list_view_select_airport_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString(), empty.getText().toString().contains("广州"));
    }

    /** A city the config lists without a position is kept, at 0 coordinates. */
    @Test
    public void aCityWithoutAPositionIsKeptAtZeroCoordinates() throws Exception {
        Map<String, CityEntry> cities = CityEntry.parserJSONObject(new JSONObject("{\"gz\":{\"short\":\"gz\",\"name\":\"广州\"}}"));
        assertEquals("广州", cities.get("gz").getName());
        // A delta of 0 requires the latitude to be exactly 0.
        assertEquals(0, cities.get("gz").getPosition_lat(), 0);
    }

    /** A city whose value is null is skipped; the other cities are still listed. */
    @Test
    public void aNullCityIsSkipped() throws Exception {
        Map<String, CityEntry> cities = CityEntry.parserJSONObject(new JSONObject("{\"bj\":null,\"gz\":{\"short\":\"gz\",\"name\":\"广州\"}}"));
        assertEquals("广州", cities.get("gz").getName());
    }

    /** The user starts the app: the launcher's start requests load the config. */
    public static void startApp() throws InterruptedException {
        // The listed permissions are granted before the launcher is built, so it starts as if the
        // user had allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Up to 60 rounds of 50 ms real sleep and 200 ms of looper time; a null city map means the
        // config is not loaded yet. Nothing is asserted here, so if the config never loads, the
        // caller goes on after about 3 s and fails on its own checks.
        for (int i = 0; i < 60 && ConfigData.getCityMap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }
}
