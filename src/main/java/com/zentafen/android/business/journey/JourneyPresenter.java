/*
 * Polls a journey through a handler on the main looper. Once started, it asks for the order state
 * every 10 s; once tracking is requested, it asks for the driver position every 5 s. A state
 * answer with a new status updates the model and notifies the order, journey update and driver
 * listeners. A position answer takes the last coordinate and passes it to the driver and location
 * listeners and to ListenerManager. Each poll schedules the next only after its answer arrives,
 * and destroy stops both loops.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.business.journey.listener.DriverListener;
import com.zentafen.android.business.journey.listener.JourneyUpdateListener;
import com.zentafen.android.business.journey.listener.ListenerManager;
import com.zentafen.android.business.model.JourneyModel;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows a journey: the order's state every 10 s (a change goes to the order and journey
 * listeners) and, once asked, the driver's position every 5 s (to the driver and location
 * listeners and the registered journey maps).
 */
public class JourneyPresenter {

    /**
     * Called after the model has taken a polled status that differs from the previous one.
     */
    public interface OrderListener {
        void onOrderUpdated(JourneyModel journey);
    }

    /**
     * onDriverLocation receives each polled driver position.
     */
    public interface LocationListener {
        void onDriverLocation(BDLocation location);

        void onMyLocation(BDLocation location);
    }

    /** How far the driver still is from the start of the journey. */
    public interface DistanceCallback {
        void onDistance(double kilometers, int minutes);
    }

    /** The way the driver's car took between two positions. */
    public interface RouteCallback {
        void onRoute(List<LatLng> points);
    }

    /**
     * In milliseconds, as are the next value and the postDelayed calls that use them.
     */
    private static final long STATE_INTERVAL = 10000;
    private static final long LOCATION_INTERVAL = 5000;

    /**
     * Main looper, so the poll runnables start on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the caller and changed in place by the state poll.
     */
    private final JourneyModel journey;
    private OrderListener orderListener;
    private DriverListener driverListener;
    private LocationListener locationListener;
    private JourneyUpdateListener journeyUpdateListener;
    /**
     * True from startPolling until destroy; it blocks a second start and makes late answers drop
     * out.
     */
    private boolean polling;
    private boolean tracking;

    private final Runnable statePoll = new Runnable() {
        @Override
        public void run() {
            requestState();
        }
    };

    private final Runnable locationPoll = new Runnable() {
        @Override
        public void run() {
            requestDriverLocation();
        }
    };

    public JourneyPresenter(Context context, JourneyModel journey) {
        this.journey = journey;
    }

    public void setOrderListener(OrderListener listener) {
        this.orderListener = listener;
    }

