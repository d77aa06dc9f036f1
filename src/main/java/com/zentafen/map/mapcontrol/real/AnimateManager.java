/*
 * Drives all registered animate objects from one frame ticker: each tick draws a frame on every
 * object, and the ticker is paused once no object is still animating. Objects report state changes
 * back through onStateChanged, which starts the ticker again, so committing or resuming an
 * animation wakes a paused ticker. One lock guards the object set and is shared by registration,
 * destroy and the frame callback, so the set is not changed while a frame iterates it.
 */
package com.zentafen.map.mapcontrol.real;

import com.zentafen.map.mapcontrol.AnimationController;
import com.zentafen.map.mapcontrol.IAnimateObject;
import com.zentafen.map.mapcontrol.IMarkerAnimateApi;
import com.zentafen.map.mapcontrol.real.animation.AbstractAnimateObject;
import com.zentafen.map.mapcontrol.real.animation.AnimationStateListener;

import java.util.LinkedHashSet;

/**
 * 动画控制器
 */
public final class AnimateManager implements IMarkerAnimateApi, AnimationController.FrameListener, AnimationStateListener {
    private AnimationController ticker = new FrameTicker();
    /**
     * Insertion-ordered, so objects are drawn in the order they were added; adding the same object
     * twice keeps a single entry.
     */
    private LinkedHashSet<IAnimateObject> animateObjects = new LinkedHashSet<>();
    private final Object lock = new Object();

    public AnimateManager() {
        ticker.registerFrameListener(this);
    }

    @Override
    public boolean addAnimateObj(IAnimateObject marker) {
        // Only AbstractAnimateObject instances are accepted, because this manager must install
        // itself as their state listener to be woken on commit or resume.
        if (null != marker && marker instanceof AbstractAnimateObject) {
            /*
              set Inner Listener for animation procedure
             */
            ((AbstractAnimateObject) marker).setAnimateStateListener(this);

            synchronized (lock) {
                animateObjects.add(marker);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAnimateObj(IAnimateObject marker) {
        if (null != marker && marker instanceof AbstractAnimateObject) {
            /*
              remove Inner Listener for animation procedure
             */
            ((AbstractAnimateObject) marker).setAnimateStateListener(null);

            synchronized (lock) {
                animateObjects.remove(marker);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean start() {
        return ticker.isStarted();
    }

    @Override
    public boolean stop() {
        return ticker.isRunning();
    }

    @Override
    public void destroy() {
        synchronized (lock) {
            ticker.isFinished();
            animateObjects.clear();
        }
    }

    @Override
    public void onFrame(long lastFrameDrawTime) {
        synchronized (lock) {
            boolean pauseTicker = true;
            for (IAnimateObject marker : animateObjects) {
                if (marker.isAnimating()) {
                    pauseTicker = false;
                }

                // Paused or idle objects are still called here; their drawNewFrame returns early
                // without advancing.
                marker.drawNewFrame(lastFrameDrawTime);
            }

            if(pauseTicker){
                //没有正在进行的动画，暂停滴答器。
                ticker.isPaused();
            }
        }
    }

    /*---------------------------------------------------------------------------*
     *
     *                                 Inner Animation Procedure State Change.
     *
     *---------------------------------------------------------------------------*/
    @Override
    public void onStateChanged() {
        // Restarts the ticker; FrameTicker does nothing when it is already running, so repeated
        // notifications post no extra frame tasks.
        ticker.isStarted();
    }
}
