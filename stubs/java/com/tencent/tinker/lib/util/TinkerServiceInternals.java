// Stand-in for Tinker's service helpers. No separate patch process runs here, so there is none
// to kill.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {

    public static void killTinkerPatchServiceProcess(Context context) {
    }
}
