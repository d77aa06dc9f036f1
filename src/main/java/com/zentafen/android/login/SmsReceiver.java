/*
 * Reads the PDUs of an incoming SMS broadcast and puts the first four-digit code it finds into the
 * reset screen's code field. A broadcast without extras or pdus is ignored.
 */
package com.zentafen.android.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the password-reset code field from an incoming SMS that carries a four-digit code.
 */
class SmsReceiver extends BroadcastReceiver {

    /**
     * Matches exactly four digits with no digit on either side. For example, "code 4821." gives
     * 4821, while "123456" gives no match.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

    private final ResetPasswordActivity activity;

    SmsReceiver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        for (Object pdu : pdus) {
            // The format extra is passed so each PDU is decoded in the encoding the broadcast
            // names.
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
            String body = message == null ? null : message.getMessageBody();
            if (body != null) {
                Matcher matcher = CODE.matcher(body);
                if (matcher.find()) {
                    activity.verifyCodeEdit.setText(matcher.group());
                    // Stops at the first match, so later messages in the same broadcast cannot
                    // overwrite the code.
                    return;
                }
            }
        }
    }
}
