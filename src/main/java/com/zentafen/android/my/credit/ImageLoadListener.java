package com.zentafen.android.my.credit;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.zentafen.android.utils.ImageLoader2;

/**
 * A bank icon came: the list draws its rows again to show it.
 */
class ImageLoadListener implements ImageLoader2.DownloadFinishCallback {

    private final BaseAdapter adapter;

    ImageLoadListener(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDLFinishCallback(Bitmap bitmap) {
        adapter.notifyDataSetChanged();
    }
}
