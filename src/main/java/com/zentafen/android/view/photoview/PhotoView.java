/*
 * Draws the drawable through three matrices: a base one that fits it centred in the view, a user
 * one holding zoom and pan, and their product for drawing. Pinch and double tap change the user
 * matrix, and drags pan it only while zoomed. Each change goes through apply, which centres an
 * image smaller than the view and otherwise keeps the view covered.
 */
package com.zentafen.android.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that fits the view and can be zoomed (pinch, double tap, 1x to 4x) and dragged while
 * zoomed.
 */
public class PhotoView extends ImageView {

    /**
     * Upper limit of the user zoom; the lower limit is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * baseMatrix fits the drawable to the view and is rebuilt by fit.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * userMatrix holds zoom and pan on top of the fit, with scale kept between 1 and MAX_SCALE.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * drawMatrix is rebuilt by each apply, first base and then user.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch steps zoom around the fingers' focus point.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags pan only when zoomed; dx and dy are the distance scrolled, so they are
                // negated to move the image with the finger.
                if (getScale() > 1f) {
                    userMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap when zoomed returns to the fitted view; otherwise it zooms to 2x at
                // the tap point.
                if (getScale() > 1f) {
                    userMatrix.reset();
                    apply();
                } else {
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call setImageDrawable before this class's fields are
        // initialised, so userMatrix may still be null then.
        if (userMatrix != null) {
            userMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits to the new size but keeps the user's zoom and pan.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always returning true keeps the rest of each gesture coming to both detectors.
        return true;
    }

    /**
     * Zoom is always the same on both axes, so the X scale alone gives the zoom level.
     */
    private float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Clamps the new level and scales by the ratio. At 3x with factor 2 the target is 4, so it
     * scales by 4/3; at 1x with factor 0.5 it stays 1.
     */
    private void zoom(float factor, float x, float y) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        userMatrix.postScale(target / scale, target / scale, x, y);
        apply();
    }

    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // A missing drawable, an unmeasured view or an image without intrinsic size leaves the
        // base matrix as identity.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER fitting puts a 1000x500 image in a 500x500 view at scale 0.5, moved down 125
            // px.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /**
     * Keeps the zoomed image covering the view where it can, then draws it.
     */
    private void apply() {
        // Base first and then user, so zoom and pan act in view pixels on the fitted image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // A side no larger than the view is centred; otherwise any gap at an edge is closed.
            // For a 500 px view and a 400 px image at left 20, dx = 50 - 20 = 30.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The same shift is added to userMatrix so the correction stays on later gestures.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
