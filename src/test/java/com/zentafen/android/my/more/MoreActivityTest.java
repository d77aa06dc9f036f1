/*
 * Checks that each row on the More screen starts the expected activity, and that the phone row on
 * the account-safety screen starts the phone-change screen. A fresh user is signed in against the
 * backend stub first. The helper opened clicks a row and reads the intent that click recorded.
 * Robolectric records started activities instead of launching them, so the account-safety screen
 * is built by hand to test its own row.
 */
package com.zentafen.android.my.more;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.favor.BlackDriversActivity;
import com.zentafen.android.my.favor.CollectedDriversActivity;
import com.zentafen.android.my.favor.FavouriteAddressActivity;
import com.zentafen.android.my.favor.MyFavouriteActivity;
import com.zentafen.android.my.modifyPhone.PhoneNumberModifyMainActvity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void eachSettingsRowOpensItsPageAndAccountSafetyLeadsToChangingThePhone() throws Exception {
        Login.asNewUser("13800000080", "abc12345");
        // setup runs the activity through create, start and resume; settling then lets posted work
        // finish before rows are clicked.
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Login.settle();

        assertEquals(MyFavouriteActivity.class.getName(), opened(more, "layout_my_prefer_env"));
        assertEquals(FavouriteAddressActivity.class.getName(), opened(more, "layout_my_prefer_address"));
        assertEquals(CollectedDriversActivity.class.getName(), opened(more, "layout_my_prefer_driver"));
        assertEquals(BlackDriversActivity.class.getName(), opened(more, "layout_black_drivers"));
        assertEquals(MoreAboutActivity.class.getName(), opened(more, "ll_about_us"));
        assertEquals(MoreSecondActivity.class.getName(), opened(more, "my_account_safe_ly"));

        // Built separately because the intent checked above was only recorded, not launched.
        Activity safety = Robolectric.buildActivity(MoreSecondActivity.class).setup().get();
        Login.settle();
        assertEquals(PhoneNumberModifyMainActvity.class.getName(), opened(safety, "ll_phonenumbercontainer"));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each row's check sees only its own
     * click. Returning "nothing" instead of null makes a failed assertion name the expected class
     * rather than throw a NullPointerException.
     */
    private static String opened(Activity from, String row) {
        Login.click(from, row);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }
}
