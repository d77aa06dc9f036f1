/*
 * Makes the interpolators for the animation segments; the one it offers is linear, made new on
 * each call.
 */
package com.zentafen.map.mapcontrol.real.animation.internal;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Interpolators used by the animation segments.
 */
public final class Interpolators {

    /**
     * No instances; it is used only through its static method.
     */
    private Interpolators() {
    }

    public static Interpolator defaultInterpolator() {
        return new LinearInterpolator();
    }
}
