/*
 * Puts a pushed message's loaded bitmap into its target exactly as loaded, with no effect applied.
 * The view reference is kept but not read.
 */
package com.zentafen.android.business.home.msgcenter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a pushed message's picture as it was loaded.
 */
public class PushImageDisplayer implements BitmapDisplayer {

    private final MsgCenterView view;

    public PushImageDisplayer(MsgCenterView view) {
        this.view = view;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }
}
