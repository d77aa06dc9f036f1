/*
 * Polls the server for one order's details and, once asked, for its driver's track, each through a
 * runnable that a main-looper Handler re-posts after every answer. start() has to come first: it
 * arms the order loop, and startDriverLocationSync() does nothing unless running is set. Each loop
 * posts its next turn only when its answer arrives, so a single loop has at most one request in
 * flight. destroy() clears both flags and all pending posts, and an answer arriving after that
 * sees the cleared flag and does not re-post. The order field is shared: params() and
 * handleDriverLocation() read it, and the order loop replaces it.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.zentafen.android.business.journey.observe.DriverLocationObserver;
import com.zentafen.android.business.journey.observe.JourneyObservable;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows an order under way: its state is asked for every 10 s (a changed state goes to the
 * update listener) and, once started, the driver's position every 5 s (to the driver location
 * observer and the journey screens).
 */
public class OrderPresenter {

    public interface OnOrderUpdateListener {
        void onOrderUpdated(BOrderEntity order);
    }

    /** How far the driver still is from the start of the order. */
    public interface DriverDistanceCallback {
        void onDriverDistance(double kilometers, int minutes);
    }

    private static final long ORDER_INTERVAL = 10000;
    private static final long LOCATION_INTERVAL = 5000;

    /**
     * Bound to the main looper, so the poll runnables run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BOrderEntity order;
    private OnOrderUpdateListener updateListener;
    private DriverLocationObserver locationObserver;
    /**
     * running gates the order loop and syncing the location loop; both are set only by start() and
     * startDriverLocationSync() and cleared only by destroy().
     */
    private boolean running;
    private boolean syncing;

    private final Runnable orderPoll = new Runnable() {
        @Override
        public void run() {
            requestOrder();
        }
    };

    private final Runnable locationPoll = new Runnable() {
        @Override
        public void run() {
            requestDriverLocation();
        }
    };

    public OrderPresenter(Context context, BOrderEntity order) {
        this.order = order;
    }

    public void setOnOrderUpdateListener(OnOrderUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setDriverLocationObserver(DriverLocationObserver observer) {
        this.locationObserver = observer;
    }

    public void start() {
        running = true;
        // The first order request goes out after ORDER_INTERVAL (10 s), not at once.
        handler.postDelayed(orderPoll, ORDER_INTERVAL);
    }

    public void startDriverLocationSync() {
        // A second call while syncing is ignored, so only one location loop is started; before
        // start() or after destroy() the call does nothing.
        if (syncing || !running) {
            return;
        }
        syncing = true;
        JourneyObservable.getInstance().notifyStartTracking();
        // Unlike the order loop, the first location request is posted immediately.
        handler.post(locationPoll);
    }

    public void destroy() {
        running = false;
        syncing = false;
        // A null token removes every pending orderPoll and locationPoll post.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The straight way from the driver to the start of the order, at 30 km/h.
     */
    public void handleDriverLocation(BDLocation location, DriverDistanceCallback callback) {
        // Returns without calling back when there is no location, no expected start point, or a
        // latitude below 1, such as 0.
        if (location == null || order.expectStartPostion == null || location.getLatitude() < 1) {
            return;
        }
        double km = distance(location.getLatitude(), location.getLongitude(),
                order.expectStartPostion.getLatitude(), order.expectStartPostion.getLongitude());
        // Minutes are km / 30 * 60, rounded up and at least 1: 4.2 km gives 8.4, so 9 minutes; 0.1
        // km gives 0.2, raised to 1.
        callback.onDriverDistance(km, (int) Math.max(1, Math.ceil(km / 30 * 60)));
    }

    /**
     * Haversine great-circle distance in kilometres on a sphere of radius 6371 km, taking degrees
     * as input.
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void requestOrder() {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // After destroy() the answer is dropped and nothing is re-posted, which ends the
                // order loop.
                if (!running) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject result = json.optJSONObject("result");
                    if (json.optInt("ret_code") == 200 && result != null) {
                        BOrderEntity loaded = BOrderEntity.parseJSONObject(result);
                        // Only a change of status or is_departed replaces the order and reaches
                        // the listener; changes to other fields alone are not applied.
                        if (loaded != null && (loaded.status != order.status || loaded.is_departed != order.is_departed)) {
                            order = loaded;
                            if (updateListener != null) {
                                updateListener.onOrderUpdated(loaded);
                            }
                        }
                    }
                } catch (Exception e) {
                    // asked again at the next turn
                }
                // Re-posted after a failed or unparsable answer too, so an error only costs one
                // turn.
                handler.postDelayed(orderPoll, ORDER_INTERVAL);
            }
        });
        task.setRequest(ApiUrls.ORDER_DETAIL, params());
        task.execute("get");
    }

    private void requestDriverLocation() {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // After destroy() the answer is dropped and the location loop stops.
                if (!syncing) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject result = json.optJSONObject("result");
                    JSONArray coords = result == null ? null : result.optJSONArray("coords");
                    if (coords != null && coords.length() > 0) {
                        // Only the last point of the returned track is used as the driver's
                        // position; a missing or empty coords array sends nothing.
                        JSONObject last = coords.getJSONObject(coords.length() - 1);
                        BDLocation location = new BDLocation();
                        location.setLatitude(last.optDouble("lat"));
                        location.setLongitude(last.optDouble("lng"));
                        if (locationObserver != null) {
                            locationObserver.onLocationChanged(location);
                        }
                        // The single observer and the shared JourneyObservable receive the same
                        // location object.
                        JourneyObservable.getInstance().notifyDriverLocation(location);
                    }
                } catch (Exception e) {
                    // asked again at the next turn
                }
                handler.postDelayed(locationPoll, LOCATION_INTERVAL);
            }
        });
        task.setRequest(WebUrls.BASE_URL + "/driver/location", params());
        task.execute("get");
    }

    /**
     * Both requests send only order_id, read from the current order, so after a replacement the
     * new copy's serviceOrderId is used.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(order.serviceOrderId));
        return params;
    }
}
