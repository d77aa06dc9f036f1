/*
 * Handles uncaught exceptions by writing a stack-trace report to a timestamped text file under a
 * Crashes folder in external storage. The report text comes from StackTraceFormatter and is
 * written through a Recorder that overwrites the file. The process then always terminates. It must
 * be installed as a thread's or the default uncaught-exception handler to take effect.
 */
package com.talrazo.maptoollib.assistants.exception;

import android.os.Environment;

import com.talrazo.maptoollib.assistants.io.Recorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃分析
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String DEFAULT_LOG_PATH = Environment.getExternalStorageDirectory().toString() +
            File.separator + "Crashes" + File.separator;

    private static final String DEFAULT_LOG_NAME = "Crash";
    private static final String DEFAULT_LOG_FILE_EXTENSION = ".txt";
    private static final SimpleDateFormat DATA_FORMATTER = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Recorder recorder = null;
        try {
            // The timestamp has one-second resolution and the Recorder is opened with append
            // false. Two crashes in the same second therefore share one name, and the later report
            // replaces the earlier.
            String fName = String.format(Locale.CHINA, "%s%s%s%s%s",
                    DEFAULT_LOG_PATH,
                    File.separator,
                    DEFAULT_LOG_NAME,
                    DATA_FORMATTER.format(new Date()),
                    DEFAULT_LOG_FILE_EXTENSION);
            recorder = new Recorder(new File(fName), false);
            String details = StackTraceFormatter.getInstance().format(thread, throwable);
            recorder.write(details);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // flush and close are tried separately, so a flush failure still lets the file be
            // closed.
            if (recorder != null){
                try {
                    recorder.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    recorder.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Placed in finally so the process ends even when opening or writing the log throws.
            System.exit(0);
        }
    }
}
