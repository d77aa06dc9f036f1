/*
 * Image-loader callback that scales the finished car-type picture to size by size pixels and sets
 * it as the map fragment's car icon.
 */
package com.zentafen.android.business.ordercar;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The picture of the order's car type, made marker sized, becomes the map's car marker.
 */
public class AvatarLoadListener extends SimpleImageLoadingListener {

    private final UserDecideActivity activity;
    private final int size;

    public AvatarLoadListener(UserDecideActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load, a finishing screen or a missing map fragment is ignored.
        if (loadedImage == null || activity.isFinishing() || activity.mapFragment == null) {
            return;
        }
        // Both sides are scaled to size, so a non-square picture is stretched square; filtering is
        // on.
        activity.mapFragment.setCarIcon(Bitmap.createScaledBitmap(loadedImage, size, size, true));
    }
}
