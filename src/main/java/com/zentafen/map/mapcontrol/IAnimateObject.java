/*
 * Contract for an animated group of markers: markers are added with per-marker options or removed,
 * and animation steps are queued through addRotation, addTrans, addFusion or addCarAnim, each with
 * a duration. The add methods and editAnimation or commitAnimation return an IAnimateObject for
 * chaining. Frames are driven by drawNewFrame with a timestamp, and onPropertyChange takes a
 * FrameState.
 */
package com.zentafen.map.mapcontrol;

import android.view.animation.Interpolator;

import com.zentafen.map.mapcontrol.real.animation.FrameState;

public interface IAnimateObject {
    void addMarker(Object marker, AnimateObjectOption option);
    void removeMarker(Object marker);
    void onPropertyChange(FrameState state);

    IAnimateObject editAnimation();
    IAnimateObject commitAnimation();
    void removeAllAnimations(boolean clearMarker);
    boolean isAnimating();

    IAnimateObject addRotation(float toRotation, long duration);
    IAnimateObject addTrans(double toLat, double toLng, long duration);
    IAnimateObject addFusion(double toLat, double toLng, float toRotation, float toScale, float toAlpha, long duration);
    IAnimateObject addCarAnim(double toLat, double toLng, float toRotation, long duration);

    void setInterpolator(Interpolator inter);

    void setAnimationHint(AnimationHint hint);

    void drawNewFrame(long currentTime);

    void pauseAnimation();

    void resumeAnimation();
}
