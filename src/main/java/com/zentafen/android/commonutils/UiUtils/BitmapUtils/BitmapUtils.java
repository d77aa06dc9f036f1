/*
 * Bitmap helpers: loading an image through Universal Image Loader with chosen corners rounded,
 * scaling a bitmap to a width or to a size, measuring its memory, and encoding it as PNG bytes.
 * The rounded path builds display options whose CornerDisplayer runs roundCorners on each loaded
 * bitmap before it reaches the view; the corner flags are single bits that can be ORed together.
 */
package com.zentafen.android.commonutils.UiUtils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

    /** Corner flags for setRoundedImage; 3 rounds the top corners, 15 all four. */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_LEFT = 4;
    public static final int CORNER_BOTTOM_RIGHT = 8;

    /**
     * Loads the image into the view with the flagged corners rounded by radiusPx; defaultRes shows
     * while loading and on failure.
     */
    public static void setRoundedImage(String url, int radiusPx, int corners, int defaultRes,
                                       ImageView imageView, ImageLoadingListener listener) {
        // Images are cached in memory and on disk, and defaultRes also covers an empty URL.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CornerDisplayer(radiusPx, corners))
                .build();
        // Loading is asynchronous, so the view may first show defaultRes.
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }

    /**
     * The bitmap scaled to the given width with its aspect ratio kept.
     */
    public static BitmapDrawable zoomImageHorizontal(Context context, Bitmap bitmap, int width) {
        // A non-positive width or a zero-width bitmap is wrapped unscaled, which avoids dividing
        // by zero.
        if (width <= 0 || bitmap.getWidth() == 0) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        // Height scaled by the same ratio, multiplied as a long first so large sizes don't
        // overflow: 800x600 to width 400 gives 300.
        int height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
        // Height is at least 1 since createScaledBitmap rejects zero; a 1000x1 bitmap at width 100
        // would otherwise give 0.
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true));
    }

    /**
     * Bytes the bitmap takes in memory.
     */
    public static float getBitmapSize(Bitmap bitmap) {
        // getByteCount is the row bytes times the height, returned here as a float.
        return bitmap.getByteCount();
    }

    /**
     * Scales each axis on its own, so the aspect ratio may change: 200x100 to 100x100 halves only
     * the width.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * PNG bytes of the bitmap, recycling it afterwards when asked.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // The bytes are already in the stream, so recycling here is done before returning
            // them; the bitmap can't be drawn after this.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Rounds the flagged corners of the loaded bitmap.
     */
    static class CornerDisplayer implements BitmapDisplayer {
        private final int radius;
        private final int corners;

        CornerDisplayer(int radius, int corners) {
            this.radius = radius;
            this.corners = corners;
        }

        @Override
        public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            // Sets the rounded copy rather than the loaded bitmap.
            imageAware.setImageBitmap(roundCorners(bitmap, radius, corners));
        }
    }

    /**
     * Returns a new bitmap and leaves the source as it is.
     */
    static Bitmap roundCorners(Bitmap bitmap, int radius, int corners) {
        // A new ARGB_8888 bitmap of the same size, transparent where corners are cut away.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels inside the path; CLAMP only matters outside the
        // bitmap, which the path never reaches.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Each flagged corner gets the radius, the rest 0: corners 3 rounds top-left and top-right
        // only.
        float tl = (corners & CORNER_TOP_LEFT) != 0 ? radius : 0;
        float tr = (corners & CORNER_TOP_RIGHT) != 0 ? radius : 0;
        float bl = (corners & CORNER_BOTTOM_LEFT) != 0 ? radius : 0;
        float br = (corners & CORNER_BOTTOM_RIGHT) != 0 ? radius : 0;
        Path path = new Path();
        // Radii follow addRoundRect's order, top-left, top-right, bottom-right, bottom-left, each
        // as an x and y pair.
        path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return output;
    }
}
