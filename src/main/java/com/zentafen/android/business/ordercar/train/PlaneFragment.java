/*
 * Page fragment whose isPickup returns false, so its station picks use train type 8.
 */
package com.zentafen.android.business.ordercar.train;

/**
 * Drop-off at a railway station.
 */
public class PlaneFragment extends SlideFragment {

    public static PlaneFragment newInstance() {
        return new PlaneFragment();
    }

    @Override
    protected boolean isPickup() {
        return false;
    }
}
