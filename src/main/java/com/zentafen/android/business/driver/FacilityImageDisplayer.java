/*
 * Puts the loaded bitmap into its target unchanged, with no fade or reshaping, for any
 * image-loader options that use this displayer.
 */
package com.zentafen.android.business.driver;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a car facility icon as it was loaded.
 */
public class FacilityImageDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
