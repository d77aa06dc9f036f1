/*
 * Tests the city picker, which reports the choice on the shared RxBus rather than as an activity
 * result. Each test subscribes before the activity exists and keeps only SelectCityBean events. It
 * builds the picker with a "City_from" value and picks a city, from the hot-city grid or from a
 * typed search. After idling the looper it unsubscribes, then checks for exactly one event
 * carrying the city's short code and the same from value. The picker must also be finishing.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectCityZCActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before both tests.
        BackendStub.start();
    }

    @Test
    public void pickingAHotCityHandsItBackToTheCaller() {
        final List<SelectCityBean> picked = new ArrayList<>();
        // Subscribing before the activity is built means no event can be missed. Events of other
        // types on the bus are ignored.
        Subscription bus = RxBus.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof SelectCityBean) picked.add((SelectCityBean) o);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityZCActivity.class)
                .putExtra("City_from", 5);
        SelectCityZCActivity activity = Robolectric.buildActivity(SelectCityZCActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        AdapterView<?> hot = activity.findViewById(R.id.gridview);
        assertEquals("北京", hot.getAdapter().getItem(0));
        // With a null view and id 0, this still fires the grid's item-click listener for position
        // 0, whose item is 北京.
        hot.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // The bus is a singleton. Unsubscribing before asserting means this test's list stops
        // collecting events even if an assertion below fails.
        bus.unsubscribe();

        assertEquals(1, picked.size());
        assertEquals("bj", picked.get(0).getmCityEntry().getCity_short());
        assertEquals(5, picked.get(0).getFromAct());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTypedCityIsFoundAndAnUnknownOneShowsTheEmptyView() {
        final List<SelectCityBean> picked = new ArrayList<>();
        Subscription bus = RxBus.getInstance().toObserverable().subscribe(o -> {
            if (o instanceof SelectCityBean) picked.add((SelectCityBean) o);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityZCActivity.class)
                .putExtra("City_from", 7);
        SelectCityZCActivity activity = Robolectric.buildActivity(SelectCityZCActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        android.widget.EditText search = activity.findViewById(R.id.city_select_eidt_text);
        // The lookup goes through search_city_ly, so the listview id resolves to the search
        // results list.
        android.widget.ListView found = activity.findViewById(R.id.search_city_ly).findViewById(R.id.listview);

        // "xyz" matches no city: the list is empty and the empty view is shown.
        search.setText("xyz");
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(0, found.getAdapter().getCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.search_city_ly).findViewById(R.id.ll_empty).getVisibility());

        // The pinyin text "shang" must give exactly one row, named 上海. A typed romanization
        // therefore matches the Chinese city name.
        search.setText("shang");
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(1, found.getAdapter().getCount());
        android.view.View row = found.getAdapter().getView(0, null, found);
        android.widget.TextView name = row.findViewById(R.id.city_select_name);
        assertEquals("上海", name.getText().toString());
        // The click goes to the name view of a row inflated through the adapter, as in the address
        // test.
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        bus.unsubscribe();

        assertEquals(1, picked.size());
        assertEquals("sh", picked.get(0).getmCityEntry().getCity_short());
        // The event carries 7, the "City_from" value this activity was opened with.
        assertEquals(7, picked.get(0).getFromAct());
        assertTrue(activity.isFinishing());
    }
}
