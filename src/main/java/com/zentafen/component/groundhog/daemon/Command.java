package com.zentafen.component.groundhog.daemon;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the daemon executable, shipped in the app's assets, into a private folder and marks it
 * executable.
 */
class Command {

    private static final String TAG = Command.class.getSimpleName();

    /**
     * True once assets/binName is copied to the folder dirName and may be run; false when the app
     * ships no such file or it can't be written.
     */
    static boolean install(Context context, String dirName, String binName) {
        File bin = new File(context.getDir(dirName, Context.MODE_PRIVATE), binName);
        try (InputStream in = context.getAssets().open(binName);
             OutputStream out = new FileOutputStream(bin)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e(TAG, "install " + binName + " error: " + e.getMessage());
            return false;
        }
        return bin.setExecutable(true, true);
    }
}
