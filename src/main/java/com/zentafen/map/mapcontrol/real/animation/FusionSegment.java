/*
 * Blends position, heading, alpha and scale linearly from the state at segment start to the values
 * given to the constructor.
 */
package com.zentafen.map.mapcontrol.real.animation;

/**
 * 多重线性融合动画.
 */
public final class FusionSegment extends AnimationSegment {
    /**
     * Holds the constructor values, which are the target: interpolate goes from to at value 0 to
     * from at value 1.
     */
    private FrameState from = new FrameState();
    private FrameState to = new FrameState();

    public FusionSegment(double lat, double lon, float heading, float scale, float alpha, long duration) {
        from.lat = lat;
        from.lon = lon;
        from.heading = heading;
        from.scale = scale;
        from.alpha = alpha;

        if (duration > 0)
            this.duration = duration;
    }

    @Override
    protected final void interpolate(float progress, FrameState frame) {
        float value = interpolator.getInterpolation(progress);
        frame.lat = to.lat + (from.lat - to.lat) * value;
        frame.lon = to.lon + (from.lon - to.lon) * value;
        // Heading is blended numerically, not the short way round, so 350 to 10 passes through
        // 180.
        frame.heading = to.heading + (from.heading - to.heading) * value;
        frame.alpha = to.alpha + (from.alpha - to.alpha) * value;
        frame.scale = to.scale + (from.scale - to.scale) * value;
    }

    @Override
    public final void updateState(FrameState frame) {
        to.copyFrom(frame);
    }
}
