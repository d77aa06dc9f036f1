/*
 * Frame that holds a location icon and a direction arrow, both found after inflation.
 * updateLocation swaps the icon and rotates the arrow, so it must not be called before
 * onFinishInflate.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentafen.android.R;

public class CurrentLocationView
        extends FrameLayout {
    private ImageView directionArrow;
    private ImageView locationIcon;

    public CurrentLocationView(Context context) {
        super(context);
    }

    public CurrentLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * A null drawable keeps the current icon. With angle 90 the arrow is rotated to 135 degrees,
     * and any negative angle leaves it at 45.
     */
    public void updateLocation(Drawable drawable, float angle) {
        float dir = 45.0F;
        if (drawable != null) {
            this.locationIcon.setImageDrawable(drawable);
        }
        // Written as !(angle < 0), so NaN also passes and the rotation becomes NaN.
        if (!(angle < 0.0F)) {
            dir += angle;
        }
        this.directionArrow.setRotation(dir);
    }

    private void findViews() {
        this.locationIcon = ((ImageView) findViewById(R.id.img_current_location));
        this.directionArrow = ((ImageView) findViewById(R.id.img_location_direction_arrow));
    }
}
