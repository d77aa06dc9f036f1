/*
 * After a collect or uncollect, brings OrderConfirmActivity's StoreDriverWrappedEntity in line.
 * Collecting saves the driver parsed from the answer, under its id and the order's city;
 * uncollecting removes the id. The store is then written back to the application cache under
 * storeDriverCacheKey.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * The driver's details have loaded after collecting or uncollecting: the local store of collected
 * drivers is brought in line and kept.
 */
public class DriverFavoriteSyncCallback implements HttpRequestTaskListener {

    private final OrderConfirmActivity activity;
    private final boolean collect;
    private final int driverId;

    public DriverFavoriteSyncCallback(OrderConfirmActivity activity, boolean collect, int driverId) {
        this.activity = activity;
        this.collect = collect;
        this.driverId = driverId;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // The loading dialog closes even when the store is missing or parsing fails.
        LoadingDialogUtil.dismiss();
        StoreDriverWrappedEntity store = activity.storeDriverEntity;
        // Without a store or a cache key there is nothing to update or write back.
        if (store == null || activity.storeDriverCacheKey == null) {
            return;
        }
        if (collect) {
            try {
                store.saveCollectDriver(String.valueOf(driverId), DriverInfo.parseJSON(String.valueOf(o)), activity.order.city);
            } catch (Exception e) {
                // A driver that cannot be parsed leaves both the store and the cache untouched.
                return;
            }
        } else {
            store.removeCollectDriver(String.valueOf(driverId));
        }
        ZentafenApplication.getInstance().putCache(store, activity.storeDriverCacheKey);
    }
}
