/*
 * Reads the app's channel from the name of an entry inside its own installed APK. It scans the zip
 * entries for the first one under the META-INF channel prefix and returns the part of its name
 * after the first underscore. On any failure it returns "".
 */
package com.zentafen.android.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取渠道
 */

public class GetChannel {

    // 获取
    public static String getChannel(Context con) {
        String ret = "";

        ApplicationInfo appinfo = con.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        // 注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/yichannel";
        ZipFile zipfile = null;
        try {
            // sourceDir is the path of the installed APK, which is a zip archive. An IOException
            // here leaves ret as "".
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // This is a prefix match, so only the first matching entry counts, and any name
                // that merely begins with the key also matches.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Example: "META-INF/yichannel_abc_def" splits into 3 parts, and the substring after the
        // first "_" is "abc_def". When no entry is found, ret is "", the split has length 1, and
        // the method returns "".
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }
        return "";
    }
}
