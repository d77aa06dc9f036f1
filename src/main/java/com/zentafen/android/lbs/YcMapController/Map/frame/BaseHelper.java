/*
 * Toggles a subclass's system registration, calling register or unregister only on a real state
 * change and never without a context.
 */
package com.zentafen.android.lbs.YcMapController.Map.frame;

import android.content.Context;

public abstract class BaseHelper {

    protected Context context;
    protected boolean isregistered;

    public BaseHelper(Context context) {
        this.context = context;
        isregistered = false;
        // Runs before the subclass's constructor body and field initializers, so a subclass field
        // given an initializer would overwrite what init assigned.
        init();
    }

    public void registerObserver() {
        if (context != null && !isregistered) {
            register();
            isregistered = true;
        }
    }

    public void unregisterObserver() {
        if (context != null && isregistered) {
            unregister();
            isregistered = false;
        }
    }

    protected abstract void init();

    protected abstract void register();

    protected abstract void unregister();
}
