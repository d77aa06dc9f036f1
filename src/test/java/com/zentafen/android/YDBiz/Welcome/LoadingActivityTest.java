/*
 * Drives the launcher screen under Robolectric with a paused main looper. Each test pumps that
 * looper by hand in bounded poll loops while network work runs on other threads. The first test
 * runs the full start-up against the server that BackendStub starts, creating and starting each
 * service the app asks for, and waits for the next screen. The other two point YDConfig.BASE_URL
 * at a closed local port so every request fails, then check that the launcher and its presenter
 * still move on. Each restores the URL in finally, because it is a static that the whole process
 * shares.
 */
package com.zentafen.android.YDBiz.Welcome;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Welcome.Presenter.LoadPresenter;
import com.zentafen.android.YDBiz.Welcome.View.ILoadView;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.PermissionConstants;
import com.zentafen.android.config.YDConfig;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoadingActivityTest {

    /**
     * Runs once before the tests. Only the first test needs the server for its start-up requests;
     * the other two override the base URL.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void appStartsAndTheLauncherLeadsToTheHomePage() throws Exception {
        assertNotNull("ZentafenApplication.onCreate ran through", ZentafenApplication.getInstance());
        // Grants every permission in PermissionConstants.permissions up front, so the launcher
        // does not stop to ask for any and can carry on to the home page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.permissions);

        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = null;
        // Polls at most 60 times. Each pass sleeps 50 ms of real time for background threads, then
        // advances the paused main looper by 200 ms. The loop gives up after about 3 s of
        // wall-clock time and 12 s of looper time.
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            // the services it starts run as on a device (the hot patch's end lets it go on)
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                // Robolectric records started services without running them. Each queued Intent is
                // turned back into its class by name, then created and started here with flags 0
                // and start id 1. getNextStartedService takes each Intent off the queue, so no
                // service is started twice.
                Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
            }
            // This call also takes the recorded Intent off the queue. The loop stops at the first
            // activity started, which must be MainActivity.
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the launcher opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The agreement request fails (server unreachable): the launcher still goes on to ask for its permissions. */
    @Test
    public void failedAgreementRequestStillAsksForPermissions() throws Exception {
        // Fixes the permission-remind flag to false before the launcher is built and reads it.
        YDSharePreference.getInstance().setNeedLoadingPermissionRemindFlag(false);
        int port;
        // Binds a free ephemeral port and closes it at once, so nothing listens there and
        // connections to it are refused.
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        String baseUrl = YDConfig.BASE_URL;
        YDConfig.BASE_URL = "http://127.0.0.1:" + port;
        try {
            LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            // Up to 400 passes of 50 ms real time and 200 ms looper time, about 20 s of wall-clock
            // time, so the failed request has time to surface before the permission check.
            for (int i = 0; i < 400 && shadowOf(activity).getLastRequestedPermission() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            }
            assertNotNull("the launcher hung on the splash", shadowOf(activity).getLastRequestedPermission());
        } finally {
            // Restored in finally so a failed assertion cannot leave later tests pointing at the
            // dead port.
            YDConfig.BASE_URL = baseUrl;
        }
    }

    /** First launch: the config is counted, the city and price requests fail; the loading view still ends and the skip control shows. */
    @Test
    public void failedBaseDataRequestsStillEndTheLoading() throws Exception {
        // Index 0 is set by hideLoadingData and index 1 by setTvJumpoverShow. A final array lets
        // the anonymous view write to them.
        final boolean[] ended = new boolean[2];
        // A bare ILoadView that only records the two calls the test waits for. Its context is the
        // application.
        LoadPresenter presenter = new LoadPresenter(RuntimeEnvironment.getApplication(), new ILoadView() {
            public void setAdImg(String result, String jumpUrl) { }
            public void setTvJumpoverShow() { ended[1] = true; }
            public void startActivity() { }
            public void showLoadingData() { }
            public void hideLoadingData() { ended[0] = true; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
        });
        int port;
        try (ServerSocket unused = new ServerSocket(0)) {
            port = unused.getLocalPort();
        }
        String baseUrl = YDConfig.BASE_URL;
        YDConfig.BASE_URL = "http://127.0.0.1:" + port;
        try {
            // Issues the three start-up requests back to back, and all of them fail against the
            // closed port. The loop below waits until both view calls have been seen, or about 20
            // s.
            presenter.lockData(true, "loading_config");
            presenter.getCityOrderShort(true);
            presenter.getPriceAllData(true);
            for (int i = 0; i < 400 && !(ended[0] && ended[1]); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            }
        } finally {
            YDConfig.BASE_URL = baseUrl;
        }
        assertTrue("the loading view stayed", ended[0]);
        assertTrue("the skip control stayed hidden", ended[1]);
    }
}
