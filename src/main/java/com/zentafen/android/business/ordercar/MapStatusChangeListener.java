/*
 * Reacts to the shortcut order map settling. The first time a camera move finishes, the ripple
 * view is shown and started and the order is submitted. Every later move is ignored.
 */
package com.zentafen.android.business.ordercar;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * The shortcut order's map has come to the start: the ripple shows there and the order is sent
 * (once).
 */
public class MapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

    private final ShortcutOrderCarActivity activity;
    /**
     * Set once and never reset, so this listener submits the order at most once.
     */
    private boolean submitted;

    public MapStatusChangeListener(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (submitted || activity.isFinishing()) {
            return;
        }
        submitted = true;
        if (activity.rippleView != null) {
            activity.rippleView.setVisibility(View.VISIBLE);
            activity.rippleView.start();
        }
        activity.submitOrder(false);
    }
}
