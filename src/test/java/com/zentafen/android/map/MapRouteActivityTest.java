/*
 * Checks the track page for an order. An order is first created through OAuthHttpClient.post
 * against BackendStub, and its order_id is read from the JSON result. openRoute starts
 * MapRouteActivity with that id and polls until the map gains an overlay or 100 rounds pass. A
 * known order yields one MyOverLay and a centre at the order's end point; an unknown id leaves the
 * map empty.
 */
package com.zentafen.android.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mapabc.mapapi.map.MapView;
import com.zentafen.android.R;
import com.zentafen.android.oauth.OAuthHttpClient;
import com.zentafen.backendstub.BackendStub;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapRouteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Polling stops at the first overlay, so an empty map after it means 100 rounds, about 5 s of
     * sleep and 10 s of looper time, passed with none.
     */
    private static MapRouteActivity openRoute(long orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapRouteActivity.class);
        intent.putExtra("order_id", orderId);
        MapRouteActivity route = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        MapView map = route.findViewById(R.id.mapview);
        for (int i = 0; i < 100 && map.getOverlays().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return route;
    }

    /** An order's track is drawn as one overlay and the map centres on its middle point. */
    @Test
    public void theTrackOfAnOrderIsDrawnAndCentred() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("city", "bj");
        params.put("start_address", "A");
        params.put("end_address", "B");
        params.put("start_lat", 39.9);
        params.put("start_lng", 116.3);
        params.put("end_lat", 39.95);
        params.put("end_lng", 116.45);
        String created = OAuthHttpClient.post(RuntimeEnvironment.getApplication(),
                "http://open.carservice.example/v1/order", params, null);
        // The new order's id is read from result.order_id in the JSON answer.
        long orderId = new JSONObject(created).getJSONObject("result").getLong("order_id");

        MapRouteActivity route = openRoute(orderId);
        assertEquals("行车轨迹", ((TextView) route.findViewById(R.id.nav_title)).getText().toString());
        MapView map = route.findViewById(R.id.mapview);
        assertEquals(1, map.getOverlays().size());
        assertTrue(map.getOverlays().get(0) instanceof MyOverLay);
        // The map works in microdegrees: 39.95 degrees is 39950000 and 116.45 is 116450000, the
        // order's end coordinates.
        assertEquals(39950000, map.getMapCenter().getLatitudeE6());
        assertEquals(116450000, map.getMapCenter().getLongitudeE6());
    }

    /** An order with no track points draws nothing; back closes the page. */
    @Test
    public void anUnknownOrderDrawsNothing() throws Exception {
        // This id is not one created here, so no track is expected.
        MapRouteActivity route = openRoute(987654321L);
        MapView map = route.findViewById(R.id.mapview);
        assertTrue(map.getOverlays().isEmpty());
        // nav_back finishes the page on click.
        route.findViewById(R.id.nav_back).performClick();
        assertTrue(route.isFinishing());
    }
}
