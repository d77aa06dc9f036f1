/*
 * Page fragment whose isPickup returns true, so its station picks use train type 7.
 */
package com.zentafen.android.business.ordercar.train;

/**
 * Pick-up at a railway station.
 */
public class TrainFragment extends SlideFragment {

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    @Override
    protected boolean isPickup() {
        return true;
    }
}
