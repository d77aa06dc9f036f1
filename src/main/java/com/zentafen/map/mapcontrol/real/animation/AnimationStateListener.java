package com.zentafen.map.mapcontrol.real.animation;

/**
 * Workspace State listener
 *
 */
public interface AnimationStateListener {
    /**
     * Signalled when an object gains work to play, so the frame source can restart.
     */
    void onStateChanged();
}
