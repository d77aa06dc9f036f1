/*
 * Sends a GET with the order id and the wanted coordinate system to the track address. It turns
 * the answer's result array into LatLng points in array order. The callback gets a list, not null:
 * an answer that is not JSON, lacks ret_code 200 or has no result array gives an empty one.
 */
package com.zentafen.android.service.geo.impl;

import android.content.Context;

import com.baidu.location.CoordType;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.service.geo.AddressGeoService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order's track from the backend (GET /order/track).
 */
public class AddressGeoServiceImpl implements AddressGeoService {

    public AddressGeoServiceImpl(Context context) {
    }

    @Override
    public void queryOrderGeo(String orderId, CoordType coordType, final Callback callback) {
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // Points are added as they parse, so a bad entry stops the loop but keeps the
                // points read before it; e.g. three entries with the second lacking lng give a
                // one-point list.
                List<LatLng> points = new ArrayList<LatLng>();
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    JSONArray track = json.optJSONArray("result");
                    if (json.optInt("ret_code") == 200 && track != null) {
                        for (int i = 0; i < track.length(); i++) {
                            JSONObject point = track.getJSONObject(i);
                            // LatLng takes latitude first, while the answer names lat and lng
                            // separately, so the argument order here matters.
                            points.add(new LatLng(point.getDouble("lat"), point.getDouble("lng")));
                        }
                    }
                } catch (Exception e) {
                    // no track
                }
                callback.onTrack(points);
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        // getValue needs a non-null coordType, or this throws before the request is sent.
        params.put("out_coord_type", coordType.getValue());
        task.setRequest(WebUrls.BASE_URL + "/order/track", params);
        task.execute("get");
    }
}
