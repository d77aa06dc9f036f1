package com.talrazo.maptoollib.assistants.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes data as fileName inside dirFullPath, creating the directory and replacing any file of
     * that name. Returns false when the data is null or the write fails.
     */
    public static boolean writeFileToDir(String fileName, String dirFullPath, byte[] data) {
        if (data == null || fileName == null || dirFullPath == null) return false;
        File dir = new File(dirFullPath);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, fileName));
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
