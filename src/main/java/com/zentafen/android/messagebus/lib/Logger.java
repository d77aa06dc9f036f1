/*
 * Debug-only logging helper over android.util.Log with one pair of methods per level. Each pair
 * drops the call when the tag or message is null or when AppConfig.DEBUG is false. It then writes
 * the message in 4000-character pieces so that logcat's per-entry size limit does not cut long
 * text.
 */
package com.zentafen.android.messagebus.lib;

import android.util.Log;

import com.zentafen.android.config.AppConfig;

public class Logger {

    public static class Tags {
        public static final String ORDER = "order";
        public static final String APP = "app";
        public static final String CHAT = "chat";
    }

    /**
     * Passes each piece through unchanged; every level routes through it, so a prefix added here
     * applies to all output.
     */
    private static String createMessage(String msg) {
        return msg;
    }

    /**
     * The single argument is the message, despite its name, and is logged under Tags.APP.
     */
    public static void v(String tag) {
        v(Tags.APP, tag);
    }

    public static void v(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        if(!isDebug()){
            return;
        }

        // Slices are [i*4000, (i+1)*4000) clipped to the length, so a 9000-character message logs
        // pieces of 4000, 4000 and 1000. Because the bound uses <=, a length that is an exact
        // multiple of 4000, including 0, also logs one empty piece at the end.
        for (int i = 0; i <= message.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > message.length() ? message.length() : end;
            Log.v(tag, createMessage(message.substring(start, end)));
        }
    }

    public static void d(String tag) {
        d(Tags.APP, tag);
    }

    public static void d(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        if(!isDebug()){
            return;
        }

        for (int i = 0; i <= message.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > message.length() ? message.length() : end;
            Log.d(tag, createMessage(message.substring(start, end)));
        }
    }

    public static void i(String tag) {
        i(Tags.APP, tag);
    }

    public static void i(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        if(!isDebug()){
            return;
        }

        for (int i = 0; i <= message.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > message.length() ? message.length() : end;
            Log.i(tag, createMessage(message.substring(start, end)));
        }
    }

    public static void w(String tag) {
        w(Tags.APP, tag);
    }

    public static void w(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        if(!isDebug()){
            return;
        }

        for (int i = 0; i <= message.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > message.length() ? message.length() : end;
            Log.w(tag, createMessage(message.substring(start, end)));
        }
    }

    public static void e(String tag) {
        e(Tags.APP, tag);
    }

    public static void e(String tag, String message) {
        if (tag == null || message == null) {
            return;
        }

        if(!isDebug()){
            return;
        }

        for (int i = 0; i <= message.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > message.length() ? message.length() : end;
            Log.e(tag, createMessage(message.substring(start, end)));
        }
    }

    /**
     * Gate shared by all five levels; no output is written when the flag is false.
     */
    private static boolean isDebug(){
        return AppConfig.DEBUG;
    }
}
