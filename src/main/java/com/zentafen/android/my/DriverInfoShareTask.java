package com.zentafen.android.my;

/**
 * Makes the QR code of the driver card off the main thread; ShareHandler takes it from there.
 */
class DriverInfoShareTask implements Runnable {

    private final ShareAppActivity activity;
    private final String shareType;

    DriverInfoShareTask(ShareAppActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        activity.makeShareBitmap(shareType);
    }
}
