package com.zentafen.android.business.ordercar;

import com.zentafen.android.net.task.ApiRequestTask;

/**
 * The order whose choice timed out was cancelled (or could not be): either way the car choice
 * closes.
 */
public class CancelRequestCallback implements ApiRequestTask.TaskListener {

    private final UserDecideActivity activity;

    public CancelRequestCallback(UserDecideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        if (!activity.isFinishing()) {
            activity.finishAndExit();
        }
    }
}
