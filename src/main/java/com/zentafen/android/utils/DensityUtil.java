/*
 * Converts dp to pixels, guards against double taps and shrinks images. isFastClick keeps a single
 * timestamp for the whole process, so every caller shares it. compressImage first reads only the
 * bounds to pick a power-of-two sample, then decodes, scales exactly and writes a JPEG.
 */
package com.zentafen.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DensityUtil {

    /**
     * Time of the previous isFastClick call, shared by all callers. It starts at 0, so the first
     * call returns false.
     */
    private static long lastClick;

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    /** True when called again within 800ms. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 800;
        lastClick = now;
        return fast;
    }

    /**
     * Shrinks the picture so its longer side is at most maxSide pixels and saves it as JPEG in the
     * cache directory; returns the new file's path, or the original path when it can't be read.
     */
    public static String compressImage(Context context, String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample while the halved side still reaches maxSide, so the decoded side
        // stays at or above maxSide. For 4000px and maxSide 1000, 2000 and 1000 pass and 500
        // stops, giving sample 4.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            float scale = (float) maxSide / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(context.getCacheDir(), "compressed_" + new File(path).getName() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
