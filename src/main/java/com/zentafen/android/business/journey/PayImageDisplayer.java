/*
 * Universal Image Loader displayer for the pay banner: it puts the loaded bitmap straight onto the
 * target view, with no fade or other effect, whether the image came from memory, disk or network.
 */
package com.zentafen.android.business.journey;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the "you order, I pay" banner as loaded.
 */
public class PayImageDisplayer implements BitmapDisplayer {

    private final ChangePassengerLayout layout;

    public PayImageDisplayer(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
