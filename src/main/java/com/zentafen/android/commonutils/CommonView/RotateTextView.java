/*
 * Draws the text of a TextView tilted 45 degrees clockwise by rotating the canvas before the
 * normal text drawing runs.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文本旋转
 */
public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //此处由于控件大小是自适应，所以取其宽高的1/3
        canvas.rotate(45, getMeasuredWidth() / 3, getMeasuredHeight() / 3);
        // Must come after the rotate, because only drawing done after it is tilted; for a 90 by 60
        // view, integer division puts the pivot at (30, 20).
        super.onDraw(canvas);
    }
}
