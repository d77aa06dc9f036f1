package com.zentafen.android.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件与目录
 */
public class FileUtil {

    public static boolean sdCardIsAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** parent/name, created when missing. */
    public static File createDir(String parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean fileIsExists(String dir, String fileName) {
        return new File(dir, fileName).exists();
    }

    /** True when the user's file userDir/dirName/fileName exists under the app storage. */
    public static boolean exists(Context context, String userDir, String dirName, String fileName) {
        return new File(new File(new File(CommonUtils.getStoragePath(), userDir), dirName), fileName).exists();
    }

    /** The user's file userDir/dirName/fileName under the app storage, its directory created. */
    public static File getFile(Context context, String userDir, String dirName, String fileName) {
        File dir = new File(new File(CommonUtils.getStoragePath(), userDir), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
