/*
 * Reads class names line by line from the static.txt asset and loads each name that starts with
 * one of two package prefixes through Class.forName, which runs that class's static initializer.
 * Every outcome is only logged under the Static tag, and any failure to open or read the asset is
 * printed and ends the loop.
 */
package com.zentafen.android.messagebus.lib.manager;

import android.content.Context;

import com.zentafen.android.messagebus.lib.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PackageHelper {

    private static final String SUFFIX = "Static";

    public static void loadAllStaticClass(Context context) {
        BufferedReader br = null;
        try {
            InputStream is = context.getResources().getAssets()
                    .open("static.txt");
            InputStreamReader isr = new InputStreamReader(is);
            br = new BufferedReader(isr);
            String className;
            while ((className = br.readLine()) != null) {
                // Names outside the two prefixes are skipped, and they are logged with the same
                // error text as a failed load.
                if (className.startsWith("com.example") || className.startsWith("com.zentafen")) {
                    try {
                        Class.forName(className);
                        Logger.d(SUFFIX, "load success:" + className);
                    } catch (Throwable te) {
                        Logger.d(SUFFIX, "load error:" + className);
                    }
                } else {
                    Logger.d(SUFFIX, "load error:" + className);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // br stays null if opening the asset fails, so there is nothing to close in that case.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
