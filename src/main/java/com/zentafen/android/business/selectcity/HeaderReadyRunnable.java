package com.zentafen.android.business.selectcity;

/**
 * Runs once the list's headers have been laid out: with foreign cities shown they can now be
 * pulled out of view.
 */
public class HeaderReadyRunnable implements Runnable {

    private final SelectCityZCActivity activity;

    public HeaderReadyRunnable(SelectCityZCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.hideHeaders();
        }
    }
}
