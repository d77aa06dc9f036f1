/*
 * Logs each broadcast's action and passes only SMS-received broadcasts, with the receiving
 * context, to the SMS intent handler.
 */
package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.sms.handler.SmsIntentHandler;
import com.zentafen.android.utils.AppLog;

public class SmsReceiver extends BroadcastReceiver {

    private static final String TAG = SmsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppLog.debug(TAG, "action : " + action);
        // Other actions are only logged; the action must match the platform's SMS-received string
        // exactly.
        if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {
            SmsIntentHandler.handle(intent, context);
        }
    }
}
