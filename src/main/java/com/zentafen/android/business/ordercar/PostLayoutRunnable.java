package com.zentafen.android.business.ordercar;

/**
 * After the first layout the destination screen animates in.
 */
public class PostLayoutRunnable implements Runnable {

    private final SelectEndAddressActivity activity;

    public PostLayoutRunnable(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.animateIn();
    }
}
