/*
 * Checks the collected and blocked driver lists against the backend stub. The service calls the
 * driver page would make are issued directly, then each list activity is built and searched for
 * the text of its row. The first test keeps the two lists apart. The second removes the only
 * blocked driver and expects a refresh to empty the list. Each test logs in as a different new
 * number.
 */
package com.zentafen.android.my.favor;

import android.app.Activity;
import android.widget.ListView;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.my.Login;
import com.zentafen.android.my.R;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DriversTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aCollectedDriverIsListedAndABlockedOneOnTheBlockList() throws Exception {
        Login.asNewUser("13800000040", "abc12345");
        // as the driver page does when the user collects or blocks a driver
        UserServiceImpl.getInstance().collectDriver("1001", new RequestCallBack("test"));
        // Driver 1002 is blocked with a reason, while 1001 is only collected; the last assertion
        // of this test relies on that split.
        UserServiceImpl.getInstance().blackDriver("1002", "态度不好", new RequestCallBack("test"));
        // The calls answer through callbacks rather than at once, so the test waits before
        // settling and building the lists.
        Thread.sleep(500);
        Login.settle();

        Activity collected = Robolectric.buildActivity(CollectedDriversActivity.class).setup().get();
        ListView collectedList = collected.findViewById(R.id.list_view);
        // The collected list is expected to show "Sedan S" for driver 1001, and the blocked list
        // "Executive E" for driver 1002.
        Login.waitFor(() -> Login.listShows(collectedList, "Sedan S"));

        Activity blocked = Robolectric.buildActivity(BlackDriversActivity.class).setup().get();
        ListView blockedList = blocked.findViewById(R.id.list_view);
        Login.waitFor(() -> Login.listShows(blockedList, "Executive E"));
        assertFalse("a collected driver is not blocked", Login.listShows(blockedList, "Sedan S"));
    }

    @Test
    public void aRefreshAfterTheLastBlockedDriverIsTakenOffEmptiesTheBlockList() throws Exception {
        Login.asNewUser("13800000041", "abc12345");
        UserServiceImpl.getInstance().blackDriver("1002", "态度不好", new RequestCallBack("test"));
        Thread.sleep(500);
        Login.settle();
        BlackDriversActivity blocked = Robolectric.buildActivity(BlackDriversActivity.class).setup().get();
        ListView blockedList = blocked.findViewById(R.id.list_view);
        Login.waitFor(() -> Login.listShows(blockedList, "Executive E"));

        // as the driver page does when the user takes him off the list, then a pull to refresh
        UserServiceImpl.getInstance().deleteBlackDriver("1002", new RequestCallBack("test"));
        Thread.sleep(500);
        Login.settle();
        // onRefresh is called directly in place of a pull gesture. The wait then holds until the
        // row for driver 1002 is gone.
        blocked.onRefresh();
        Login.waitFor(() -> !Login.listShows(blockedList, "Executive E"));
    }
}
