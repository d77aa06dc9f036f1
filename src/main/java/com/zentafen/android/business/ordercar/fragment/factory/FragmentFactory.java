package com.zentafen.android.business.ordercar.fragment.factory;

import androidx.fragment.app.Fragment;

/**
 * The panels of the car choice screen and the texts that depend on the kind of order.
 */
public interface FragmentFactory {

    Fragment createMapFragment();

    Fragment createListFragment();

    /** Shown when the time to choose a driver has run out. */
    String getTimeoutMessage();

    /** The question before cancelling, for the map state, the number of offered cars and the payer. */
    String getCancelMessage(int mapType, int carCount, double corporateId);

    String getCancelButtonText();
}
