package com.zentafen.map.mapcontrol.real.animation.internal;

/**
 * Fence events raised by a playing segment.
 */
public interface InternalAnimationListener {
    void onEnter();

    void onExit();
}
