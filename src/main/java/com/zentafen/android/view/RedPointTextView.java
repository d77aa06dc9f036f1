/*
 * Paints a small dot at the top-right of a menu text item when setShowPoint turns it on. init
 * reads the side padding from a dimension resource and keeps it, so onDraw can place the dot
 * against the right padding.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.utils.DensityUtils;

public class RedPointTextView extends TextView {
    private Paint paint;
    private boolean showPoint = false;
    private int horizontalPadding;

    public RedPointTextView(Context context) {
        super(context);
        init(context);
    }

    public RedPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedPointTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setShowPoint(boolean showPoint) {
        // Equal values return early, so repeated calls cause no extra layout or redraw.
        if (showPoint != this.showPoint) {
            this.showPoint = showPoint;
            requestLayout();
            invalidate();
        }
    }

    private void init(Context context) {
        horizontalPadding = getResources().getDimensionPixelSize(R.dimen.common_menu_item_horizontal_padding);
        setPadding(horizontalPadding, DensityUtils.dip2px(context, 10), horizontalPadding, DensityUtils.dip2px(context, 10));
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.cor_A1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("pop", "change width:" + getMeasuredWidth() + "  height:" + getMeasuredHeight());
        Log.i("pop", "top:" + getTop() + " right:" + getRight() + "  left:" + getLeft() + " bottom:" + getBottom());

        if (showPoint) {
            // The dot has a 10 px radius and sits 10 px past the right padding line and 10 px
            // below the top padding. Its left edge therefore lies on the content area's right
            // boundary and its top edge on the top padding line. With width 200 and padding 40,
            // the centre x is 170.
            int drawPointX = getMeasuredWidth() - horizontalPadding + 10;
            int drawPointY = DensityUtils.dip2px(getContext(), 10) + 10;
            canvas.drawCircle(drawPointX, drawPointY, 10, paint);
        }
    }
}
