package com.zentafen.android.business.ordercar.windcontrol;

import com.zentafen.android.utils.LoadingDialogUtils;

/**
 * Runs a moment after the guarantee screen opened: the loading dialog goes and the screen shows
 * the balance and card as they are now.
 */
public class DelayedActionTask implements Runnable {

    private final OrderCarWindControlAssureNoCreditActivity activity;

    public DelayedActionTask(OrderCarWindControlAssureNoCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialogUtils.dismiss();
        if (!activity.isFinishing()) {
            activity.initData();
        }
    }
}
