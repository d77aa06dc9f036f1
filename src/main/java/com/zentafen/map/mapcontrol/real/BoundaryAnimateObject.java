/*
 * An animate object that carries a group of map markers: every interpolated frame is pushed to
 * each marker, and the new position is then reported to an AnimationListener. Boundary events
 * raised by the playing segment reach the same listener through the internal listener installed in
 * the constructor, tagged with this object. The marker list is locked during frame delivery,
 * addition and removal, so a frame is never applied while the list is being changed.
 */
package com.zentafen.map.mapcontrol.real;

import com.zentafen.map.mapcontrol.AnimateObjectOption;
import com.zentafen.map.mapcontrol.AnimatedMarker;
import com.zentafen.map.mapcontrol.AnimationListener;
import com.zentafen.map.mapcontrol.real.animation.internal.InternalAnimationListener;
import com.zentafen.map.mapcontrol.real.animation.AbstractAnimateObject;
import com.zentafen.map.mapcontrol.real.animation.FrameState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 动画边界元件类
 */
public final class BoundaryAnimateObject extends AbstractAnimateObject {
    private final ArrayList<AnimatedMarker> markers = new ArrayList<>();
    private AnimationListener listener = null;

    public BoundaryAnimateObject(Collection<AnimatedMarker> markers,
                                 AnimationListener listener,
                                 double lat,
                                 double lon,
                                 float heading,
                                 float scale,
                                 float alpha) {
        super(lat, lon, heading, scale, alpha);

        // A null or empty collection leaves the list empty; markers can still be added later
        // through addMarker.
        if (markers != null && markers.size() > 0) {
            this.markers.addAll(markers);
        }

        this.listener = listener;

        // AbstractAnimateObject hands this listener to each segment as it starts playing, so
        // CarMoveSegment fence transitions end up as onEnterBoundary and onExitBoundary calls.
        internalListener = new InternalAnimationListener() {
            @Override
            public void onEnter() {
                if (BoundaryAnimateObject.this.listener != null) {
                    BoundaryAnimateObject.this.listener.onEnterBoundary(BoundaryAnimateObject.this);
                }
            }

            @Override
            public void onExit() {
                if (BoundaryAnimateObject.this.listener != null) {
                    BoundaryAnimateObject.this.listener.onExitBoundary(BoundaryAnimateObject.this);
                }
            }
        };
    }

    @Override
    public final void onPropertyChange(FrameState frame) {
        if (markers != null) {
            synchronized (markers) {
                for (AnimatedMarker marker : markers) {
                    marker.applyFrame(frame);
                }
            }
        }
        // Called after every marker has received the frame, with the same interpolated position.
        if (listener != null) {
            listener.onPositionUpdate(frame.lat, frame.lon);
        }
    }

    @Override
    public final void addMarker(Object marker, AnimateObjectOption option) {
        if (marker != null && option != null) {
            synchronized (markers) {
                markers.add(new AnimatedMarker(marker, option));
            }
        }
    }

    @Override
    public final void removeMarker(Object marker) {
        if (marker != null) {
            synchronized (markers) {
                Iterator<AnimatedMarker> tor = markers.iterator();
                while (tor.hasNext()) {
                    AnimatedMarker m = tor.next();
                    // Matches by identity against the wrapped object and removes every wrapper
                    // holding it, not just the first.
                    if (marker == m.marker) {
                        tor.remove();
                    }
                }
            }
        }
    }
}
