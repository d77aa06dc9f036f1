/*
 * Turns a bitmap into a square with rounded corners. The side is the smaller of width and height,
 * and the corner radius is a chosen fraction of that side. roundBitmap draws a rounded mask, then
 * paints the source through it in SRC_IN mode, so the corners outside the mask come out
 * transparent.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class ImageUtils {

    public enum ANGLE {
        HALF, QUARTER, ONE_EIGHTH, ONE_SIXTEENTH, ONE_THIRTY_TWO
    }

    /**
     * Sets the corner radius on all corners
     *
     * @param bitmap 需要裁剪的图片
     * @param angle  角度分割的
     * @return 圆角图片
     */
    public static Bitmap roundBitmap(Bitmap bitmap, ANGLE angle) {
        if (bitmap == null) {
            return null;
        }

        // 取宽和高中较小的值作为边长
        int conner = bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight();

        Bitmap output = null;

        try {
            output = Bitmap.createBitmap(conner, conner,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            // output is still null here, so running out of memory makes the method return null.
            return output;
        }

        Canvas canvas;
        try {
            canvas = new Canvas(output);
        } catch (NullPointerException e) {
            return null;
        }

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, conner, conner);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clearing to fully transparent lets the area outside the rounded mask stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        // The filled rounded rect acts only as a mask; its grey colour never shows in the result.
        canvas.drawRoundRect(rectF, computeRadius(conner, angle),
                computeRadius(conner, angle), paint);

        // SRC_IN keeps source pixels only where the mask was drawn, which cuts the corners away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }



    /**
     * Compute radius
     *
     * @param conner 图片边长
     * @param angle  定义图片半径角
     * @return float 半径值
     */
    public static float computeRadius(int conner, ANGLE angle) {

        float radius = 0.0f;

        // Switching on a null angle throws NullPointerException.
        switch (angle) {
            case HALF:

                // Integer division runs before the float conversion, e.g. 101 / 2 gives 50.0, not
                // 50.5. HALF makes a full circle; with a side of 100, QUARTER gives a radius of
                // 25.
                radius = conner / 2;

                break;
            case QUARTER:

                radius = conner / 4;

                break;
            case ONE_EIGHTH:

                radius = conner / 8;

                break;
            case ONE_SIXTEENTH:

                radius = conner / 16;

                break;
            case ONE_THIRTY_TWO:

                radius = conner / 32;

                break;

        }

        return radius;
    }


}
