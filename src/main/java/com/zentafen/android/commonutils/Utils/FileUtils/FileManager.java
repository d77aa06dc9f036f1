/*
 * Resolves the app's storage root and builds directories and files under it. The root is the
 * external files directory when the caller asks for it and the platform returns one, and the
 * internal files directory otherwise. saveFile goes through newFile, which creates the directory
 * but not the file, and then writeInputToFile, which copies the stream in 8 KB chunks and closes
 * both streams. upZipFile extracts an archive entry by entry, and delete removes a directory tree
 * depth first. The shared instance holds no state, so calls need no order.
 */
package com.zentafen.android.commonutils.Utils.FileUtils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.io.FileInputStream;

/**
 * 文件管理：应用的文件根目录在外部存储可用时为 getExternalFilesDir(null)，否则为 getFilesDir()。
 */
public class FileManager {

    /**
     * Stateless: the one shared instance has no fields, so concurrent callers share nothing but
     * the file system.
     */
    private static final FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * With useSdcard false the result is always the internal files directory.
     */
    private File root(Context context, boolean useSdcard) {
        File dir = null;
        if (useSdcard) {
            dir = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null when external storage is unavailable, so a request
        // for the external root quietly falls back to internal storage.
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * The directory dirName under the app root, created when missing.
     */
    public File newDir(Context context, boolean useSdcard, String dirName) {
        File dir = new File(root(context, useSdcard), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file fileName in dirName (the directory is created, the file is not).
     */
    public File newFile(Context context, boolean useSdcard, String dirName, String fileName) {
        return new File(newDir(context, useSdcard, dirName), fileName);
    }

    public boolean exists(Context context, boolean useSdcard, String dirName, String fileName) {
        // Unlike newFile, this check creates no directories, so it can be used without side
        // effects.
        return new File(new File(root(context, useSdcard), dirName), fileName).exists();
    }

    /**
     * True when the unpacked skin directory "skin/<id>" exists in either root.
     */
    public boolean isFindSkin(Context context, String skinId) {
        // The external root is checked first, then the internal one. isDirectory means a plain
        // file named after the skin id does not count.
        return new File(root(context, true), "skin/" + skinId).isDirectory()
                || new File(root(context, false), "skin/" + skinId).isDirectory();
    }

    /**
     * Writes the stream to dirName/fileName and closes it; false when the stream is null or the
     * write fails.
     */
    public boolean saveFile(Context context, boolean useSdcard, String dirName, String fileName, InputStream input) {
        if (input == null) {
            return false;
        }
        // The directory is created before the write, and an existing file of the same name is
        // truncated and overwritten.
        return writeInputToFile(input, newFile(context, useSdcard, dirName, fileName).getAbsolutePath());
    }

    /**
     * Creates any missing parent directories, then writes. Either way the input stream is closed,
     * so the caller must not read it afterwards. An IOException is logged through FileLog and
     * reported as false.
     */
    public boolean writeInputToFile(InputStream input, String path) {
        OutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream. Only the first n bytes of the buffer are valid on
            // each pass.
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            FileLog.e("FileManager", e);
            return false;
        } finally {
            // Closing the input sits in finally so it also happens when opening or writing the
            // output fails.
            try {
                input.close();
            } catch (IOException ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Unpacks the zip into outDir (created when missing).
     */
    public void upZipFile(File zipFile, String outDir) throws IOException {
        File target = new File(outDir);
        target.mkdirs();
        // The FileInputStream opens before the try, so a missing zip file throws to the caller
        // without entering the loop.
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // Entries whose resolved path does not start with the target's canonical path are
                // skipped, e.g. a name like "../x".
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created per file because an archive may list a file
                // before, or without, its directory entry.
                out.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(out);
                try {
                    int n;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, not
                    // the whole archive, so the loop copies exactly one entry.
                    while ((n = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, n);
                    }
                } finally {
                    fos.close();
                }
            }
        } finally {
            // Closing the ZipInputStream also closes the FileInputStream it wraps.
            zis.close();
        }
    }

    public boolean deleteFile(String path) {
        return delete(new File(path));
    }

    /**
     * Deletes a file, or a directory with everything in it; a null or missing file gives false.
     */
    public boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so only directories recurse. Children go first
        // because File.delete fails on a non-empty directory. Their results are ignored, and the
        // return value reflects only this entry.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
