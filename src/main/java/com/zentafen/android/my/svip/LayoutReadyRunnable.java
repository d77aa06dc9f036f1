package com.zentafen.android.my.svip;

/**
 * Once the page is laid out, asks for the user's invite information.
 */
class LayoutReadyRunnable implements Runnable {

    private final SVIPClubInviteActivity activity;

    LayoutReadyRunnable(SVIPClubInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadInviteInfo();
    }
}
