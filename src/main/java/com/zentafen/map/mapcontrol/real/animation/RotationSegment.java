/*
 * Animation segment that turns the heading from where the previous frame left it to a fixed
 * target.
 */
package com.zentafen.map.mapcontrol.real.animation;

/**
 * 旋转动画: turns the heading from the last frame to the target heading.
 */
public final class RotationSegment extends AnimationSegment {
    private float fromHeading;
    private final float toHeading;

    /**
     * A duration of zero or less keeps the superclass's default.
     */
    RotationSegment(float heading, long duration) {
        this.toHeading = heading;
        if (duration > 0) {
            this.duration = duration;
        }
    }

    @Override
    protected final void interpolate(float progress, FrameState frame) {
        // Blends the numbers directly with no wrap at 360: from 350 to 10 at eased value 0.5 gives
        // 180.
        frame.heading = fromHeading + (toHeading - fromHeading) * interpolator.getInterpolation(progress);
    }

    @Override
    public final void updateState(FrameState frame) {
        // Captures the start heading from the frame passed in; interpolate blends from it.
        fromHeading = frame.heading;
    }
}
