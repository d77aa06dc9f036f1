package com.zentafen.android.business.ordercar;

import com.zentafen.android.business.ordercar.fragment.UserDecideCarListAdapter;

/**
 * The car shown in the map's tool was tapped: it is the one to confirm.
 */
public class CarListListenerImpl implements UserDecideCarListAdapter.ItemActionListener {

    private final UserDecideActivity activity;

    public CarListListenerImpl(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataSelected(UserDecideData data) {
    }

    @Override
    public void onDataSelectedAt(UserDecideData data, int position) {
        activity.onDriverConfirmed(data, activity.carList.indexOf(data));
    }
}
