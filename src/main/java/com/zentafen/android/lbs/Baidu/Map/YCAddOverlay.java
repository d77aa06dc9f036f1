/*
 * Holds a caller-supplied list of overlay options and gives it to the OverlayManager base as the
 * overlays to draw. Marker and polyline clicks are left unconsumed.
 */
package com.zentafen.android.lbs.Baidu.Map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.zentafen.android.lbs.Baidu.MapApi.overlayutil.OverlayManager;

import java.util.List;

/**
 * <p/>
 * 添加多个标注
 */
public class YCAddOverlay extends OverlayManager {
    private List<OverlayOptions> data;

    /**
     * 通过一个BaiduMap 对象构造
     *
     * @param baiduMap
     */
    public YCAddOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Returns the list stored by setData, which is not copied, or null before setData is first
        // called.
        return data;
    }

    public void setData(List<OverlayOptions> list) {
        this.data = list;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
