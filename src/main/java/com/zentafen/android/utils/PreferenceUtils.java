package com.zentafen.android.utils;

import android.content.Context;

import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;

import java.io.File;

/**
 * 应用存储目录下的文件
 */
public class PreferenceUtils {

    /** True when basePath/dirName/fileName exists. */
    public static boolean exists(Context context, String basePath, String dirName, String fileName) {
        return new File(new File(basePath, dirName), fileName).exists();
    }

    /** The file dirName/fileName in the app root (external when useSdcard), directory created. */
    public static File getFile(Context context, boolean useSdcard, String dirName, String fileName) {
        return FileManager.getInstance().newFile(context, useSdcard, dirName, fileName);
    }
}
