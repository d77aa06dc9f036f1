/*
 * Runs the analytics SDK under Robolectric against a local JDK HttpServer, which records each
 * posted batch and answers with whatever status the test has set. The first test shows that a
 * refused batch is kept and sent again with the next event, and that the stored events table
 * empties once the endpoint answers 200. The second test turns on auto-tracking, walks a plain
 * Activity through its lifecycle and looks for the view event that names it. Each test gets a
 * fresh server on a free port, started before the test and stopped after it.
 */
package com.zentafen.eganalyticssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zentafen.eganalyticssdk.db.DbManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EGAnalyticsSDKTest {
    private HttpServer server;
    /**
     * Holds one entry per request, the body as UTF-8 text; the tests block on it for up to 10 s
     * for each batch they expect.
     */
    private final BlockingQueue<String> batches = new LinkedBlockingQueue<>();
    /**
     * Status code for the next request, 500 until a test changes it; it is volatile because the
     * server thread reads what the test thread writes.
     */
    private volatile int answer = 500;

    @Before
    public void startEndpoint() throws IOException {
        // Port 0 lets the system pick a free port, which the tests read back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/track", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Read once, so the status sent is the one in force when the body arrived.
                int code = answer;
                InputStream in = exchange.getRequestBody();
                batches.add(new String(AnalyticsMessages.slurp(in), StandardCharsets.UTF_8));
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(code, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopEndpoint() {
        server.stop(0);
    }

    @Test
    public void trackedEventsStayQueuedUntilTheEndpointTakesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EGAnalyticsSDK sdk = EGAnalyticsSDK.getInstance(app,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/track", EGAnalyticsSDK.DebugMode.DEBUG_OFF);
        sdk.track("book_car", new JSONObject().put("city", "sh"));
        // The first batch, refused with 500, holds just the one event.
        JSONArray refused = new JSONArray(batches.poll(10, TimeUnit.SECONDS));
        assertEquals(1, refused.length());

        answer = 200;
        sdk.track("pay_order");
        // After the refusal, the next batch carries both events with the refused one first, so the
        // SDK kept it and resent it in order.
        JSONArray taken = new JSONArray(batches.poll(10, TimeUnit.SECONDS));
        assertEquals(2, taken.length());
        assertEquals("book_car", taken.getJSONObject(0).getString("event"));
        assertEquals("sh", taken.getJSONObject(0).getJSONObject("event_detail").getString("city"));
        assertEquals("pay_order", taken.getJSONObject(1).getString("event"));

        // Opens the SDK's own database by package name; generateDataString gives null once no
        // event rows are left, and this is polled for up to 10 s.
        DbManager queue = new DbManager(app, app.getPackageName());
        long end = System.currentTimeMillis() + 10000;
        while (queue.generateDataString(DbManager.Table.EVENTS, 50) != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNull(queue.generateDataString(DbManager.Table.EVENTS, 50));
    }

    /** With auto-tracking on, a screen the user opened and left is sent as a view event naming it. */
    @Test
    public void openedScreensAreTrackedAutomatically() throws Exception {
        // Set before anything is tracked, so every request in this test is answered 200.
        answer = 200;
        Application app = RuntimeEnvironment.getApplication();
        EGAnalyticsSDK.getInstance(app, "http://127.0.0.1:" + server.getAddress().getPort() + "/track",
                EGAnalyticsSDK.DebugMode.DEBUG_OFF).enableAutoTrack();
        // Create, start and resume, then pause and stop: the screen is opened and then left, which
        // is what the view event reports.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().pause().stop();
        String batch = batches.poll(10, TimeUnit.SECONDS);
        // Other batches may arrive first, so up to five more are read until one holds the view
        // event for this class.
        for (int i = 0; batch != null && !batch.contains("view_android.app.Activity") && i < 5; i++) {
            batch = batches.poll(10, TimeUnit.SECONDS);
        }
        // The page is named by the activity's full class name.
        assertEquals("android.app.Activity", new JSONArray(batch).getJSONObject(0)
                .getJSONObject("event_detail").getString("current_page"));
    }
}
