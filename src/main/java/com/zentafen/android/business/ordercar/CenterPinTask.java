/*
 * When run, centres the drop-off map on activity.selectedAddress, unless the screen is finishing
 * or it has no address.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.model.LatLng;

/**
 * Puts the drop-off map on the address the screen was opened with.
 */
public class CenterPinTask implements Runnable {

    private final EndAddressMapActivity activity;

    public CenterPinTask(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.selectedAddress == null) {
            return;
        }
        // The coordinates are strings; if one does not parse as a double, the stack trace is
        // printed and the map stays where it is.
        try {
            LocationCallback.moveTo(activity, new LatLng(Double.parseDouble(activity.selectedAddress.lat),
                    Double.parseDouble(activity.selectedAddress.lng)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
