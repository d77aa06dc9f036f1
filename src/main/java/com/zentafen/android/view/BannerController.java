package com.zentafen.android.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.List;

/**
 * Shows the home banner when there is something to show and slides it in; the arrow pulses to
 * point at it. Tapping the banner runs the listener.
 */
public class BannerController {

    private final View banner;
    private final ScaleImageView arrow;

    public BannerController(Context context, View banner, List<?> data, ScaleImageView arrow,
                            View.OnClickListener listener) {
        this.banner = banner;
        this.arrow = arrow;
        boolean show = data != null && !data.isEmpty();
        banner.setVisibility(show ? View.VISIBLE : View.GONE);
        banner.setOnClickListener(listener);
        if (show) {
            TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            slide.setDuration(400);
            banner.startAnimation(slide);
            if (arrow != null) {
                arrow.startScaleAnimation();
            }
        }
    }

    public void stopAnimation() {
        banner.clearAnimation();
        if (arrow != null) {
            arrow.clearAnimation();
        }
    }
}
