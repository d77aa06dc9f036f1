/*
 * Centres the drop-off map on the city centre through LocationCallback.moveTo, which also
 * refreshes the nearby places. It does nothing when the screen is finishing or no centre is known.
 */
package com.zentafen.android.business.ordercar;

/**
 * Puts the drop-off map on the city's centre.
 */
public class MoveToCenterTask implements Runnable {

    private final EndAddressMapActivity activity;

    public MoveToCenterTask(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.cityCenter != null) {
            LocationCallback.moveTo(activity, activity.cityCenter);
        }
    }
}
