/*
 * Hosts a Baidu MapView and hands its BaiduMap to the actors built by BaiduMapManager. getBaiduMap
 * builds the view lazily on its first call with an attached activity. It copies a style config
 * from assets to internal storage, registers that copy as the custom style, inflates the layout
 * and configures the map. initViews and the three newXxxActor methods all go through getBaiduMap,
 * so whichever of them runs first builds the view. Lifecycle callbacks are passed on to the
 * MapView, and onDestroy nulls the view fields so that a later call rebuilds everything.
 */
package com.zentafen.android.lbs.YcMapController.Baidu.frame;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapView;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.R;
import com.zentafen.android.lbs.YcMapController.Baidu.MapCustomUtils;
import com.zentafen.android.lbs.YcMapController.Baidu.manager.BaiduMapManager;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;
import com.zentafen.android.lbs.YcMapController.Map.action.YCMapAction;
import com.zentafen.android.lbs.YcMapController.Map.frame.YDBaseMapFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BaiduMapFragmentYD extends YDBaseMapFragment {

    private View rootView;
    private MapView baiduMapView;
    private BaiduMap baiduMap;
    /**
     * File name used both under assets/customConfigdir and in the app's files directory.
     */
    private static String PATH = "custom_config_dark.txt";

    public static YCMapAction newInstance() {
        return new BaiduMapFragmentYD();
    }

    @Override
    public YCCoordType getCoordinateType() {
        return YCCoordType.BAIDU;
    }

    private BaiduMap getBaiduMap() {
        // rootView serves as the built flag; with no activity nothing is built and the current
        // baiduMap, possibly null, is returned.
        if (rootView == null && getActivity() != null) {
            // The static custom style path is registered before the layout creates the MapView.
            setMapCustomFile(getActivity(), PATH);

            rootView = View.inflate(getActivity(), R.layout.fragment_baidu, null);

            initMap();
        }
        return baiduMap;
    }

    @Override
    public View getMapView() {
        return baiduMapView;
    }

    private void initMap() {
        if (baiduMapView == null) {
            baiduMapView = (MapView) rootView.findViewById(R.id.baiduMapView);
            // Custom styling is switched on here and switched off again in onDestroy.
            MapCustomUtils.getInstance().setMapCustomEnable(true);
            baiduMapView.showScaleControl(false);
            baiduMapView.showZoomControls(false);
            baiduMapView.setLogoPosition(LogoPosition.logoPostionRightBottom);

            baiduMap = baiduMapView.getMap();
            // Zoom is limited to levels 4 through 21; scrolling stays enabled while overlooking
            // and rotation gestures are turned off.
            baiduMap.setMaxAndMinZoomLevel(21.0f, 4.0f);
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.getUiSettings().setScrollGesturesEnabled(true);
            baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
            baiduMap.setBuildingsEnabled(false);
            baiduMap.setTrafficEnabled(false);
            baiduMap.setBaiduHeatMapEnabled(false);
            baiduMap.getUiSettings().setRotateGesturesEnabled(false);
        }
    }

    @Override
    protected View initViews() {
        getBaiduMap();
        return rootView;
    }

    @Override
    protected CommonAction newCommonActor() {
        return BaiduMapManager.newCommonActor(getBaiduMap());
    }

    @Override
    protected MarkerAction newMarkerActor() {
        return BaiduMapManager.newMarkerActor(getBaiduMap());
    }

    @Override
    protected PolylineAction newPolylineActor() {
        return BaiduMapManager.newPolylineActor(getBaiduMap());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle calls are passed on only once the view exists; before the first getBaiduMap
        // they do nothing beyond the fragment's own handling.
        if (baiduMapView != null) {
            Logger.i("baiduMap","baiduMapView is onPause");
            baiduMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baiduMapView != null) {
            Logger.i("baiduMap","baiduMapView is onResume");
            baiduMapView.onResume();
        }
    }    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baiduMapView != null) {
            MapCustomUtils.getInstance().setMapCustomEnable(false);
            Logger.i("baiduMap","baiduMapView is onDestroy");
            baiduMapView.onDestroy();
        }
    // Cleared after onDestroy so getBaiduMap sees rootView as null and inflates a fresh view on
    // its next call.
    rootView=null;
    baiduMapView = null;
    baiduMap = null;
    }

    private void setMapCustomFile(Context context, String PATH) {
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            // Reads the whole asset into one buffer sized by available(), then deletes any earlier
            // copy in the files directory and writes a new one.
            inputStream = context.getAssets().open("customConfigdir/" + PATH);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + PATH);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Points MapView at the copy by absolute path, after both streams have been closed.
        MapView.setCustomMapStylePath(moduleName + "/" + PATH);
    }

}
