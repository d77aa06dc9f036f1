/*
 * A ViewFlipper that shows the views from a MarqueeFactory, sliding the next item up from below
 * while the current one slides out the top. setMarqueeFactory links the factory back to this view,
 * so each later setData on it rebuilds the children through refresh.
 */
package com.zentafen.android.commonutils.CommonView.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 竖向滚动的跑马灯：条目来自 MarqueeFactory，startFlipping 后每 3 秒向上换一条。
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private MarqueeFactory<? extends View, ?> factory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The new item starts one full height below its place and moves up over 500ms.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The old item moves up by its own height and out of view.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        this.factory = factory;
        // factory must not be null; the back link lets its setData call refresh.
        factory.attach(this);
        refresh(factory);
    }

    void refresh(MarqueeFactory<? extends View, ?> f) {
        // Calls from a factory that is no longer the attached one are ignored.
        if (f != factory) {
            return;
        }
        // Flipping is stopped while the children change and resumed only if it was on and at least
        // two items remain.
        boolean flipping = isFlipping();
        stopFlipping();
        removeAllViews();
        for (View v : f.getMarqueeViews()) {
            // A view that still has a parent is detached first, since addView throws for a view
            // that already has one.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            addView(v);
        }
        if (flipping && getChildCount() > 1) {
            startFlipping();
        }
    }
}
