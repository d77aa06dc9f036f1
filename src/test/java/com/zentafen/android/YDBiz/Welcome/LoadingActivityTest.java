package com.zentafen.android.YDBiz.Welcome;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.PermissionConstants;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoadingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void appStartsAndTheLauncherLeadsToTheHomePage() throws Exception {
        assertNotNull("ZentafenApplication.onCreate ran through", ZentafenApplication.getInstance());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);

        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            // the services it starts run as on a device (the hot patch's end lets it go on)
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
            }
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
