/*
 * Sizes an image view to its drawable's aspect ratio within the limits passed to setMaxWidth and
 * setMaxHeight. The overridden setters record those limits. When neither dimension is exact,
 * onMeasure clamps a width, derives the matching height and shrinks whichever side overflows.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zentafen.android.utils.DensityUtils;

public class ResizingImageView extends ImageView {

    /**
     * Set only through the overridden setter; onMeasure uses it as the whole width bound when the
     * spec is UNSPECIFIED.
     */
    private int maxWidthValue;
    private int maxHeightValue;

    public ResizingImageView(Context context) {
        super(context);

    }

    public ResizingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizingImageView(final Context context, final AttributeSet attrs,
                             final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMaxWidth(final int maxWidth) {
        super.setMaxWidth(maxWidth);
        maxWidthValue = maxWidth;
    }

    @Override
    public void setMaxHeight(final int maxHeight) {
        super.setMaxHeight(maxHeight);
        maxHeightValue = maxHeight;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final Drawable d = getDrawable();

        if (d != null) {
            final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            // An exact size on either axis keeps super's measurement unchanged.
            if (widthSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.EXACTLY) {
                return;
            }
            int width;
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidthValue);
            } else {
                width = maxWidthValue;
            }

            int height;
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                height = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeightValue);
            } else {
                height = maxHeightValue;
            }

            // Example: an intrinsic size converting to 200 x 100 px gives an aspect of 2. With a
            // width bound of 150, a height bound of 500 and zero minimums, height becomes
            // min(max(150 / 2, 0), 500) = 75.
            final int intrinsicWidth = DensityUtils.dip2px(getContext(), d.getIntrinsicWidth());
            final float desiredAspect = (float) intrinsicWidth / DensityUtils.dip2px(getContext(), d.getIntrinsicHeight());

            // height from the clamped width, then clamped to the minimum and the available height
            height = Math.min(Math.max((int) (Math.min(Math.max(intrinsicWidth, getSuggestedMinimumWidth()), width) / desiredAspect),
                    getSuggestedMinimumHeight()), height);

            // Continuing the example, width2 is 75 * 2 = 150, which is not above 150, so the
            // result is 150 x 75. Height is recomputed from the width only when a minimum height
            // pushes width2 past the bound.
            final int width2 = (int) (height * desiredAspect);
            if (width2 > width) {
                height = (int) (width / desiredAspect);
            } else {
                width = width2;
            }

            setMeasuredDimension(width, height);
        }
    }
}
