/*
 * Tests the receivers the application registers at start by sending the app's own broadcasts and
 * checking the effects. Each test then runs the paused main looper until a toast, stored
 * preference, started activity or posted notification appears. waitUntil repeats short real
 * sleeps, for background replies, with runs of the looper, for posted work. notification reads
 * what the shadow notification manager holds under an id.
 */
package com.zentafen.android.receive;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.ui.more.ShareYiDaoActivity;
import com.zentafen.backendstub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own broadcasts reach the receivers the application registers at start, and they do their work. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppBroadcastReceiversTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Each of up to 200 rounds sleeps 50 ms and then advances the looper by 100 ms, so waiting
     * stops after about 10 seconds of real time. The final call returns the result, so a timeout
     * shows up as a false assertion rather than an exception.
     */
    private static boolean waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return done.call();
    }

    private static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Null when nothing was posted under this id or the notice was cancelled.
        return shadowOf(manager).getNotification(id);
    }

    /** More screen's "check for update": the version the backend names is not newer, so the user is told so. */
    @Test
    public void checkingForAnUpdateSaysTheVersionIsTheLatest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.zentafen.android.update.click"));
        assertTrue(waitUntil(() -> "您当前所使用的版本已经是最新版本!".equals(ShadowToast.getTextOfLatestToast())));

        // A receiver triggered on the main looper needs an idle before its started activity is
        // recorded.
        app.sendBroadcast(new Intent("com.zentafen.android.share.weibo.access"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareYiDaoActivity.class.getName(), share.getComponent().getClassName());
        // The share screen is started with "from" set to 1; the default 0 would show that the
        // extra was missing.
        assertEquals(1, share.getIntExtra("from", 0));
    }

    /** The classic start screens' reload: the prices and the versioned config are fetched and stored. */
    @Test
    public void reloadStoresThePricesAndTheConfig() throws Exception {
        final ZentafenApplication app = ZentafenApplication.getApplication();
        // Precondition: no prices are stored yet, so finding them later proves that the reload
        // stored them.
        assertNull(app.getCityPreferces().getString("PRICE_ENTRY_SAVE_PREFERCES", null));
        app.sendBroadcast(new Intent("com.zentafen.reload"));
        assertTrue(waitUntil(() -> app.getCityPreferces().contains("PRICE_ENTRY_SAVE_PREFERCES")
                && app.getCityPreferces().contains("config")));
        // The config version stored with the config is 1.
        assertEquals(1, app.getCityConfigVersion());
    }

    /** The classic home page starts the message service; it polls the backend's new messages and notifies them; signing out clears the notice. */
    @Test
    public void newMessagesAreNotifiedAndSigningOutClearsThem() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Building the home page only records the service start, so the recorded intent is checked
        // and then run by hand.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PersonZentafenService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(PersonZentafenService.class, start).create().startCommand(0, 1);
        // The message notice is posted under id 1000 once the service's poll gets its answer.
        assertTrue(waitUntil(() -> notification(1000) != null));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.zentafen.android.user.logout"));
        shadowOf(Looper.getMainLooper()).idle();
        // The logout broadcast removes notice 1000.
        assertNull(notification(1000));

        // a trip choice screen's notice of the driver's answer
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.zentafen.android.action.user.decide.infomation")
                .putExtra("com.zentafen.android.extra.msg", "司机已接单").putExtra("order_id", 6001L));
        shadowOf(Looper.getMainLooper()).idle();
        // The driver's answer for order 6001 is posted as a separate notice under id 1001.
        assertNotNull(notification(1001));
    }
}
