package com.zentafen.map.mapcontrol;

import com.talrazo.maptoollib.assistants.math.FloatUtil;
import com.talrazo.maptoollib.coordinates.LatLng;
import com.zentafen.map.mapcontrol.fence.Fence;
import com.zentafen.map.mapcontrol.fence.RectFence;

/**
 * Optional animation hints: a speed, plus a boundary with a fade flag.
 */
public class AnimationHint {
    private float speed = -1f;

    private Fence boundary = null;

    private boolean fadeInOut = false;

    /**
     * Zero and negative speeds are ignored, so -1 keeps meaning "unset".
     */
    public void setHintSpeed(float speed) {
        if (speed > 0) {
            this.speed = speed;
        }
    }

    public float getHintSpeed() {
        return speed;
    }

    public void setBoundary(RectFence fence, boolean fadeInOut) {
        // A null fence keeps the previous boundary but still updates fadeInOut.
        if (fence != null) {
            LatLng tl = fence.getTopLeft();
            LatLng br = fence.getBottomRight();
            LatLng center = fence.getCenter();
            // Moves each corner 10% toward the center. For example, a top-left lat of 40.0 with a
            // center lat of 39.9 gives 40.0 + (39.9 - 40.0) * 0.1 = 39.99.
            this.boundary = new RectFence(
                    new LatLng(
                            tl.getLat() + (center.getLat() - tl.getLat()) * 0.1,
                            tl.getLon() + (center.getLon() - tl.getLon()) * 0.1),
                    new LatLng(
                            br.getLat() + (center.getLat() - br.getLat()) * 0.1,
                            br.getLon() + (center.getLon() - br.getLon()) * 0.1)
            );
        }
        this.fadeInOut = fadeInOut;
    }

    public Fence getBoundary() {
        return this.boundary;
    }

    public boolean isFadeInOut() {
        return this.fadeInOut;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || object instanceof AnimationHint == false) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Only the speed is compared; boundary and fade are not part of equality.
        return FloatUtil.equals(((AnimationHint) object).getHintSpeed(), this.speed);
    }
}
