package com.zentafen.android.utils;

import com.zentafen.android.commonutils.Utils.MD5;

public class HashUtils {

    /** MD5 hex of the text, used for cache file names. */
    public static String hash(String text) {
        return MD5.generate(text);
    }
}
