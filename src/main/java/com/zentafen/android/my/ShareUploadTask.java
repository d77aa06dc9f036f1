package com.zentafen.android.my;

/**
 * Reports the share channel just clicked to the analytics service.
 */
class ShareUploadTask implements Runnable {

    private final ShareAppActivity activity;

    ShareUploadTask(ShareAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reportShareType(activity.shareChannel);
    }
}
