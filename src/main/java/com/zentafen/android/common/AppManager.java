/*
 * Singleton facade over ActivityStack: it reads and resets the login target kept there and ends
 * the app.
 */
package com.zentafen.android.common;

/**
 * 退出应用；登录目标与 ActivityStack 共用。
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public Class<?> getTargetActivityClass() {
        return ActivityStack.getInstance().getTargetClass();
    }

    public void reset() {
        ActivityStack.getInstance().reset();
    }

    /**
     * Finishes every open activity and ends the process.
     */
    public void exitApp() {
        // Open activities are finished before the process is killed; System.exit follows in case
        // killProcess returns.
        ActivityStack.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
