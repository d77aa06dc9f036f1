/*
 * Fluent holder for one animated property: its kind, its keyframe values, and a gap that
 * AnimationParams adds to the smallest value when it builds the animator. It defaults to MOVE with
 * no gap.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

public class AnimationValueHolder {

    AnimationParams.AnimationType type;
    float[]                       values;
    float gapValue;

    private AnimationValueHolder() {
        this.type = AnimationParams.AnimationType.MOVE;
        this.gapValue = 0;
    }

    public static AnimationValueHolder newInstance() {
        return new AnimationValueHolder();
    }

    public AnimationValueHolder type(AnimationParams.AnimationType type) {
        this.type = type;
        return this;
    }

    public AnimationValueHolder values(float[] values) {
        this.values = values;
        return this;
    }

    public AnimationValueHolder gapValue(float gapValue){
        this.gapValue = gapValue;
        return this;
    }

    /**
     * The copy shares the same values array, so changing that array's elements affects both
     * holders.
     */
    @Override
    public AnimationValueHolder clone() {
        return newInstance()
                .type(this.type)
                .values(this.values)
                .gapValue(this.gapValue);
    }

    public  AnimationParams.AnimationType type() {
        return this.type;
    }

    public float[] values() {
        return this.values;
    }
}
