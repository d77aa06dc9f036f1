package com.zentafen.android.business.ordercar.tripend;

/**
 * One more try at learning whether the order is paid.
 */
public class RetryTask implements Runnable {

    private final EndTripChoosePayModeActivity activity;

    public RetryTask(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.retryCount++;
        activity.retryHandler.sendEmptyMessage(0);
    }
}
