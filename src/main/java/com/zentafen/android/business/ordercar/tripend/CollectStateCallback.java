/*
 * Runs after a driver's collect or uncollect request returns and updates the activity's cached
 * driver list. A collected driver is saved with details parsed from the response and the order's
 * city. Otherwise the driver's id is removed. The list is then written back to the app cache under
 * the activity's cache key.
 */
package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * The driver's collect state has loaded: the user's local store of collected drivers follows it.
 */
public class CollectStateCallback implements HttpRequestTaskListener {

    private final EndTripActivity activity;
    private final boolean collected;
    private final int driverId;

    public CollectStateCallback(EndTripActivity activity, boolean collected, int driverId) {
        this.activity = activity;
        this.collected = collected;
        this.driverId = driverId;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        // With no cached list there is nothing to update, and the dialog has already been
        // dismissed.
        if (activity.cachedDriver == null) {
            return;
        }
        if (collected) {
            try {
                activity.cachedDriver.saveCollectDriver(String.valueOf(driverId), DriverInfo.parseJSON(String.valueOf(o)),
                        activity.orderEntity.city);
            } catch (Exception e) {
                // If the response cannot be parsed, the cache is not written.
                return;
            }
        } else {
            activity.cachedDriver.removeCollectDriver(String.valueOf(driverId));
        }
        ZentafenApplication.getInstance().putCache(activity.cachedDriver, activity.driverCacheKey);
    }
}
