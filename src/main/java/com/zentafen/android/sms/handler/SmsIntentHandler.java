/*
 * handle takes the PDUs out of the broadcast's extras and builds an SmsMessage from each with the
 * broadcast's format string. It returns nothing and changes no state.
 */
package com.zentafen.android.sms.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zentafen.android.utils.AppLog;

/**
 * Reads the messages carried by an SMS-received broadcast and logs each sender and text.
 */
public class SmsIntentHandler {

    private static final String TAG = SmsIntentHandler.class.getSimpleName();

    public static void handle(Intent intent, Context context) {
        Bundle extras = intent.getExtras();
        // No extras or no pdus entry ends the call quietly; each PDU is expected to be a byte
        // array.
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        for (Object pdu : pdus) {
            // The format extra is passed as given, even when it is absent.
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
            // A PDU that does not decode is skipped and the loop goes on with the next one.
            if (message != null) {
                AppLog.debug(TAG, "from : " + message.getOriginatingAddress() + " body : " + message.getMessageBody());
            }
        }
    }
}
