/*
 * Wraps SkinUtils, SdcardUtils and FileManager for the skin directory, free space, and saving,
 * unzipping and deleting files. The basePath/dirName helpers build or empty their directories
 * directly with java.io.File.
 */
package com.zentafen.android.utils;

import android.content.Context;

import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.FileUtils.SdcardUtils;
import com.zentafen.android.skin.SkinUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存文件：皮肤目录、语音缓存、下载的安装包。
 */
public class CacheUtils {

    /** The skin directory, ending in "/". */
    public static String getSkinPath(Context context) {
        return SkinUtils.getSkinPath(context);
    }

    /** Root of the unpacked skins, ending in "/". */
    public static String getRootPath(Context context) {
        // Returns the same path as getSkinPath.
        return getSkinPath(context);
    }

    public static boolean isSkinExists(Context context, String skinId) {
        // True only when a directory named skinId exists under the skin path; a plain file of that
        // name gives false.
        return new File(getSkinPath(context) + skinId).isDirectory();
    }

    /** Free space of external storage in GB. */
    public static float getSdFreeSpace() {
        Context context = com.zentafen.android.commonutils.Utils.ContextHolder.getContext();
        // Gives 0 while ContextHolder has no context.
        return context == null ? 0f : SdcardUtils.getSDCardInfo(context);
    }

    /** Writes the stream to dirName/fileName in the app root (external when useSdcard). */
    public static boolean saveToFile(Context context, boolean useSdcard, String dirName, String fileName, InputStream input) {
        return FileManager.getInstance().saveFile(context, useSdcard, dirName, fileName, input);
    }

    public static void unzip(File zipFile, String outDir) throws IOException {
        FileManager.getInstance().upZipFile(zipFile, outDir);
    }

    public static boolean deleteFile(String path) {
        return FileManager.getInstance().deleteFile(path);
    }

    public static boolean deleteDir(File dir) {
        return FileManager.getInstance().delete(dir);
    }

    /** basePath/dirName/fileName, the directory created when missing. */
    public static File getCacheFile(Context context, String basePath, String dirName, String fileName) {
        File dir = new File(basePath, dirName);
        if (!dir.exists()) {
            // Parent directories are created too, as mkdirs does; the file itself is not created
            // here.
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /** Deletes everything in basePath/dirName. */
    public static void clearDirectory(Context context, String basePath, String dirName) {
        File dir = new File(basePath, dirName);
        // listFiles gives null when the directory is missing or is not a directory, and then
        // nothing is deleted. The directory itself is always kept.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child goes through FileManager.delete, the same call deleteDir uses.
                FileManager.getInstance().delete(child);
            }
        }
    }

    public static File createCacheFile(Context context, boolean useSdcard, String dirName, String fileName) {
        return FileManager.getInstance().newFile(context, useSdcard, dirName, fileName);
    }
}
