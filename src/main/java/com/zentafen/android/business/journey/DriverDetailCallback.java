/*
 * After the driver's details load, updates the user's collected-driver store in the application
 * cache and writes it back. The cache key carries the user id; for example, user 42 uses
 * cache_store_driver_42. A missing entry or one of another type starts an empty store. When
 * favorite is true, the details are parsed and saved under the driver id with the order's city;
 * otherwise the driver id is removed.
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.DriverInfo;
import com.zentafen.android.business.model.StoreDriverWrappedEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * The driver's details have loaded after collecting or uncollecting: the user's local store of
 * collected drivers is brought in line and kept.
 */
public class DriverDetailCallback implements HttpRequestTaskListener {

    private final YopOrderEndActivity activity;
    private final boolean favorite;
    private final int driverId;

    public DriverDetailCallback(YopOrderEndActivity activity, boolean favorite, int driverId) {
        this.activity = activity;
        this.favorite = favorite;
        this.driverId = driverId;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Dismissed first, so the loading dialog closes on every path, including the early return.
        LoadingDialogUtil.dismissLoading();
        String key = String.format("cache_store_driver_%s", BusinessMyEntity.getUserInfo().user_id);
        Object cached = ZentafenApplication.getInstance().getCache(key);
        StoreDriverWrappedEntity store = cached instanceof StoreDriverWrappedEntity
                ? (StoreDriverWrappedEntity) cached : new StoreDriverWrappedEntity();
        if (favorite) {
            try {
                store.saveCollectDriver(String.valueOf(driverId), DriverInfo.parseJSON(String.valueOf(o)), activity.order.city);
            } catch (Exception e) {
                // A parse failure returns before putCache, so the cached store stays unchanged.
                return;
            }
        } else {
            store.removeCollectDriver(String.valueOf(driverId));
        }
        ZentafenApplication.getInstance().putCache(store, key);
    }
}
