/*
 * Universal Image Loader display step that puts the decoded bitmap straight into the target view
 * with no transition. The load source is ignored, so cached and network loads look the same.
 */
package com.zentafen.android.business.ordercar.price;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a car type picture as loaded.
 */
public class ImageDisplayer implements BitmapDisplayer {

    private final CarfareActivity activity;

    public ImageDisplayer(CarfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
