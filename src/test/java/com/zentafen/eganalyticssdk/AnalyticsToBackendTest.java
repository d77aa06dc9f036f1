package com.zentafen.eganalyticssdk;

import android.app.Application;

import com.zentafen.android.YDInitUtils;
import com.zentafen.backendstub.BackendStub;
import com.zentafen.eganalyticssdk.db.DbManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsToBackendTest {

    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendStub.start();
    }

    /** The SDK set up as the launcher does sends the app's events to the backend, which takes them. */
    @Test
    public void theAppsEventsAreFlushedToTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YDInitUtils.getInstance().initEGAnalyticsSDK();
        EGAnalyticsSDK sdk = EGAnalyticsSDK.getInstance(app);
        assertEquals(base + "/eganalytics/track", sdk.getServerUrl());

        // a play-time report as the home page sends it, and an event whose text holds a '%'
        sdk.track("broadcast_play_time_length", new JSONObject().put("anchor_id", 2).put("time_length", "30"));
        sdk.track("search", new JSONObject().put("keyword", "100%"));
        // events are queued in order on the SDK's one thread: once this runs, both are queued
        java.util.concurrent.CountDownLatch queued = new java.util.concurrent.CountDownLatch(1);
        EGThreadPool.getInstance().execute(queued::countDown);
        queued.await(10, java.util.concurrent.TimeUnit.SECONDS);
        DbManager queue = new DbManager(app, app.getPackageName());
        long end = System.currentTimeMillis() + 10000;
        while (queue.generateDataString(DbManager.Table.EVENTS, 50) != null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertNull("events still queued", queue.generateDataString(DbManager.Table.EVENTS, 50));
    }
}
