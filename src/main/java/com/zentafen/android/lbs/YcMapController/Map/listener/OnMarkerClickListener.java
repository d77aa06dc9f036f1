package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.Entity.YCMarker;

public interface OnMarkerClickListener {

    /**
     * 点击标点回调
     * @param marker 被点击的标点
     * @return 当返回true的时候，不再收到其他点击事件
     */
    boolean onMarkerClick(YCMarker marker);


}
