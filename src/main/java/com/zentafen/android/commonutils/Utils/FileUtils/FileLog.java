/*
 * Logs errors and warnings to logcat and appends each one as a timestamped line to a file under
 * the app's private files directory. The static methods share one lazily created instance. Its
 * synchronized write opens the file in append mode for each line, so lines from different threads
 * do not interleave. A missing context, a directory that cannot be created or a failed write is
 * dropped silently.
 */
package com.zentafen.android.commonutils.Utils.FileUtils;

import android.content.Context;
import android.util.Log;

import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：写 logcat，同时追加到应用文件目录下的 log/file_log.txt。
 */
public class FileLog {

    private static FileLog instance;

    public static synchronized FileLog getInstance() {
        if (instance == null) {
            instance = new FileLog();
        }
        return instance;
    }

    public static boolean isOnlineEnv() {
        return EnvConfigHolder.isOnlineEnv();
    }

    public static void e(String tag, Throwable t) {
        // String.valueOf gives the exception's text for the logcat message, while the file gets
        // the full stack trace.
        Log.e(tag, String.valueOf(t), t);
        getInstance().write("E", tag, Log.getStackTraceString(t));
    }

    public static void w(String tag, String msg) {
        // String.valueOf turns a null msg into "null", since logcat rejects a null message.
        Log.w(tag, String.valueOf(msg));
        getInstance().write("W", tag, msg);
    }

    private synchronized void write(String level, String tag, String msg) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, "file_log.txt"), true);
            // Each line reads as "yyyy-MM-dd HH:mm:ss W/Tag: message", with the level letter and
            // tag taken from the caller.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())
                    + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        } finally {
            // Closing in finally releases the file even when the write fails, and a failing close
            // is ignored too.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
