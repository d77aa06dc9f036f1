/*
 * Saves an image stream to a folder on external storage, named with a fixed prefix plus "img",
 * under a file name taken from its URL. saveBitmapToNative reads the whole stream into memory with
 * convertInToByte and gets the folder through getImageCacheDirectory and createDirectory. It then
 * replaces any file of the same name and writes the bytes. Failures are printed and returned as
 * false or null rather than thrown.
 */
package com.zentafen.android.commonutils.Utils;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapSaveUtil {

    public BitmapSaveUtil() {
    }

    public static String url2name(String imageUrl) {
        if (imageUrl != null && !imageUrl.equals("")) {
            String imageName = null;
            if (imageUrl.lastIndexOf(".") < imageUrl.lastIndexOf("?")) {
                imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.lastIndexOf("?"));
            } else {
                imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
            }

            // A bare "file" name is replaced by everything from the first '&' onward, including
            // the '&' itself.
            if ("file".equals(imageName)) {
                imageName = imageUrl.substring(imageUrl.indexOf("&"), imageUrl.length());
            }

            // A URL ending in a slash gives an empty name, so a timestamp-based .jpg name is used
            // instead.
            if ("".equals(imageName)) {
                imageName = System.currentTimeMillis() + ".jpg";
            }

            return imageName;
        } else {
            return null;
        }
    }

    public static boolean saveBitmapToNative(String url, InputStream bitmapIns) {
        if (!StringUtils.isEmpty(url) && bitmapIns != null) {
            String imageName = url2name(url);
            FileOutputStream fos = null;

            boolean status;
            try {
                byte[] imgarr = convertInToByte(bitmapIns);
                if (imgarr == null || imgarr.length == 0) {
                    return false;
                }

                File direcory = getImageCacheDirectory();
                // When storage is not mounted, the directory is null, so this call throws and the
                // catch turns it into false.
                if (!direcory.exists()) {
                    direcory.mkdir();
                }

                String targetFileName = direcory.getAbsoluteFile() + "/" + imageName;
                File targetfile = new File(targetFileName);
                // An existing file with the same name is deleted and recreated, so the latest
                // write replaces it.
                if (targetfile.exists()) {
                    targetfile.delete();
                }

                targetfile.createNewFile();
                fos = new FileOutputStream(targetfile);
                fos.write(imgarr);
                fos.flush();
                return true;
            } catch (Exception e) {
                status = false;
                e.printStackTrace();
            } finally {
                // Runs after the early return true as well, so an opened stream is closed on both
                // success and failure.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return status;
        } else {
            return false;
        }
    }

    /**
     * Reads in 1 KB chunks until read returns -1, so the whole stream is held in memory. The input
     * stream is left open, and an IOException gives null.
     */
    public static byte[] convertInToByte(InputStream in) {
        if (in == null) {
            return null;
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try {
                int len;
                while((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }


                byte[] tempData = out.toByteArray();
                out.close();
                return tempData;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static File getImageCacheDirectory() {
        return createDirectory("img");
    }

    public static File createDirectory(String directoryType) {
        // Returns null unless the external storage state equals "mounted", the value of
        // Environment.MEDIA_MOUNTED.
        boolean sempDisk = Environment.getExternalStorageState().equals("mounted");
        if (!sempDisk) {
            return null;
        } else {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sampleride" + directoryType + File.separator;
            File dir = new File(path);
            // Returns null when the folder is missing and mkdirs fails. The permission message is
            // logged only if the folder also cannot be written.
            if (!dir.exists() && !dir.mkdirs()) {
                if (!dir.canWrite()) {
                    Logger.e("YDCommonUtils", "权限缺失，无法写入文件");
                }

                return null;
            } else {
                return dir;
            }
        }
    }
}
