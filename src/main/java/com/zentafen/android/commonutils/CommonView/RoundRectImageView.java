/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view, with
 * per-corner radii set through setRids.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：setRids 给出四个角的半径（左上、右上、右下、左下各 x/y 两个值，共 8 个）。
 */
public class RoundRectImageView extends ImageView {

    /**
     * Eight radii, an x and y pair per corner, starting top-left and going clockwise; all zeros
     * gives square corners.
     */
    private float[] rids = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The array is kept as given and read on every draw, so it must hold at least eight values for
     * addRoundRect.
     */
    public void setRids(float[] rids) {
        this.rids = rids;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so a size change or new radii take effect.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // The clip is saved and restored around the image drawing so it doesn't carry into later
        // drawing on this canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
