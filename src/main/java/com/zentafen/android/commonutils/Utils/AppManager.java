/*
 * Ends the application through one eagerly created instance: it asks the activity stack to finish
 * all activities, then stops the process.
 */
package com.zentafen.android.commonutils.Utils;

import com.zentafen.android.common.ActivityStack;

/**
 * 应用退出
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Finishes every open activity and ends the process.
     */
    public void exit() {
        ActivityStack.getInstance().finishAll();
        // The activities are finished before the kill. Killing the app's own pid ends the process,
        // and System.exit(0) follows as a further stop.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
