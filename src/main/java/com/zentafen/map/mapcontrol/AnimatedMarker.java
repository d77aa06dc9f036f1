/*
 * Pairs a map marker object with its own copy of option flags. applyFrame writes a FrameState onto
 * the marker by checking its runtime type. Only Baidu and AMap Marker types are handled, and any
 * other object is left untouched. Each enabled flag maps to one setter on the matching SDK marker.
 */
package com.zentafen.map.mapcontrol;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.map.mapcontrol.real.animation.FrameState;

public final class AnimatedMarker {
    public Object marker = null;
    private AnimateObjectOption option = null;

    public AnimatedMarker(Object object, AnimateObjectOption op) {
        this.marker = object;
        // Copying isolates this marker from later changes to op, and a null op gives the default
        // of position only.
        this.option = new AnimateObjectOption(op);
    }

    public final void applyFrame(FrameState state) {
        if (this.marker == null) {
            return ;
        }
        // Baidu and AMap markers are unrelated classes, so at most one branch runs.
        if (this.marker instanceof Marker) {
            Marker baidumarker = (Marker)this.marker;
            AnimateObjectOption op = this.option;
            if (op.animatePosition) {
                // Each frame builds a new LatLng from the state's lat and lon.
                baidumarker.setPosition(new LatLng(state.lat, state.lon));
            }
            if (op.animateRotation) {
                baidumarker.setRotate(state.heading);
            }
            if (op.animateAlpha) {
                baidumarker.setAlpha(state.alpha);
            }
        } else if (this.marker instanceof com.amap.api.maps.model.Marker) {
            com.amap.api.maps.model.Marker amapmarker = (com.amap.api.maps.model.Marker)this.marker;
            AnimateObjectOption op = this.option;
            if (op.animatePosition) {
                amapmarker.setPosition(new com.amap.api.maps.model.LatLng(state.lat, state.lon));
            }
            if (op.animateRotation) {
                // The same heading value goes to setRotate on Baidu and setRotateAngle on AMap.
                amapmarker.setRotateAngle(state.heading);
            }
            if (op.animateAlpha) {
                amapmarker.setAlpha(state.alpha);
            }
        }
    }
}
