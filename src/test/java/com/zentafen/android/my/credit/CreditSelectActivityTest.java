/*
 * Checks, under Robolectric, that the credit bank picker builds its list from the JSON kept under
 * "config" in the city preferences, and that tapping a row starts the bank's next page. The
 * preference is written before the activity is built, so the page can read it during setup.
 */
package com.zentafen.android.my.credit;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreditSelectActivityTest {

    @Test
    public void theBanksOfTheKeptConfigAreListedAndOneOpensTheBankPage() throws Exception {
        // commit() writes the value before it returns, so it is in place when the activity is
        // created on the next line. bankOrder holds two codes, which is where the expected count
        // of 2 comes from.
        ZentafenApplication.getApplication().getCityPreferces().edit().putString("config",
                "{\"bankOrder\":[\"cmb\",\"boc\"],\"bankIndex\":{\"boc\":\"中国银行\",\"cmb\":\"招商银行\"}}").commit();
        Activity page = Robolectric.buildActivity(CreditSelectActivity.class).setup().get();
        ListView list = page.findViewById(R.id.lv_credit_select);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Login.listShows(list, "招商银行"));

        // Earlier starts are cleared so that the intent read after the click is the one the click
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Row 1 is the second code in bankOrder. Both the position and the id passed are 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreditAddSecondActivity.class.getName(), next.getComponent().getClassName());
    }
}
