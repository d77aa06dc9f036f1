/*
 * Listens for one car picture in an image load. When the load completes, it scales the picture to
 * a size-by-size square and adds it as a marker at positions[index] on the Baidu map. Several
 * callbacks can share one positions list, each with its own index. Only completion does anything;
 * start, failure and cancel are ignored.
 */
package com.zentafen.android.business.home;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.map.MyMapView;

import java.util.ArrayList;

import elmevel.map.entity.YCLatLng;

/**
 * A car picture has loaded: it marks the car at the given index of the list on the map.
 */
public class AvatarLoadCallback implements ImageLoadingListener {

    private final NearCarActivity activity;
    /**
     * Edge of the square marker icon, in pixels.
     */
    private final int size;
    private final int index;
    private final ArrayList<YCLatLng> positions;
    /**
     * Last valid index when the loads were started, for example 2 for three cars.
     */
    private final int maxIndex;

    public AvatarLoadCallback(NearCarActivity activity, int size, int index, ArrayList<YCLatLng> positions, int maxIndex) {
        this.activity = activity;
        this.size = size;
        this.index = index;
        this.positions = positions;
        this.maxIndex = maxIndex;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        MyMapView map = (MyMapView) activity.findViewById(R.id.my_map_view);
        // Drops the result if the screen is closing, the map is gone, the index is past maxIndex
        // or the list, or the world map is showing. Markers go only on the Baidu map.
        if (loadedImage == null || map == null || activity.isFinishing() || index > maxIndex
                || index >= positions.size() || map.isWorldMap()) {
            return;
        }
        YCLatLng position = positions.get(index);
        // Scales to a square whatever the picture's shape, so a 100x60 image becomes size by size.
        Bitmap icon = Bitmap.createScaledBitmap(loadedImage, size, size, true);
        map.getBaiduMap().addOverlay(new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(icon)).zIndex(10));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
