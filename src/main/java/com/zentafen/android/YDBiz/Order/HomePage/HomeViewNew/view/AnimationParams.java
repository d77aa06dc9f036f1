/*
 * Fluent builder that collects value holders, a target view, an optional duration and listeners,
 * then turns them into one property animator. createAnimator converts each AnimationValueHolder
 * into PropertyValuesHolders for translationY, alpha or scale. With a target it builds an
 * ObjectAnimator on that view; without one it builds a ValueAnimator whose values reach only the
 * update listener. clone copies the settings and clones each holder.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AnimationParams {

    List<AnimationValueHolder> holders;
    Animator.AnimatorListener animatorListener;
    ValueAnimator.AnimatorUpdateListener updateListener;
    View                       target;
    /**
     * Defaults to WITH; it is read through order() and is not used by createAnimator.
     */
    AnimationOrder             order;
    /**
     * -1 means no duration was set. createAnimator applies only values above 0 and otherwise keeps
     * the animator's default duration.
     */
    long                       time;

    private AnimationParams() {
        this.order = AnimationOrder.WITH;
        this.time = -1;
        this.holders = new ArrayList<>();
    }

    public List<AnimationValueHolder> holders() {
        return this.holders;
    }

    public AnimationOrder order() {
        return this.order;
    }

    public long time() {
        return this.time;
    }

    public View target() {
        return this.target;
    }

    public static AnimationParams newInstance() {
        return new AnimationParams();
    }

    /**
     * Appends to the existing holders rather than replacing them; null is ignored.
     */
    public void holders(List<AnimationValueHolder> holders) {
        if (holders != null) {
            this.holders.addAll(holders);
        }
    }

    public AnimationParams addHolder(AnimationValueHolder holder) {
        this.holders.add(holder);
        return this;
    }

    public AnimationParams order(AnimationOrder order) {
        this.order = order;
        return this;
    }

    public AnimationParams time(long time) {
        this.time = time;
        return this;
    }

    public AnimationParams target(View target) {
        this.target = target;
        return this;
    }

    public AnimationParams animatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
        return this;
    }

    public AnimationParams updateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Returns null when there are no holders, so callers must handle a missing animator.
     */
    public Animator createAnimator() {
        ValueAnimator animator = null;
        List<PropertyValuesHolder> valuesHolder = getValuesHolder();
        if (this.target != null && valuesHolder.size() > 0) {
            animator = ObjectAnimator.ofPropertyValuesHolder(this.target, valuesHolder.toArray(new PropertyValuesHolder[0]));
        } else if (this.target == null && valuesHolder.size() > 0) {
            animator = ValueAnimator.ofPropertyValuesHolder(valuesHolder.toArray(new PropertyValuesHolder[0]));
        }
        if (animator != null) {
            if (this.time > 0) {
                animator.setDuration(this.time);
            }
            if (animatorListener != null) {
                animator.addListener(animatorListener);
            }
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
        }
        return animator;
    }

    @Override
    public AnimationParams clone() {
        // The target and the listeners are shared with the clone, not copied.
        AnimationParams animationParams = newInstance()
                .order(this.order)
                .time(this.time)
                .target(this.target)
                .animatorListener(this.animatorListener)
                .updateListener(this.updateListener);
        if (this.holders != null && holders.size() > 0) {
            List<AnimationValueHolder> holdersClone = new ArrayList<>();
            for (int i = 0; i < holders.size(); i++) {
                // Each holder is cloned, so later type or gap changes on the copy do not affect
                // this one; the values array itself stays shared by AnimationValueHolder.clone.
                holdersClone.add(holders.get(i).clone());
            }
            animationParams.holders(holdersClone);
        }
        return animationParams;
    }

    private List<PropertyValuesHolder> getValuesHolder() {
        List<PropertyValuesHolder> list = new ArrayList<>();
        if (this.holders == null || this.holders.size() == 0) {
            return list;
        }
        for (AnimationValueHolder holder : this.holders) {
            float[] values = null;

            /**
             * 将最小值所在index上的值加上gapValue，用作设定偏移量
             */
            if (holder.gapValue != 0) {
                // A fresh array keeps the gap from changing the holder's own values across
                // repeated createAnimator calls.
                values = new float[holder.values.length];

                float minValue = Float.MAX_VALUE;
                int index = 0;
                for(int i = 0; i < holder.values.length; i++){
                    values[i] = holder.values[i];
                    // Strict less-than keeps the first index on ties; for example, values {-200,
                    // 0} with gap 50 give {-150, 0}.
                    if(holder.values[i] < minValue){
                        minValue = holder.values[i];
                        index = i;
                    }
                }
                values[index] += holder.gapValue;
            } else {
                values = holder.values;
            }

            switch (holder.type) {
                case MOVE:
                    list.add(PropertyValuesHolder.ofFloat("translationY", values));
                    break;
                case FADE:
                    list.add(PropertyValuesHolder.ofFloat("alpha", values));
                    break;
                // SCALE drives both axes with the same values, so the view scales uniformly.
                case SCALE:
                    list.add(PropertyValuesHolder.ofFloat("scaleX", values));
                    list.add(PropertyValuesHolder.ofFloat("scaleY", values));
                    break;
            }
        }
        return list;
    }

    public enum AnimationOrder {
        WITH, BEFORE, AFTER
    }

    public enum AnimationType {
        MOVE, FADE, SCALE
    }

}
