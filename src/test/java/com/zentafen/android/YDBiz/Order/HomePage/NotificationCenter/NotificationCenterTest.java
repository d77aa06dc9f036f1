/*
 * Feeds two account messages directly into YdMcProcessImpl.handleAccountMessage, one for the
 * stored user 41 and one for user 42. It then opens NotificationCenter and checks that only user
 * 41's message is listed. Finally it taps that row and checks that it launches
 * AccountMessageItemActivity with the row position and its data. The user record and login flag
 * are set first, ahead of both messages and the screen.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.Mc.YdMcProcessImpl;
import com.zentafen.android.R;
import com.zentafen.android.network.utils.NetSharePreference;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationCenterTest {

    /**
     * Started once for the class, before the screen can make any requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /** A pushed account message is stored, listed for its user, and opens its detail screen. */
    @Test
    public void pushedAccountMessageIsListedAndOpensItsDetail() throws Exception {
        // The id 41 matches user_id in the first message and differs from the 42 in the second,
        // which is what the listing is expected to filter on.
        UserInfoBean user = new UserInfoBean();
        user.setUser_id(41L);
        user.setCellphone("86-13800000000");
        UserDataRealmManage.getInstance().addUserInfoBean(user);
        NetSharePreference.getInstance().setUserLogin(true);
        // create_time is in whole seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // The listing checks below expect this message's account_name and msg_summary to appear as
        // row texts.
        new YdMcProcessImpl().handleAccountMessage(new JSONObject("{\"create_time\":" + now + ",\"content\":{"
                + "\"account\":{\"account_id\":\"7\",\"account_name\":\"出行助手\"},\"message_id\":9,\"user_id\":41,"
                + "\"msg_title\":\"优惠到账\",\"msg_summary\":\"您有一张新优惠券\",\"msg_content\":\"已放入账户\"}}"),
                RuntimeEnvironment.getApplication());
        // a message for another user is not listed
        new YdMcProcessImpl().handleAccountMessage(new JSONObject("{\"create_time\":" + now + ",\"content\":{"
                + "\"account\":{\"account_id\":\"8\",\"account_name\":\"别人的\"},\"message_id\":10,\"user_id\":42}}"),
                RuntimeEnvironment.getApplication());

        // setup() drives the activity through create, start and resume.
        NotificationCenter screen = Robolectric.buildActivity(NotificationCenter.class).setup().get();
        // Gives the screen ten rounds to load its stored messages before the list is inspected.
        settle();
        RecyclerView list = screen.findViewById(R.id.ryc_push_mainpage);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A RecyclerView creates and binds its rows only during layout; measuring with unspecified
        // specs and laying it out at 480 by 800 gives it children to collect.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        assertTrue(texts.toString(), texts.contains("出行助手") && texts.contains("您有一张新优惠券"));
        // The second message's account name must be absent, because it belongs to user 42.
        assertTrue(texts.toString(), !texts.contains("别人的"));

        // The first row is expected to carry position 0, as the extraposition assert below checks.
        list.getChildAt(0).performClick();
        // Returns the intent recorded by the last startActivity and removes it from the shadow's
        // queue.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AccountMessageItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extraposition", -1));
        assertNotNull(next.getSerializableExtra("extradata"));
    }

    /**
     * Ten rounds, each sleeping 50 ms and advancing the looper 200 ms, for about half a second of
     * real time and two seconds of looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Gathers TextView texts depth-first through every ViewGroup; rows not yet laid out have no
     * children and contribute nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
