/*
 * Holds four process-wide environment flags in static fields, which read false until init sets
 * them all in one call; the getters only return the stored values.
 */
package com.zentafen.android.commonutils.Utils;

public class EnvConfigHolder {

    private static boolean isOnlineEnv;
    private static boolean isPrintLog;
    private static boolean isTencentCloudEnv;
    private static boolean isTencentCloudEnvNeedHttpProtocal;

    public static boolean isOnlineEnv() {
        return isOnlineEnv;
    }

    public static boolean isPrintLog() {
        return isPrintLog;
    }

    public static boolean isTencentCloudEnv() {
        return isTencentCloudEnv;
    }

    public static boolean isTencentCloudEnvNeedHttpProtocal() {
        return isTencentCloudEnvNeedHttpProtocal;
    }

    /**
     * Overwrites every flag at once. Call it before any getter is read, since there is no
     * synchronization and nothing guards against repeated calls.
     */
    public static void init(boolean isOnlineEnv, boolean isPrintLog, boolean isTencentCloudEnv, boolean isTencentCloudEnvNeedHttpProtocal) {
        EnvConfigHolder.isOnlineEnv = isOnlineEnv;
        EnvConfigHolder.isPrintLog = isPrintLog;
        EnvConfigHolder.isTencentCloudEnv = isTencentCloudEnv;
        EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal = isTencentCloudEnvNeedHttpProtocal;
    }
}
