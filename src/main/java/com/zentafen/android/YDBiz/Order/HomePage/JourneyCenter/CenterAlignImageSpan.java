/*
 * An ImageSpan whose drawable is centred vertically on the text line instead of resting on the
 * baseline.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 *描述:自定义图片过处理
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int transY = 0;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The middle of the glyph box is the mean of baseline+ascent and baseline+descent, and
        // subtracting half the drawable height centres the image there. With y 100, ascent -30,
        // descent 10 and a bounds bottom of 6, this gives (110 + 70) / 2 - 3 = 87.
        transY = ((y + fm.descent + y + fm.ascent) / 2 -
                drawable.getBounds().bottom / 2);
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
