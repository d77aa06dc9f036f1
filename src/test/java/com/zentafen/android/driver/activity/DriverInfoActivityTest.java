package com.zentafen.android.driver.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.driver.entity.DriverInfo;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DriverInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theDriversPageShowsTheDriverAndLeadsToTheirComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class)
                .putExtra("driver_id", "1001").putExtra("from", "CollectedDriversActivity");
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && text(a, R.id.driver_info_name).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("Wang Lei", text(a, R.id.driver_info_name));
        assertEquals("A-10001", text(a, R.id.driver_info_plate));

        // the driver's verified-car details
        a.findViewById(R.id.tv_verified_details).performClick();
        Intent verified = next(a);
        assertEquals(VerifiedCarActivity.class.getName(), verified.getComponent().getClassName());
        VerifiedCarActivity v = Robolectric.buildActivity(VerifiedCarActivity.class, verified).setup().get();
        assertEquals("认证车辆", text(v, R.id.tv_car_title_detail));

        a.findViewById(R.id.driver_info_car_comment_more).performClick();
        Intent comments = next(a);
        assertNotNull("no comment page", comments);
        assertEquals(DriverInfoCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1001", ((DriverInfo) comments.getSerializableExtra(DriverInfo.class.getSimpleName())).id);
        DriverInfoCommentActivity c = Robolectric.buildActivity(DriverInfoCommentActivity.class, comments).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(!c.isFinishing());
    }

    @Test
    public void collectingADriverWithoutSigningInAsksForTheLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class).putExtra("driver_id", "1001");
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        a.findViewById(R.id.driver_info_collect).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        Intent login = next(a);
        assertNotNull("no login page", login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains("Login"));
    }
}
