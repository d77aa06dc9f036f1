package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps its context and an animating flag that starts false.
 */
public class CAnimCircleImageView
        extends ImageView {
    private Context context;
    private boolean animating = false;

    public CAnimCircleImageView(Context context) {
        super(context);
        this.context = context;
    }

    public CAnimCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CAnimCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Reports the animating flag.
     */
    private boolean getAnimationRunStatus() {
        return this.animating;
    }
}
