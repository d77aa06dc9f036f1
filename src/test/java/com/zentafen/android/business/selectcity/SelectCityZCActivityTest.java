package com.zentafen.android.business.selectcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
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

import static org.junit.Assert.assertEquals;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        for (int i = 0; i < 60 && ConfigData.getCityMap() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityZCActivity.class).putExtra("City_from", 2);
        SelectCityZCActivity activity = Robolectric.buildActivity(SelectCityZCActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);

        ListView list = activity.findViewById(R.id.city_select_list_view);
        ListAdapter cities = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        int shanghai = -1;
        for (int i = 0; i < cities.getCount(); i++) {
            names.add(((CityEntry) cities.getItem(i)).getName());
            shanghai = "上海".equals(names.get(i)) ? i : shanghai;
        }
        assertTrue(names.toString(), names.contains("北京") && shanghai >= 0);

        ViewGroup row = (ViewGroup) cities.getView(shanghai, null, list);
        View name = row.getChildAt(row.getChildCount() - 1);
        name.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        assertTrue(activity.isFinishing());
        assertEquals(110, shadowOf((Activity) activity).getResultCode());
        CityEntry picked = (CityEntry) shadowOf((Activity) activity).getResultIntent().getSerializableExtra("data");
        assertEquals("sh", picked.getShortName());
    }
}
