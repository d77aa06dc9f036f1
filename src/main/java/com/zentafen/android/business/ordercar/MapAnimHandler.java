/*
 * Runs the shortcut order's map animation steps. Each message code maps to one of the activity's
 * step methods, and any code not listed is dropped.
 */
package com.zentafen.android.business.ordercar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Steps of the shortcut order's map show: zooming along the route, flying to the start, the
 * ripple on it.
 */
public class MapAnimHandler extends Handler {

    private final ShortcutOrderCarActivity activity;

    public MapAnimHandler(ShortcutOrderCarActivity activity) {
        // Bound to the main looper, so the steps run on the UI thread whatever thread sends the
        // message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages still queued after the screen starts finishing are dropped.
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case ShortcutOrderCarActivity.ZOOM_STEP:
                activity.zoomStep();
                break;
            case ShortcutOrderCarActivity.ANIMATE_TO_START:
                activity.animateToStart();
                break;
            case ShortcutOrderCarActivity.ADD_RIPPLE:
                activity.addRippleView();
                break;
            default:
                break;
        }
    }
}
