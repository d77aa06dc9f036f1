/*
 * Polling runs on a main-looper handler. startSync posts poll at once; each poll sends one GET to
 * /driver/location, and its listener posts the next poll INTERVAL later, so each sync has a single
 * chain of requests. orderId, driverId and generation are shared by the start, stop and poll code.
 * generation rises on every start and stop, so a reply from an earlier sync is dropped and does
 * not schedule another poll.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.zentafen.android.business.journey.observe.LocationObservable;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the driver of the order under way, one order at a time: while the sync runs, the
 * driver's position is asked for every 5 s and handed to LocationObservable (and so to the journey
 * screens). Starting the sync of the order already followed changes nothing.
 */
public class SyncManager {

    /**
     * Milliseconds from one reply to the next request; the request time adds to it, so turns are
     * longer than 5 s.
     */
    private static final long INTERVAL = 5000;
    private static final SyncManager INSTANCE = new SyncManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String orderId;
    private String driverId;
    /**
     * Tagged onto each request; a reply whose tag no longer matches belongs to a sync that was
     * stopped or replaced.
     */
    private int generation;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            requestDriverLocation();
        }
    };

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void startSync(Context context, long driverId, long orderId) {
        String id = String.valueOf(orderId);
        // The same order is ignored even when driverId differs, so the first driver's id stays in
        // use.
        if (id.equals(this.orderId)) {
            return;
        }
        // Drops a queued poll of the previous order before switching.
        handler.removeCallbacks(poll);
        this.orderId = id;
        this.driverId = String.valueOf(driverId);
        generation++;
        // Posted, not called, so the first request leaves from the main thread whatever thread
        // called startSync.
        handler.post(poll);
    }

    public void stopSync(Context context, long driverId, long orderId) {
        // Stop asks for the order being followed; a stop for any other order is ignored. driverId
        // is left as it was.
        if (String.valueOf(orderId).equals(this.orderId)) {
            this.orderId = null;
            generation++;
            // Only a queued poll is removed; a request in flight is dropped by the generation
            // check when its reply comes back.
            handler.removeCallbacks(poll);
        }
    }

    private void requestDriverLocation() {
        // Copied so the reply is checked against the sync that sent it, not against fields changed
        // meanwhile.
        final String id = orderId;
        final int gen = generation;
        if (id == null) {
            return;
        }
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // A stale reply returns before scheduling, which ends the old chain.
                if (gen != generation || !id.equals(orderId)) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(String.valueOf(o)).optJSONObject("result");
                    JSONArray coords = result == null ? null : result.optJSONArray("coords");
                    if (coords != null && coords.length() > 0) {
                        // The last coordinate is taken as the current position: with three
                        // entries, index 2.
                        JSONObject last = coords.getJSONObject(coords.length() - 1);
                        BDLocation location = new BDLocation();
                        // optDouble gives NaN for a missing lat or lng, and that NaN is passed on.
                        location.setLatitude(last.optDouble("lat"));
                        location.setLongitude(last.optDouble("lng"));
                        LocationObservable.getInstance().update(location);
                    }
                } catch (Exception e) {
                    // asked again at the next turn
                }
                // The next poll is scheduled even after an error code, a parse failure or an empty
                // list.
                handler.postDelayed(poll, INTERVAL);
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", id);
        params.put("driver_id", driverId);
        task.setRequest(WebUrls.BASE_URL + "/driver/location", params);
        // "get" is passed to execute as the task's argument.
        task.execute("get");
    }
}
