/*
 * Drives the pick-up place screen under Robolectric against the backend stub. Each test sets up
 * and settles HomeActivity, opens GetUpAddressActivity with a fixed point, city and title in its
 * intent, and reads the rows of the list_near list. The nearby load, a typed search confirmed with
 * btn_ok, and the clear and tab buttons all refill that one list, so every check goes through
 * rows. rows walks the adapter and collects the text of each TextView in every row's view tree.
 * The looper is paused, so the tests call settle after steps that post work before the rows are
 * read.
 */
package com.zentafen.android.ui.selectcar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import static com.zentafen.android.ui.HomeActivityTest.settle;
import static org.junit.Assert.assertTrue;

/** The classic pick-up place: the places near the given point, and a search among the city's places. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GetUpAddressActivityTest {

    /**
     * Starts the backend stub once for the class, before any test builds an activity that loads
     * places.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void theNearbyPlacesAreListedAndASearchFindsAPlaceOfTheCity() throws Exception {
        // Built and settled ahead of the pick-up screen in every test; its instance is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        // as the hourly order's place row opens it, near Tiananmen
        Activity pick = Robolectric.buildActivity(GetUpAddressActivity.class, new Intent().putExtra("lat", 39.9151)
                .putExtra("lng", 116.4040).putExtra("cityName", "北京").putExtra("title", "上车地点")).setup().get();
        settle();
        // Both places near the given point must appear; contains is used, so extra rows or another
        // order do not fail the check.
        List<String> near = rows(pick.findViewById(R.id.list_near));
        assertTrue(near.toString(), near.contains("天安门") && near.contains("王府井"));

        ((EditText) pick.findViewById(R.id.et_search_content)).setText("北京站");
        pick.findViewById(R.id.btn_ok).performClick();
        settle();
        List<String> found = rows(pick.findViewById(R.id.list_near));
        // The search must both find the station and drop the nearby rows, so results merely
        // appended to the nearby list would fail.
        assertTrue(found.toString(), found.contains("北京站") && !found.contains("天安门"));
    }

    @Test
    public void afterASearchIsClearedTheNearbyTabListsTheNearbyPlaces() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Activity pick = Robolectric.buildActivity(GetUpAddressActivity.class, new Intent().putExtra("lat", 39.9151)
                .putExtra("lng", 116.4040).putExtra("cityName", "北京").putExtra("title", "上车地点")).setup().get();
        settle();
        ((EditText) pick.findViewById(R.id.et_search_content)).setText("北京站");
        pick.findViewById(R.id.btn_ok).performClick();
        settle();
        // Clear and then the nearby tab are tapped with no settle between them; one settle follows
        // both.
        pick.findViewById(R.id.btn_clear).performClick();
        pick.findViewById(R.id.btn_near).performClick();
        settle();
        // the rows are those the taps on them return
        List<String> near = rows(pick.findViewById(R.id.list_near));
        assertTrue(near.toString(), near.contains("天安门") && near.contains("王府井"));
    }

    @Test
    public void theNearbyPlacesComeToTheNearbyTabWhenTheOftenUsedTabWasOpenedBeforeThem() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Activity pick = Robolectric.buildActivity(GetUpAddressActivity.class, new Intent().putExtra("lat", 39.9151)
                .putExtra("lng", 116.4040).putExtra("cityName", "北京").putExtra("title", "上车地点")).create().get();
        pick.findViewById(R.id.btn_frequently).performClick();
        settle();
        pick.findViewById(R.id.btn_near).performClick();
        // No settle follows the nearby tap, so the nearby rows must already be in the adapter
        // after the settle that followed the often-used tab.
        List<String> near = rows(pick.findViewById(R.id.list_near));
        assertTrue(near.toString(), near.contains("天安门") && near.contains("王府井"));
    }

    /** The texts of the list's rows. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // A list with no adapter gives an empty result instead of failing; each row's view is
        // built fresh with no recycled view, so rows outside the visible area are read as well.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first, a view's own text before its children's, so a row's strings come out in
        // layout order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
