package com.zentafen.android.business.ordercar;

import android.content.Intent;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.ordercar.fragment.BaseUserdecideFragment;

/**
 * The host of an order while a car is chosen for it, as its panels (map, list) see it; and the
 * way into an order form with a prepared order.
 */
public interface OrderCarNavigator {

    /**
     * Extra under which an order form gets its prepared order.
     */
    String EXTRA_ORDER = "commit_order_entity";

    /**
     * An intent opening the order form cls with the prepared order.
     */
    static Intent buildIntent(Class<?> cls, BusinessCommitOrderEntity order) {
        Intent intent = new Intent(ZentafenApplication.getInstance(), cls);
        intent.putExtra(EXTRA_ORDER, order);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    BOrderEntity getOrderEntity();

    void updateCarItem(UserDecideData data);

    void clearDriverList();

    void cancelRequests();

    void applySort(UserDecideUtil.SORT newSort);

    void showListView();

    void showMapView();

    void hideFragment(BaseUserdecideFragment.FragType fragTag);

    void onDriverConfirmed(UserDecideData data, int index);

    void openDriverInfo(UserDecideData data);

    void confirmCancelOrder();
}
