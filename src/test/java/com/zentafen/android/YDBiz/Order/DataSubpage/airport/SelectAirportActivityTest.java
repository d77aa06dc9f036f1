/*
 * Tests the airport and station pickers on their own, with no backend stub started in this class.
 * Each test builds the picker with a city short code and a type extra, then advances the paused
 * looper 200 ms. Rows are inflated through the adapter and clicked. The result is read back from
 * ShadowActivity: a result code and a Serializable extra keyed by the picker's simple class name.
 * The station test also opens a city with no stations and checks the empty tip.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.airport;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ROAirPortPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.station.SelectStationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import io.realm.RealmList;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The airport and station pickers the booking panel opens for a pick-up or drop-off. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectAirportActivityTest {

    /**
     * Each call inflates a fresh row with no convertView, so it is not a child of the ListView.
     * The tests rely on the click listeners the adapter attaches when it builds the row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aDropOffAirportIsHandedBackWithItsCity() {
        // Uses the same city and type extras as the next test; the first airport listed for "bj"
        // is 首都国际机场T3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)
                .putExtra("city_name_short", "bj").putExtra("_plane_type", 8);
        SelectAirportActivity activity = Robolectric.buildActivity(SelectAirportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        ListView list = activity.findViewById(R.id.list_view_select_airport);
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = row(list, 0);
        assertEquals("首都国际机场T3", ((TextView) first.findViewById(R.id.tv_airport_item_name)).getText().toString());
        first.findViewById(R.id.airport_item_layout).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The recorded result code must equal the picker's own RESULT_CODE constant.
        assertEquals(SelectAirportActivity.RESULT_CODE, shadow.getResultCode());
        // The airport travels under the key "SelectAirportActivity", the simple class name.
        AirportModle airport = (AirportModle) shadow.getResultIntent().getSerializableExtra(SelectAirportActivity.class.getSimpleName());
        assertEquals("PEK-T3", airport.getCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPositionTappedTwiceIsHandedBackWithItsNameOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)
                .putExtra("city_name_short", "bj").putExtra("_plane_type", 8);
        SelectAirportActivity activity = Robolectric.buildActivity(SelectAirportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ListView list = activity.findViewById(R.id.list_view_select_airport);
        // the first airport offers one gate to be picked up at
        ROAirPortPosition gate = new ROAirPortPosition();
        gate.setName("南门");
        gate.setPosition(new ROPosition(116.61, 40.08));
        RealmList<ROAirPortPosition> gates = new RealmList<ROAirPortPosition>();
        gates.add(gate);
        ((AirportModle) list.getAdapter().getItem(0)).setB_positions(gates);

        View option = row(list, 0).findViewById(R.id.lay_airport_options_item_element);
        // Clicking the gate option twice must still yield "首都国际机场T3 南门" and not "首都国际机场T3 南门 南门".
        // The gate name is appended to the airport name only once.
        option.performClick();
        option.performClick();
        // getResultIntent returns the intent from the latest setResult, the one from the second
        // click.
        AirportModle airport = (AirportModle) shadowOf(activity).getResultIntent().getSerializableExtra(SelectAirportActivity.class.getSimpleName());
        assertEquals("首都国际机场T3 南门", airport.getName());
    }

    @Test
    public void aStationIsHandedBackAndACityWithoutStationsSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStationActivity.class)
                .putExtra("city_name_short", "bj").putExtra("_train_type", 7);
        SelectStationActivity activity = Robolectric.buildActivity(SelectStationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        ListView list = activity.findViewById(R.id.list_view_select_airport);
        View first = row(list, 0);
        // The station name is read from the row before clicking, so the expected value is not
        // hard-coded.
        String name = ((TextView) first.findViewById(R.id.airport_item_txt)).getText().toString();
        first.findViewById(R.id.airport_item_layout).performClick();
        assertEquals(SelectStationActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        StationModle station = (StationModle) shadowOf(activity).getResultIntent().getSerializableExtra(SelectStationActivity.class.getSimpleName());
        assertEquals(name, station.getName());
        // The city short code comes back in a second extra, keyed by the simple class name plus
        // "_city".
        assertEquals("bj", shadowOf(activity).getResultIntent().getStringExtra(SelectStationActivity.class.getSimpleName() + "_city"));

        // Tianjin has no station in the config: the page says there is no pick-up service there
        Intent none = new Intent(RuntimeEnvironment.getApplication(), SelectStationActivity.class)
                .putExtra("city_name_short", "tj").putExtra("_train_type", 7);
        // No looper idle is done here, so the empty tip must already be visible once setup()
        // returns.
        SelectStationActivity empty = Robolectric.buildActivity(SelectStationActivity.class, none).setup().get();
        TextView tip = empty.findViewById(R.id.list_view_select_airport_empty);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // Passing the tip text as the message shows the actual wording if it lacks 接站.
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("接站"));
        assertEquals(View.GONE, empty.findViewById(R.id.list_view_select_airport).getVisibility());
    }
}