    public void setDriverListener(DriverListener listener) {
        this.driverListener = listener;
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    public void setJourneyUpdateListener(JourneyUpdateListener listener) {
        this.journeyUpdateListener = listener;
    }

    /**
     * Starts only the state poll; driver tracking needs startDriverTracking.
     */
    public void start() {
        startPolling();
    }

    public void startPolling() {
        if (!polling) {
            polling = true;
            // The first state request goes out after 10 s, not at once.
            handler.postDelayed(statePoll, STATE_INTERVAL);
        }
    }

    public void startDriverTracking() {
        if (!tracking) {
            tracking = true;
            // post rather than postDelayed, so the first position is requested at once.
            handler.post(locationPoll);
        }
    }

    public void stop() {
        destroy();
    }

    public void destroy() {
        // The flags are cleared as well as the queue, so a request already in flight drops its
        // answer and does not reschedule.
        polling = false;
        tracking = false;
        // A null token removes every callback and message on this private handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The straight way from the driver to the start of the journey, at 30 km/h.
     */
    public void handleLocation(BDLocation location, DistanceCallback callback) {
        // A latitude below 1, such as 0, counts as no position and gives no callback.
        if (location == null || journey.startPoint == null || location.getLatitude() < 1) {
            return;
        }
        double km = distance(location.getLatitude(), location.getLongitude(),
                journey.startPoint.latitude, journey.startPoint.longitude);
        // Minutes are the distance at 30 km/h, rounded up and at least 1. For example, 2.6 km
        // gives 2.6/30*60 = 5.2, so 6; 0.1 km gives 0.2, so 1.
        callback.onDistance(km, (int) Math.max(1, Math.ceil(km / 30 * 60)));
    }

    /**
     * The way between the driver's last and new position (a straight line).
     */
    public void requestRoute(BDLocation from, BDLocation to, RouteCallback callback) {
        // Points are from then to; a null side is skipped, so the list holds 0, 1 or 2 points and
        // callers must handle an empty list.
        List<LatLng> points = new ArrayList<LatLng>();
        if (from != null) {
            points.add(new LatLng(from.getLatitude(), from.getLongitude()));
        }
        if (to != null) {
            points.add(new LatLng(to.getLatitude(), to.getLongitude()));
        }
        // Called synchronously, before this method returns.
        callback.onRoute(points);
    }

    /**
     * A new position of the driver: the journey listener hears the journey again.
     */
    public void updateDriverLocation(BDLocation location, JourneyUpdateListener listener) {
        // Only whether the location is null matters; its coordinates are not read.
        if (location != null) {
            listener.onJourneyUpdated(journey);
        }
    }

    /**
     * Great-circle distance in km on a sphere of radius 6371 km; for example, 0.01 degrees of
     * latitude is about 1.11 km.
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Both polls send only order_id, taken from the journey's service order id.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(journey.serviceOrderId));
        return params;
    }

    private void requestState() {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // An answer that arrives after destroy is dropped and not rescheduled.
                if (!polling) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject result = json.optJSONObject("result");
                    // Only a changed status notifies. The same status, a code other than 200 or no
                    // result object only leads to the next poll.
                    if (json.optInt("ret_code") == 200 && result != null && result.optInt("status") != journey.status) {
                        journey.status = result.optInt("status");
                        // A driver id of 0 or a missing one keeps the id already known.
                        if (result.optLong("driver_id") > 0) {
                            journey.driverId = result.optLong("driver_id");
                        }
                        if (orderListener != null) {
                            orderListener.onOrderUpdated(journey);
                        }
                        if (journeyUpdateListener != null) {
                            journeyUpdateListener.onJourneyUpdated(journey);
                        }
                        if (driverListener != null) {
                            driverListener.onDriverStatusChanged();
                        }
                    }
                } catch (Exception e) {
                    // asked again at the next turn
                }
                // Reached after both a change and a parse failure, so polling continues 10 s after
                // each answer.
                handler.postDelayed(statePoll, STATE_INTERVAL);
            }
        });
        task.setRequest(ApiUrls.ORDER_STATE, params());
        task.execute("get");
    }

    private void requestDriverLocation() {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                if (!tracking) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONObject result = json.optJSONObject("result");
                    JSONArray coords = result == null ? null : result.optJSONArray("coords");
                    if (coords != null && coords.length() > 0) {
                        // Only the last coordinate is used; for example,
                        // [{lat:1,lng:2},{lat:3,lng:4}] gives 3, 4.
                        JSONObject last = coords.getJSONObject(coords.length() - 1);
                        BDLocation location = new BDLocation();
                        // optDouble returns NaN for a missing key.
                        location.setLatitude(last.optDouble("lat"));
                        location.setLongitude(last.optDouble("lng"));
                        if (driverListener != null) {
                            driverListener.onDriverMoved(location);
                        }
                        if (locationListener != null) {
                            locationListener.onDriverLocation(location);
                        }
                        // The shared ListenerManager is told too, so listeners outside this
                        // presenter get the same position.
                        ListenerManager.getInstance().notifyDriverLocated(location);
                    }
                } catch (Exception e) {
                    // asked again at the next turn
                }
                // Like the state poll, rescheduled after every answer, here 5 s later.
                handler.postDelayed(locationPoll, LOCATION_INTERVAL);
            }
        });
        task.setRequest(WebUrls.BASE_URL + "/driver/location", params());
        task.execute("get");
    }
}
