/*
 * A horizontal row of five star images built in the constructor; tapping a star fills it and every
 * star before it, then reports that count as the rating. The clickable flag set through
 * setClickable is checked inside each star's own click listener, so turning it off leaves the bar
 * display-only while setStar still changes what it shows. setStartAnimation and setStopAnimation
 * start and clear a staggered pulse on the stars.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentafen.android.R;

/**
 * 五星评分：点击第 n 颗星评 n 分并通知 OnRatingChangeListener；setClickable(false) 时只显示。
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private static final int STAR_COUNT = 5;

    private final ImageView[] stars = new ImageView[STAR_COUNT];
    private OnRatingChangeListener listener;
    private boolean clickable = true;
    /**
     * Number of filled stars, kept within 0 to STAR_COUNT by setStar.
     */
    private int star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4dp of padding around each star, converted to pixels with the screen density; at a
        // density of 3 this is 12px.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Final copy of the 1-based rating this star stands for, captured by its click
            // listener; the third star gives 3.
            final int value = i + 1;
            ImageView iv = new ImageView(context);
            iv.setPadding(pad, pad, pad, pad);
            iv.setImageResource(R.drawable.rating_star_empty_common_a);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped here rather than by disabling the images, so
                    // setClickable(false) makes the bar read-only.
                    if (!clickable) {
                        return;
                    }
                    setStar(value);
                    if (listener != null) {
                        // The listener gets the tapped value as a float, and is called again when
                        // the same star is tapped twice.
                        listener.onRatingChange(value);
                    }
                }
            });
            stars[i] = iv;
            addView(iv);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Also stored locally because the stars, not this layout, receive the taps and read the
        // flag.
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Fills the first n stars (0 to 5). */
    public void setStar(int n) {
        // Clamps out-of-range input: -2 shows no stars and 9 shows all five.
        star = Math.max(0, Math.min(STAR_COUNT, n));
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setImageResource(i < star ? R.drawable.rating_star_full_common_a : R.drawable.rating_star_empty_common_a);
        }
    }

    /** Gently pulses the stars to invite a rating. */
    public void setStartAnimation() {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Grows each star to 115% about its own centre and back, forever.
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(400);
            // Each star starts 80ms after the one before, so the pulse runs left to right; the
            // fifth starts at 320ms.
            pulse.setStartOffset(i * 80L);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            stars[i].startAnimation(pulse);
        }
    }

    public void setStopAnimation() {
        for (ImageView iv : stars) {
            iv.clearAnimation();
        }
    }
}
