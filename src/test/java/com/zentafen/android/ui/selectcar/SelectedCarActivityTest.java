package com.zentafen.android.ui.selectcar;

import android.app.Activity;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.SelectCarMainActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static com.zentafen.android.ui.HomeActivityTest.logIn;
import static com.zentafen.android.ui.HomeActivityTest.settle;
import static com.zentafen.android.ui.HomeActivityTest.texts;
import static org.junit.Assert.assertTrue;

/** The select-car page of Shanghai prices its airport trips with the fares the backend gives for the airport. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectedCarActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void shanghaisAirportTripsShowTheAirportsFares() throws Exception {
        logIn("13800000188");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.selcar).performClick();
        settle();
        SelectCarMainActivity select = (SelectCarMainActivity) home.getLocalActivityManager().getActivity(String.valueOf(R.id.selcar));
        // the city button opens the city list; Shanghai is picked there
        home.findViewById(R.id.nav_next).performClick();
        select.refereshCityDataes(1);
        ListView list = select.findViewById(R.id.list_car_type);
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        List<String> shown = texts(home);
        // Comfort over the 13 km between Hongqiao airport and the city's centre: 13 + 2.8 a km + 0.5 a minute
        assertTrue(shown.toString(), shown.contains("接机") && shown.contains("送机") && shown.contains("62元/次(含0小时13公里)"));
    }
}
