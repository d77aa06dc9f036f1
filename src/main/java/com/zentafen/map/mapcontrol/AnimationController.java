/*
 * Queries for an animation's run state and registration of a FrameListener that receives each
 * frame time.
 */
package com.zentafen.map.mapcontrol;

public interface AnimationController {

    boolean isRunning();

    boolean isPaused();
    boolean isStarted();
    boolean isFinished();
    boolean registerFrameListener(FrameListener listener);

    interface FrameListener {
        void onFrame(long frameTime);
    }
}
