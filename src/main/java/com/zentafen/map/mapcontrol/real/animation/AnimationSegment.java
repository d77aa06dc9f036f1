/*
 * The base for timed animation segments: SegmentPlayer grows elapsed toward duration and asks the
 * segment to interpolate the shared frame state.
 */
package com.zentafen.map.mapcontrol.real.animation;

import android.view.animation.Interpolator;

import com.zentafen.map.mapcontrol.AnimationHint;
import com.zentafen.map.mapcontrol.real.animation.internal.InternalAnimationListener;
import com.zentafen.map.mapcontrol.real.animation.internal.Interpolators;

/**
 * Base Segment to frame movement.
 *
 */
public abstract class AnimationSegment {
    Interpolator interpolator = Interpolators.defaultInterpolator();
    /**
     * Starts at 1, and subclasses keep it when given a non-positive duration, so elapsed /
     * duration never divides by zero.
     */
    long duration = 1;
    long elapsed = 0;
    InternalAnimationListener internalListener = null;

    /*
     update state by last frame.
     */
    public abstract void updateState(FrameState frame);

    /*
     interpolate new state to apply.
     */
    protected abstract void interpolate(float progress, FrameState frame);

    void applyHint(AnimationHint hint) {
    }
}
