package com.zentafen.android.commonutils.Utils.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;

public class ImageUtils {

    /**
     * Loads the image with the flagged corners (1 top-left, 2 top-right, 4 bottom-left,
     * 8 bottom-right) rounded by radiusPx.
     */
    public static void showCustomDisplayCornerImage(String url, int radiusPx, int corners, int defaultRes,
                                                    ImageView imageView, ImageLoadingListener listener) {
        BitmapUtils.setRoundedImage(url, radiusPx, corners, defaultRes, imageView, listener);
    }
}
