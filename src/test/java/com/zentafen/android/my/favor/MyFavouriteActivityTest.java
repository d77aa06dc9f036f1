/*
 * Checks that a preference picked in the favourites grid is stored and shown again when the page
 * is opened anew. The grid's three items come from a backend load. Tapping the first item is
 * expected to set the title. The myfavourite_all click comes before the page is rebuilt and
 * checked again.
 */
package com.zentafen.android.my.favor;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyFavouriteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aPickedPreferenceIsKeptForTheNextVisit() throws Exception {
        Login.asNewUser("13800000060", "abc12345");
        Activity page = Robolectric.buildActivity(MyFavouriteActivity.class).setup().get();
        GridView grid = page.findViewById(R.id.gridview_favourite);
        // The wait holds until the adapter is set and has its three items, since both depend on
        // the load answering.
        Login.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        TextView tip = page.findViewById(R.id.tv_favourite_title);
        Login.waitFor(() -> "我想要:安静".contentEquals(tip.getText()));
        Login.click(page, "myfavourite_all");
        // The pause lets the choice reach the backend before a second page instance reads it back.
        Thread.sleep(300);
        Login.settle();

        Activity again = Robolectric.buildActivity(MyFavouriteActivity.class).setup().get();
        TextView tipAgain = again.findViewById(R.id.tv_favourite_title);
        Login.waitFor(() -> "我想要:安静".contentEquals(tipAgain.getText()));
    }
}
