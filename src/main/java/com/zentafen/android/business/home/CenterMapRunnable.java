package com.zentafen.android.business.home;

import android.view.View;

/**
 * Once the map first shows a place, the pin in its centre appears.
 */
public class CenterMapRunnable implements Runnable {

    private final NearCarActivity activity;

    public CenterMapRunnable(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.locationAnimation != null) {
            activity.locationAnimation.setVisibility(View.VISIBLE);
        }
    }
}
