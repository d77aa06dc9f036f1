/*
 * Animation segment that moves the position in a straight line of latitude and longitude from the
 * previous frame's position to a fixed point.
 */
package com.zentafen.map.mapcontrol.real.animation;

/**
 * 平移动画: moves the position from the last frame to the target point.
 */
public final class TransSegment extends AnimationSegment {
    /**
     * Its own copy, so later changes to the frame handed to updateState do not move the start.
     */
    private FrameState from = new FrameState();
    private final double lat;
    private final double lon;

    TransSegment(double lat, double lon, long duration) {
        this.lat = lat;
        this.lon = lon;
        // A duration of zero or less keeps the superclass's default.
        if (duration > 0) {
            this.duration = duration;
        }
    }

    final double getLat() {
        return lat;
    }

    final double getLon() {
        return lon;
    }

    @Override
    protected final void interpolate(float progress, FrameState frame) {
        float value = interpolator.getInterpolation(progress);
        // Latitude and longitude are blended separately in degrees: at 0.25 from (30, 120) to (31,
        // 122) gives (30.25, 120.5); heading, scale and alpha are left as they are.
        frame.lat = from.lat + (lat - from.lat) * value;
        frame.lon = from.lon + (lon - from.lon) * value;
    }

    @Override
    public final void updateState(FrameState frame) {
        // Copies every field, though only lat and lon are read.
        from.copyFrom(frame);
    }
}
