/*
 * Each fix the location client delivers becomes one JSON record with the order id, coordinates,
 * accuracy radius and send time. The record is passed as a string to PushService.sendMessage
 * together with the upload service; a null fix is skipped.
 */
package com.zentafen.android.windcontrol;

import com.baidu.location.BDLocation;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.component.groundhog.push.PushService;

import org.json.JSONObject;

import elmevel.location.LocationClient;

/**
 * Sends each location fix taken during a served order over the push connection, as the driving
 * record of that order.
 */
class DrivingLocationListener implements LocationClient.LocationListener {

    private final PassengersDrivingRecordUploadService service;
    private final long orderId;

    DrivingLocationListener(PassengersDrivingRecordUploadService service, long orderId) {
        this.service = service;
        this.orderId = orderId;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        try {
            JSONObject record = new JSONObject();
            record.put("order_id", orderId);
            // Coordinates and radius are sent as strings and the order id and time as numbers;
            // in_coord_type labels the coordinates as baidu.
            record.put("latitude", String.valueOf(location.getLatitude()));
            record.put("longitude", String.valueOf(location.getLongitude()));
            record.put("accuracy", String.valueOf(location.getRadius()));
            record.put("in_coord_type", "baidu");
            // The time is the phone clock at send time, not the time of the fix.
            record.put("time", System.currentTimeMillis());
            PushService.sendMessage(service, record.toString(), (short) 10107, 30, 0L);
        } catch (Exception e) {
            LogUtils.e("mylocation", "driving record not sent: " + e.getMessage());
        }
    }
}
