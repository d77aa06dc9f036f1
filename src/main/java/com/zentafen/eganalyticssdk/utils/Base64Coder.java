package com.zentafen.eganalyticssdk.utils;

import android.util.Base64;

/**
 * Base64 text of a byte array, without line breaks.
 */
public class Base64Coder {

    public static char[] encode(byte[] in) {
        return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
    }
}
