/*
 * Fluent builder that gathers map marker objects with their options, an initial position,
 * rotation, scale and alpha, a listener, and an optional rectangular boundary. build turns these
 * into a BoundaryAnimateObject and attaches the AnimationHint created by setBoundary. Each setter
 * returns the builder for chaining.
 */
package com.zentafen.map.mapcontrol;

import com.zentafen.map.mapcontrol.fence.Fence;
import com.zentafen.map.mapcontrol.fence.RectFence;

import java.util.HashMap;

public class AnimateObjectBuilder {
    /**
     * Keyed by the marker object, so adding the same marker twice replaces its option, and null
     * markers are skipped.
     */
    private HashMap<Object, AnimatedMarker> markers = new HashMap<Object, AnimatedMarker>();
    private int mapType = 1;
    private double lat = 0.0;
    private double lng = 0.0;
    private float rotation = 0.0f;
    private float alpha = 0.0f;
    private float scale = 0.0f;

    private AnimationListener listener = null;
    private Fence boundary = null;

    private boolean fadeInOut = false;
    private AnimationHint hint = null;

    public AnimateObjectBuilder amap() {
        this.mapType = 2;
        return this;
    }

    public AnimateObjectBuilder baidu() {
        this.mapType = 3;
        return this;
    }


    public AnimateObjectBuilder addMarker(Object object, AnimateObjectOption op) {
        if (object != null) {
            markers.put(object, new AnimatedMarker(object, op));
        }
        return this;
    }

    public AnimateObjectBuilder setAnimListener(AnimationListener listen) {
        this.listener = listen;
        return this;
    }

    /**
     * A null fence changes nothing, including the fade flag.
     */
    public AnimateObjectBuilder setBoundary(RectFence fence, boolean isFadeInOut) {
        if (fence == null) {
            return this;
        }
        this.boundary = fence;
        this.fadeInOut = isFadeInOut;
        // The hint exists only once a boundary is set, so without setBoundary the object is built
        // with a null hint.
        if (null == this.hint) {
            this.hint = new AnimationHint();
        }
        // The hint keeps a copy of the fence shrunk toward its centre (see AnimationHint), while
        // the boundary field keeps the fence as given.
        this.hint.setBoundary(fence, fadeInOut);
        return this;
    }

    /**
     * Parameter order is lat, lng, rotation, scale, alpha, and every field keeps 0 until this is
     * called.
     */
    public AnimateObjectBuilder init(double lat, double lng, float rotation, float scale, float alpha) {
        this.lat = lat;
        this.lng = lng;
        this.alpha = alpha;
        this.rotation = rotation;
        this.scale = scale;
        return this;
    }

    public IAnimateObject build() {
        // Passes the HashMap's values view of the markers, so their order is not the order of
        // addMarker calls.
        IAnimateObject obj = new com.zentafen.map.mapcontrol.real.BoundaryAnimateObject(markers.values(), this.listener, this.lat, this.lng, this.rotation, this.scale, this.alpha);
        obj.setAnimationHint(this.hint);
        return obj;
    }
}
