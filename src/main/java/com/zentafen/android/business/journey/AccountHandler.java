package com.zentafen.android.business.journey;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * After a top-up: 101 reloads the order it was for, 100 returns to the decision screen (result 17
 * with the order), 102 tells the user and closes when the caller waits (identify 1).
 */
public class AccountHandler extends Handler {

    private final AccountActivity activity;

    public AccountHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 101:
                activity.queryOrder(activity.orderId);
                break;
            case 100: {
                Intent data = new Intent();
                data.putExtra("data", activity.order);
                activity.setResult(17, data);
                activity.finish();
                break;
            }
            case 102:
                activity.showToast("充值成功");
                if (activity.identifyType == 1) {
                    activity.setResult(17);
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
