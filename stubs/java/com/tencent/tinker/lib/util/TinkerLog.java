// Stand-in for Tinker's logger: writes to android.util.Log, formatting the message with its
// arguments when there are any.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
