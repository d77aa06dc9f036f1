package com.zentafen.android.business.journey;

/**
 * The delete button of an earlier passenger: that passenger is deleted.
 */
public class AdapterLoadListener implements PassengerAdapter.LoadListener {

    private final ChangePassengerLayout layout;

    public AdapterLoadListener(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDelete(PassengerEntity passenger) {
        layout.deletePassenger(passenger);
    }
}
