package com.zentafen.android.business.ordercar;

/**
 * After the map went to the start, the drivers (sorted anew) show on it.
 */
public class ShowMapTask implements Runnable {

    private final UserDecideActivity activity;

    public ShowMapTask(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.mapFragment != null) {
            activity.mapFragment.showDrivers(activity.carList, true, activity.carTypeIds);
        }
    }
}
