/*
 * Universal Image Loader listener that shows the layout's pay banner view only after a load that
 * produced a bitmap, and hides it otherwise.
 */
package com.zentafen.android.business.journey;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The banner shows only when its picture loaded.
 */
public class PayImageLoadingListener extends SimpleImageLoadingListener {

    private final ChangePassengerLayout layout;

    public PayImageLoadingListener(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A completed load with a null bitmap is treated like a failure; both cases act on
        // layout.payImageView, not on the view passed in.
        layout.payImageView.setVisibility(loadedImage == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        layout.payImageView.setVisibility(View.GONE);
    }
}
