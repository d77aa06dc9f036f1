package com.zentafen.android.business.ordercar;

import java.util.List;

/**
 * The car types to show changed: the map shows only their drivers.
 */
public class CarFilterCallbackImpl implements CarFilter.Callback {

    private final UserDecideActivity activity;

    public CarFilterCallbackImpl(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCarTypesSelected(List<Integer> carTypeIds) {
        activity.carTypeIds = carTypeIds;
        if (activity.mapFragment != null) {
            activity.mapFragment.showDrivers(activity.carList, false, carTypeIds);
        }
    }
}
