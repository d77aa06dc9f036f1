/*
 * Reads the SIM's line number through TelephonyManager after a READ_PHONE_STATE check, and strips
 * a leading "+86". Every failure path gives "".
 */
package com.zentafen.android.common.phone;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 本机号码（SIM 卡登记的号码）
 */
public class PhoneNumberProvider {

    /**
     * The SIM's own number without "+86", or "" when it is unknown or the phone-state permission
     * is missing.
     */
    public static String getPhoneNumber(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // A SecurityException from the telephony call also gives "", like a missing permission or
        // a missing service.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (number == null) {
                return "";
            }
            // For example, "+86123" becomes "123", and a number without the prefix is returned as
            // is.
            return number.startsWith("+86") ? number.substring(3) : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
