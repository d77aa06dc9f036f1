/*
 * Gives BlockCanary a fixed log directory and a block threshold of 5000, in place of the library's
 * defaults.
 */
package com.zentafen.android.config.ThridPlugin.blockcanary;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public String getLogPath() {
        return "/mnt/sdcard/";
    }

    @Override
    public int getConfigBlockThreshold() {
        return 5000;
    }
}
