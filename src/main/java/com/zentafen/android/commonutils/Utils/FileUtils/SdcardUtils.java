package com.zentafen.android.commonutils.Utils.FileUtils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SdcardUtils {

    /**
     * Free space of the app's external storage in GB, 0 when it is not mounted.
     */
    public static float getSDCardInfo(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0f;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return 0f;
        }
        StatFs stat = new StatFs(dir.getPath());
        return stat.getAvailableBytes() / (1024f * 1024f * 1024f);
    }
}
