/*
 * Relays the switching bar's choice to the activity: domestic calls setSearchMode(false), foreign
 * calls setSearchMode(true).
 */
package com.zentafen.android.business.selectcity;

import com.zentafen.android.view.InternationalSwitchingBar;

/**
 * Domestic or foreign cities were picked on the switching bar: the list shows them.
 */
public class InternationalSwitchListener implements InternationalSwitchingBar.OnSwitchListener {

    private final SelectCityZCActivity activity;

    public InternationalSwitchListener(SelectCityZCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDomesticSelected() {
        // Nothing happens before the activity has built its city adapter; the same guard applies
        // to the foreign case.
        if (activity.cityAdapter != null) {
            activity.setSearchMode(false);
        }
    }

    @Override
    public void onForeignSelected() {
        if (activity.cityAdapter != null) {
            activity.setSearchMode(true);
        }
    }
}
