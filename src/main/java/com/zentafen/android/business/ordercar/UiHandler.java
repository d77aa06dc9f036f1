package com.zentafen.android.business.ordercar;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the delayed steps of a screen (the drop-off map's moves, the car choice's map show) on the
 * main thread.
 */
public class UiHandler extends Handler {

    public UiHandler(EndAddressMapActivity activity) {
        super(Looper.getMainLooper());
    }

    public UiHandler(UserDecideActivity activity) {
        super(Looper.getMainLooper());
    }
}
