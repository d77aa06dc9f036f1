package com.zentafen.android.business.ordercar;

import java.util.TimerTask;

/**
 * Each second of the car choice: first the time drivers have to take the order (shown on the
 * map), then the time the user has to choose; when that runs out the timeout shows.
 */
public class CountdownTask extends TimerTask {

    private final UserDecideActivity activity;

    public CountdownTask(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        });
    }

    private void tick() {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        if (activity.driverWaitPhase) {
            if (activity.prepareSeconds > 0) {
                activity.prepareSeconds--;
                if (activity.mapFragment != null && activity.carList.isEmpty()) {
                    activity.mapFragment.setTipText("正在为您寻找司机 " + activity.prepareSeconds + "秒");
                }
            }
            return;
        }
        activity.decisionResponseSeconds--;
        if (activity.decisionResponseSeconds <= 0) {
            cancel();
            activity.startUserWaitTimeout();
        }
    }
}
