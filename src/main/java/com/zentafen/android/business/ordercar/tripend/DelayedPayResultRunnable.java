package com.zentafen.android.business.ordercar.tripend;

/**
 * A moment after a payment the order's state is asked for again.
 */
public class DelayedPayResultRunnable implements Runnable {

    private final EndTripActivity activity;
    private final boolean payed;
    private final PayResult result;

    public DelayedPayResultRunnable(EndTripActivity activity, boolean payed, PayResult result) {
        this.activity = activity;
        this.payed = payed;
        this.result = result;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.queryOrderStatus(result);
        }
    }
}
