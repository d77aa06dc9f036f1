/*
 * Draws a flag bitmap over an image while a flag is switched on, in one of two variants. The
 * isAllMenu choice, read from XML, picks both the padding and which drawable init decodes.
 * setShowPoint toggles the flag, and onDraw paints the bitmap near the top-right after the normal
 * image content.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.zentafen.android.R;
import com.zentafen.android.utils.DensityUtils;

public class RedPointImageView extends ImageView {
    private Paint paint;
    private boolean showPoint = false;
    private boolean isAllMenu = false;

    private Bitmap flagBitmap;

    public RedPointImageView(Context context) {
        super(context);
        init(context);
    }

    public RedPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // loadAttributes must run before init, because init reads isAllMenu to choose the padding
        // and the bitmap.
        loadAttributes(context, attrs);

        init(context);
    }

    public RedPointImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);

        init(context);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.redPointImageView);

        // Reads the styleable's first attribute and defaults to true when the XML omits it. The
        // one-argument constructor skips this, which leaves isAllMenu false.
        isAllMenu = arr.getBoolean(0, true);
        arr.recycle();
    }

    public void setShowPoint(boolean showPoint) {
        if (showPoint != this.showPoint) {
            this.showPoint = showPoint;
            // Only an actual change requests a layout and a redraw.
            requestLayout();
            invalidate();
        }
    }

    private void init(Context context) {
        if (isAllMenu) {
            setPadding(DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 10));
        } else {
            setPadding(0, DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 15), DensityUtils.dip2px(context, 10));
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.cor_A1));

        // The bitmap is decoded once here and reused on every draw.
        if (isAllMenu) {
            flagBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.menu_all_pop_flag_icon);
        } else {
            flagBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.menu_more_open_flag_icon);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("pop", "change width:" + getMeasuredWidth() + "  height:" + getMeasuredHeight());
        Log.i("pop", "top:" + getTop() + " right:" + getRight() + "  left:" + getLeft() + " bottom:" + getBottom());

        if (showPoint) {
            if (!isAllMenu) {
                // Non-all-menu placement example: with a measured width of 300 and the 15dp inset
                // converting to 30 px, drawPointX is 270 and the flag's left edge is 300 - 30 -
                // 180 = 90.
                int drawPointX = getMeasuredWidth() - DensityUtils.dip2px(getContext(), 15);
                int drawFlagLeft = getMeasuredWidth() - DensityUtils.dip2px(getContext(), 15) - ((drawPointX * 2) / 3);
                int drawFlagTop = DensityUtils.dip2px(getContext(), 6);
                // Drawing is skipped when decoding gave no bitmap.
                if (flagBitmap != null) {
                    canvas.drawBitmap(flagBitmap, drawFlagLeft, drawFlagTop, paint);
                }
            } else {
                // All-menu placement puts the flag's left edge 30dp in from the right edge,
                // matching the 30dp side padding set in init. In both variants the top edge sits
                // 6dp down.
                int drawFlagLeft = getMeasuredWidth() - DensityUtils.dip2px(getContext(), 30);
                int drawFlagTop = DensityUtils.dip2px(getContext(), 6);
                if (flagBitmap != null) {
                    canvas.drawBitmap(flagBitmap, drawFlagLeft, drawFlagTop, paint);
                }
            }
        }
    }
}
