/*
 * Fades and shrinks ViewPager pages as they move away from the centre. The centred page at
 * position 0 is full size and opaque, pages one or more positions away stay at 0.8 scale and 0.5
 * alpha, and positions in between are interpolated linearly.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SelectCarPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1) {
            page.setAlpha(MIN_ALPHA);

            setScale(page, MIN_SCALE);
        } else if (position <= 0) {

            if (position == 0) {
                page.setAlpha(1f);
                setScale(page, 1f);
            } else {
                // Amount of the left-hand page still on screen; e.g. position -0.5 gives 0.5, so
                // alpha is 0.5*0.5+0.5=0.75 and scale is 0.5*0.2+0.8=0.9.
                float pageWidth = position + 1;

                page.setAlpha(Math.min(pageWidth * (1 - MIN_ALPHA) + MIN_ALPHA, 1f));
                setScale(page, Math.min(pageWidth * (1 - MIN_SCALE) + MIN_SCALE, 1f));
            }

        } else if (position <= 1) {

            if (position == 1) {
                page.setAlpha(MIN_ALPHA);
                setScale(page, MIN_SCALE);
            } else {
                // Mirrors the left side: position 0.5 gives alpha 0.75 and scale 0.9, and max
                // keeps both from dropping below their minimums.
                page.setAlpha(Math.max(MIN_ALPHA, 1 - position * (1 - MIN_ALPHA)));
                setScale(page, Math.max(MIN_SCALE, 1 - position * (1 - MIN_SCALE)));
            }

        } else {
            page.setAlpha(MIN_ALPHA);
            setScale(page, MIN_SCALE);
        }
    }

    /**
     * Uses the same factor on both axes, so the page keeps its aspect ratio.
     */
    private void setScale(View page, float scale) {
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
