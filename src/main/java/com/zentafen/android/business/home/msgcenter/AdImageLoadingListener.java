/*
 * When the advert icon loads, it becomes the background of the card's order-status layout. The
 * other load events keep the base class's behaviour.
 */
package com.zentafen.android.business.home.msgcenter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The advert's icon has loaded: it becomes the card's status picture.
 */
public class AdImageLoadingListener extends SimpleImageLoadingListener {

    private final MsgCenterView view;

    public AdImageLoadingListener(MsgCenterView view) {
        this.view = view;
    }

    @Override
    public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
        // A null bitmap leaves the existing background in place.
        if (loadedImage != null) {
            // Passing the view's resources gives the drawable that display's density.
            view.orderStatusLayout.setBackgroundDrawable(new BitmapDrawable(view.getResources(), loadedImage));
        }
    }
}
