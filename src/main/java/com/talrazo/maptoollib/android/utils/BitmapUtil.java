package com.talrazo.maptoollib.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class BitmapUtil {

    /**
     * Splits the text into lines of maxwidth / textSize characters, counting each character as
     * textSize pixels wide. With isover, a white 8-pixel stroke is drawn under each line as an
     * outline. Returns null for null text or on OutOfMemoryError.
     */
    public static Bitmap genTextBitmap(String text, int fgcolor, int textSize, int maxwidth, boolean isover) {
        if (text == null) {
            return null;
        }
        Bitmap ret = null;
        try {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setTextSize(textSize);
            paint.setColor(fgcolor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            Paint overpaint = null;
            if (isover) {
                overpaint = new Paint();
                overpaint.setAntiAlias(true);
                overpaint.setFilterBitmap(true);
                overpaint.setStyle(Paint.Style.STROKE);
                overpaint.setTextSize(textSize);
                overpaint.setStrokeWidth(8);
                overpaint.setColor(Color.WHITE);
                overpaint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            int length = text.length();
            // For maxwidth 200 and textSize 30 this is 6 characters per line, so 14 characters
            // need 3 lines. maxwidth must be at least textSize; otherwise this is 0 and the next
            // line throws ArithmeticException.
            int numOfPerLine = maxwidth / textSize;
            int lines = length % numOfPerLine == 0 ? length / numOfPerLine : length / numOfPerLine + 1;
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            // Line height comes from the bounds of the whole text, and 4 pixels are added under
            // the last line; empty text gives a blank bitmap 4 pixels tall.
            int height = rect.height();
            ret = Bitmap.createBitmap(maxwidth, height * lines + 4, Bitmap.Config.ARGB_8888);
            Canvas newcanvas = new Canvas(ret);
            int start = 0, end = 0;
            // y is the text baseline, so starting one line height down keeps the first line inside
            // the bitmap.
            int y = height;
            for (int i = 0; i < lines; ++i) {
                end = start + numOfPerLine;
                String tmp = null;
                if (end > length) {
                    tmp = text.substring(start, length);
                } else {
                    tmp = text.substring(start, end);
                }
                if (isover) {
                    newcanvas.drawText(tmp, 0, y, overpaint);
                }
                newcanvas.drawText(tmp, 0, y, paint);
                y += height;
                start += tmp.length();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * Decodes a mutable bitmap so callers can draw on it. Returns null for a null context, resId
     * 0, or OutOfMemoryError.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        Bitmap ret = null;
        if (context == null || resId == 0) {
            return null;
        }
        try {
            Resources resources = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            ret = BitmapFactory.decodeResource(resources, resId, options);
        } catch(OutOfMemoryError e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }
}
