package com.zentafen.android.utils;

import com.zentafen.android.commonutils.Utils.MD5;

public class FileNameUtil {

    /** A file-name-safe key for a path or URL (its MD5 hex). */
    public static String encode(String path) {
        return MD5.generate(path);
    }
}
