package com.zentafen.map.mapcontrol.real.animation;

/**
 * One frame of an animated object: position, heading, scale and alpha.
 */
public final class FrameState {
    public double lat;
    public double lon;
    public float heading;
    public float scale;
    public float alpha;

    public void copyFrom(FrameState other) {
        lat = other.lat;
        lon = other.lon;
        heading = other.heading;
        scale = other.scale;
        alpha = other.alpha;
    }
}
