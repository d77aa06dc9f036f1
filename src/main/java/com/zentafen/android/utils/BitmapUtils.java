package com.zentafen.android.utils;

import android.graphics.Bitmap;

import com.zentafen.android.commonutils.UiUtils.CreateQRImageUtils;

/**
 * 图片缩放与二维码生成
 */
public class BitmapUtils {

    /** A width x height QR code of the text, null when it can't be encoded. */
    public static Bitmap createQrCode(int width, int height, String text) {
        return CreateQRImageUtils.getQRImage(width, height, text);
    }

    /** The bitmap scaled to width x height (rounded to whole pixels); null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }
}
