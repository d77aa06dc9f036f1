package com.zentafen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyMapViewTest {
    private final List<String> addresses = new ArrayList<>();

    private static void report(WebView page, String query) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zentafen://map?" + query);
    }

    /**
     * Returns the request id so the reply can name it; the pattern match also proves the latitude
     * asked for was passed to the page.
     */
    private String askAddress(MyMapView map, WebView page, LatLng where) {
        map.reverseGeocode(where, new MyMapView.OnAddressResultListener() {
            @Override
            public void onAddressResult(LatLng location, String address, String city, String district) {
                // Flattened so that both answers can be compared in one string; a null location
                // shows as null.
                addresses.add(address + "|" + city + "|" + district + "|" + (location == null ? null : location.latitude));
            }
        });
        Matcher m = Pattern.compile("^javascript:addInfoWindow\\('([^']+)',([-0-9.]+),([-0-9.]+)\\)$")
                .matcher(shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastLoadedUrl(), m.find());
        assertEquals(where.latitude, Double.parseDouble(m.group(2)), 1e-9);
        return m.group(1);
    }

    /** Abroad the web map page is used: an address asked for comes back from the page's answer; no answer gives no address. */
    @Test
    public void abroadTheWebPageAnswersTheAddressOfAPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.chat_map_activity, null);
        MyMapView map = root.findViewById(R.id.my_map_view);
        // Region US switches the view to the bundled google.html asset page in its WebView.
        map.setRegion("US");
        WebView page = map.findViewById(R.id.google_map_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("file:///android_asset/map/google.html?"));
        final List<LatLng> clicks = new ArrayList<>();
        map.setOnMapClickListener(new MyMapView.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng location) {
                clicks.add(location);
            }
        });

        // The page reports that it has loaded before any request is sent.
        report(page, "action=loaded&success=true");
        String id = askAddress(map, page, new LatLng(40.7128, -74.006));
        // The address field is URI-encoded JSON: formatted_address becomes the address,
        // administrative1 the city and administrative2 the district, and the location comes back
        // with latitude 40.7128.
        report(page, "action=infowindow&id=" + id + "&lat=40.7128&lng=-74.006&title=t&address=" + Uri.encode(
                "{\"formatted_address\":\"1 Main St\",\"administrative1\":\"New York\",\"administrative2\":\"Manhattan\","
                        + "\"coordinates\":{\"lat\":40.7128,\"lng\":-74.006}}"));
        id = askAddress(map, page, new LatLng(0.5, 0.5));
        // An empty address field gives the listener null for all four values, the location
        // included.
        report(page, "action=infowindow&id=" + id + "&lat=0.5&lng=0.5&address=");
        assertEquals("[1 Main St|New York|Manhattan|40.7128, null|null|null|null]", addresses.toString());

        // A click report's lat and lng reach the map-click listener as one point.
        report(page, "action=click&lat=40.7&lng=-74.0");
        assertEquals(40.7, clicks.get(0).latitude, 1e-9);
    }

    /** Abroad, turning my location off takes its marker off the web map. */
    @Test
    public void turningMyLocationOffTakesItsMarkerOffTheWebMap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyMapView map = activity.getLayoutInflater().inflate(R.layout.chat_map_activity, null).findViewById(R.id.my_map_view);
        map.setRegion("US");
        WebView page = map.findViewById(R.id.google_map_view);
        report(page, "action=loaded&success=true");
        // This location marker is the one removed below under id "1".
        map.setMyLocationMarker(new LatLng(40.7128, -74.006));
        map.setEnableMyLocation(false);
        // The command calls runScript with removeMarker("1") as a quoted string argument, which is
        // why the Java literal needs escaped backslashes and quotes.
        assertEquals("javascript:runScript(\"removeMarker(\\\"1\\\")\")", shadowOf(page).getLastLoadedUrl());
    }
}
