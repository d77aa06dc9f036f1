/*
 * Patch file access through FileManager. The existence check looks for "<patchId>.apk" under the
 * tinker directory of internal storage only, while writeFile lets the caller choose the storage
 * root, directory and name.
 */
package com.zentafen.android.commonutils.Utils.file;

import android.content.Context;

import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;

import java.io.InputStream;

/**
 * 热修复补丁文件，存放在 tinker/<id>.apk。
 */
public class PatchFileUtils {

    /**
     * The slashes do no harm: File(parent, "/tinker/") resolves as a child of the root.
     */
    private static final String PATCH_DIR = "/tinker/";
    private static final PatchFileUtils instance = new PatchFileUtils();

    public static PatchFileUtils getInstance() {
        return instance;
    }

    public boolean hasPatchFile(Context context, String patchId) {
        // For patchId "abc" this checks <internal files dir>/tinker/abc.apk, ignoring external
        // storage.
        return FileManager.getInstance().exists(context, false, PATCH_DIR, patchId + ".apk");
    }

    public boolean writeFile(Context context, boolean useSdcard, String dirName, String fileName, InputStream input) {
        return FileManager.getInstance().saveFile(context, useSdcard, dirName, fileName, input);
    }
}
