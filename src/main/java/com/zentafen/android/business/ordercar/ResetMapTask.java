package com.zentafen.android.business.ordercar;

/**
 * The map's show of the drivers is over; the next sort may animate again.
 */
public class ResetMapTask implements Runnable {

    private final UserDecideActivity activity;

    public ResetMapTask(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mapAnimating = false;
    }
}
