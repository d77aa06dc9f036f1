/*
 * Flags that choose which frame properties an AnimatedMarker applies, and by default only position
 * is animated. Outside code gets instances through the nested Builder because the constructors are
 * protected. AnimatedMarker uses the copy constructor.
 */
package com.zentafen.map.mapcontrol;

public class AnimateObjectOption {
    public boolean animatePosition = true;
    public boolean animateAlpha = false;
    public boolean animateRotation = false;
    public boolean animateScale = false;

    protected AnimateObjectOption() {
    }

    /**
     * Copy constructor, and a null option leaves the defaults in place, which animate position
     * only.
     */
    protected AnimateObjectOption(AnimateObjectOption option) {
        if (null != option) {
            this.animatePosition = option.animatePosition;
            this.animateAlpha = option.animateAlpha;
            this.animateRotation = option.animateRotation;
            this.animateScale = option.animateScale;
        }
    }

    /**
     * Mutates one option instance created in its constructor.
     */
    public static class Builder {
        private AnimateObjectOption option = null;

        public Builder() {
            this.option = new AnimateObjectOption();
        }

        public Builder animatePosition(boolean value) {
            this.option.animatePosition = value;
            return this;
        }

        public Builder animateRotation(boolean value) {
            this.option.animateRotation = value;
            return this;
        }

        public Builder animateAlpha(boolean value) {
            this.option.animateAlpha = value;
            return this;
        }

        public Builder animateScale(boolean value) {
            this.option.animateScale = value;
            return this;
        }

        /**
         * Returns the same instance on every call, so later setter calls change options already
         * returned. Markers are unaffected because AnimatedMarker stores a copy.
         */
        public AnimateObjectOption build() {
            return this.option;
        }
    }
}
