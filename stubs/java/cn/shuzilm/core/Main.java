// Stand-in for the Shuzilm device-fingerprint SDK entry point: accepts the start call and
// computes or stores no device id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void go(Context context, String channel, String message) {
    }
}
