/*
 * Tests the address search page in both modes, pickup and destination. Both tests go through
 * searched, which opens the page for Beijing, waits, focuses the search field and sends the query
 * 天安门 with the keyboard's search action. In pickup mode, the first listed result is tapped and
 * confirmed, and the page must return it under "address" with RESULT_OK. In destination mode,
 * after the app config has been loaded, the loading dialog must be gone once the search has
 * finished.
 */
package com.zentafen.android.business.ordercar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.selectcity.SelectCityZCActivityTest;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectAddressCommonActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aSearchedPlaceIsListedAndChosen() throws Exception {
        SelectAddressCommonActivity activity = searched(true, "上车地点");

        ListView list = activity.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Rows are SearchAddressEntity, and the stub's first result for the query is 天安门.
        SearchAddressEntity row = (SearchAddressEntity) list.getAdapter().getItem(0);
        assertEquals("天安门", row.getAddressName());
        shadowOf(list).performItemClick(0);
        // The tap only selects the row; the right-hand button confirms the choice.
        activity.findViewById(R.id.button_right).performClick();
        // Ten rounds so the result is set before it is read.
        OrderCarRightNowActivityTest.settle(10);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressFromWebEntity chosen = (AddressFromWebEntity) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("天安门", chosen.name);
    }

    @Test
    public void aDestinationSearchTakesItsLoadingDialogAway() throws Exception {
        // the destination map centres on the city, as the config the app loads gives it
        SelectCityZCActivityTest.startApp();
        searched(false, "下车地点");

        // The latest dialog created on the page must not still be showing after the search.
        assertFalse("the loading dialog stays over the page", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the address page in Beijing and searches 天安门 from its search field. */
    private static SelectAddressCommonActivity searched(boolean isStart, String title) throws Exception {
        Intent intent = new Intent().putExtra("isStart", isStart).putExtra("title", title)
                .putExtra("city_name_short", "bj").putExtra("city_name_han", "北京");
        // The intent was built without a context, so the component is named here explicitly.
        intent.setClassName("com.zentafen.android", SelectAddressCommonActivity.class.getName());
        SelectAddressCommonActivity activity = Robolectric.buildActivity(SelectAddressCommonActivity.class, intent).setup().get();
        // Thirty rounds, about 1.5 s of sleeping, for the page's startup requests.
        OrderCarRightNowActivityTest.settle(30);

        EditText field = activity.findViewById(R.id.tv_search_address);
        // requestFocus returns false when the view cannot take focus, so this check fails early
        // instead of at the search.
        assertTrue("the search field takes a tap", field.requestFocus());
        OrderCarRightNowActivityTest.settle(10);
        field.setText("天安门");
        // onEditorAction runs the field's editor-action listener just as the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Twenty rounds for the search reply to fill the list.
        OrderCarRightNowActivityTest.settle(20);
        return activity;
    }
}
