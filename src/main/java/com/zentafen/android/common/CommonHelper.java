/*
 * Once init registers it on the Application, receives every activity's lifecycle callbacks.
 * Creation and resumption put the activity on top of ActivityStack; destruction removes it there
 * and from ActivityControl. A count of started minus stopped activities decides foreground: the
 * app is foreground while at least one activity is started.
 */
package com.zentafen.android.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zentafen.android.commonutils.UiUtils.ActivityControl;

import com.zentafen.android.ZentafenApplication;

/**
 * 跟踪 Activity 生命周期：维护 ActivityStack，并记下应用是否在前台。
 */
public class CommonHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onStart and onStop; dropping to zero marks the app as
     * background.
     */
    private int startedCount;

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void release(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
        // the screens the push messages look at (ActivityControl.getCurrentActivity)
        ActivityControl.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        setForeground(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // add removes and re-appends, so resuming moves this activity to the top and
        // currentActivity returns the one in front.
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero so a stop without a counted start cannot drive the count negative.
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            setForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
        ActivityControl.getInstance().removeActivity(activity);
    }

    private void setForeground(boolean foreground) {
        ZentafenApplication app = ZentafenApplication.getInstance();
        // When the application instance is not set, the foreground state is not recorded.
        if (app != null) {
            app.setForeground(foreground);
        }
    }
}
